/*
 * Binds a bottom-sheet layout for entering a donation amount to a DetailAsuhHafizViewModel and a
 * DetailAsuhUserActionListener, using Android data binding. Values flow both ways. Observable
 * fields on the view model fill the amount, name, email and phone edits, the anonymous switch, the
 * error texts and one section's visibility. Four text watchers and one checked-change listener
 * write user edits back into those same fields. Thirteen clickable views send keypad digits,
 * erase, login and donate to the listener. Change notifications, setVm and setListener only set
 * bits in mDirtyFlags and request a rebind; executeBindings later snapshots those bits and
 * refreshes only the views whose inputs changed.
 */
package id.gits.asuh_hafiz.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.gits.asuh_hafiz.R;

/**
 * Also serves as the callback target for its thirteen click listeners, which all report back
 * through _internalCallbackOnClick with a source id.
 */
public class SheetInputAmountBindingImpl extends SheetInputAmountBinding implements id.gits.asuh_hafiz.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that mapBindings finds by resource id rather than by binding tag; each one gets
     * a fixed slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 24 to 27 sit after the tagged views 0 to 23. These views are only handed to the
        // superclass constructor and take part in no binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin_amount, 24);
        sViewsWithIds.put(R.id.nested_scroll, 25);
        sViewsWithIds.put(R.id.tv_payment_method, 26);
        sViewsWithIds.put(R.id.imgv_payment, 27);
    }
    // views
    @Nullable
    private final android.widget.Switch mboundView11;
    /**
     * mboundView12 through mboundView21 are the ten keypad keys; each gets one click callback in
     * executeBindings, and _internalCallbackOnClick maps it to a digit string.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Erase key: its click reaches case 12, which calls listener.erase().
     */
    @NonNull
    private final android.widget.ImageView mboundView22;
    /**
     * Shown or hidden by vm.loggedIn in executeBindings: VISIBLE when the value is false or cannot
     * be read, GONE when it is true.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView3;
    /**
     * Clicking it reaches case 1, which calls listener.login().
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // click callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each callback is built in the constructor with the source id in its name, and that id picks
     * its case in _internalCallbackOnClick. Views receive them only in the full-rebind pass of
     * executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private android.databinding.InverseBindingListener mboundView11androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the anonymous switch is toggled, through
        // CompoundButtonBindingAdapter.setListeners. It copies the switch state into
        // vm.isAnonymous(), so the view model follows the user without a separate listener.
        @Override
        public void onChange() {
            // Inverse of vm.isAnonymous()
            //         is vm.isAnonymous().set(checked)
            boolean checked = mboundView11.isChecked();
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel vm = mVm;
            // vm.isAnonymous()
            android.databinding.ObservableBoolean vmIsAnonymous = null;



            // With no view model bound yet, the new checked state is dropped; nothing is stored
            // for later.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // The ObservableBoolean is looked up fresh on each change, so a view model
                // replaced through setVm receives later toggles.
                vmIsAnonymous = vm.isAnonymous();

                boolean vmIsAnonymousJavaLangObjectNull = false;

                vmIsAnonymousJavaLangObjectNull = (vmIsAnonymous) != (null);
                if (vmIsAnonymousJavaLangObjectNull) {


                    // Setting the observable makes it notify this binding through slot 4.
                    // onChangeVmIsAnonymous then marks bit 0x10, and the next pass writes the same
                    // value back to the switch.
                    vmIsAnonymous.set(((boolean) (checked)));
                }
            }
        }
    };
    /**
     * Two-way link for the amount edit: each text change is copied into vm.bAmountField. It is
     * attached to edtAmount only when the full-rebind bit 0x1000 is set.
     */
    private InverseBindingListener edtAmountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bAmountField
            //         is vm.getBAmountField().set(textString)
            String textString = TextViewBindingAdapter.getTextString(edtAmount);
            // localize variables for thread safety
            // vm.bAmountField != null
            boolean vmBAmountFieldJavaLangObjectNull = false;
            // vm.bAmountField
            android.databinding.ObservableField<java.lang.String> vmBAmountField = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel vm = mVm;



            // mVm was copied into a local first, so a concurrent setVm cannot turn it null between
            // this check and its use.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBAmountField = vm.getBAmountField();

                vmBAmountFieldJavaLangObjectNull = (vmBAmountField) != (null);
                if (vmBAmountFieldJavaLangObjectNull) {




                    // This write comes back through slot 1 as dirty bit 0x2, and the next pass
                    // calls setText on edtAmount with the value just typed.
                    vmBAmountField.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Same two-way pattern for the email edit, feeding vm.bEmail; its echo returns through slot 7
     * as bit 0x80.
     */
    private InverseBindingListener edtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bEmail
            //         is vm.getBEmail().set(textString)
            String textString = TextViewBindingAdapter.getTextString(edtEmail);
            // localize variables for thread safety
            // vm.bEmail != null
            boolean vmBEmailJavaLangObjectNull = false;
            // vm.bEmail
            android.databinding.ObservableField<java.lang.String> vmBEmail = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBEmail = vm.getBEmail();

                vmBEmailJavaLangObjectNull = (vmBEmail) != (null);
                if (vmBEmailJavaLangObjectNull) {




                    vmBEmail.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern for the donor name edit, feeding vm.bDonator; its echo returns through slot 9
     * as bit 0x200.
     */
    private InverseBindingListener edtFnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bDonator
            //         is vm.getBDonator().set(textString)
            String textString = TextViewBindingAdapter.getTextString(edtFname);
            // localize variables for thread safety
            // vm.bDonator != null
            boolean vmBDonatorJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.bDonator
            android.databinding.ObservableField<java.lang.String> vmBDonator = null;
            // vm
            id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBDonator = vm.getBDonator();

                vmBDonatorJavaLangObjectNull = (vmBDonator) != (null);
                if (vmBDonatorJavaLangObjectNull) {




                    vmBDonator.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern for the phone edit, feeding vm.bPhone; its echo returns through slot 3 as bit
     * 0x8.
     */
    private InverseBindingListener edtHpandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bPhone
            //         is vm.getBPhone().set(textString)
            String textString = TextViewBindingAdapter.getTextString(edtHp);
            // localize variables for thread safety
            // vm.bPhone
            android.databinding.ObservableField<java.lang.String> vmBPhone = null;
            // vm.bPhone != null
            boolean vmBPhoneJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBPhone = vm.getBPhone();

                vmBPhoneJavaLangObjectNull = (vmBPhone) != (null);
                if (vmBPhoneJavaLangObjectNull) {




                    vmBPhone.set(((java.lang.String) (textString)));
                }
            }
        }
    };

    /**
     * Public entry point. mapBindings walks the root and fills a 28-slot array: tagged views take
     * slots 0 to 23, and the id-mapped views from sViewsWithIds take 24 to 27.
     */
    public SheetInputAmountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The index casts must match the slots mapBindings assigned. A wrong index fails here with a
     * ClassCastException or leaves a field null.
     */
    private SheetInputAmountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed slots, 0 to 9, that updateRegistration and
        // onFieldChange use for the view model's observables.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.Button) bindings[23]
            , (android.support.v4.widget.NestedScrollView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tags mapBindings used to locate each bound view, so the views keep no binding
        // markers after lookup.
        this.cardSheet.setTag(null);
        this.edtAmount.setTag(null);
        this.edtEmail.setTag(null);
        this.edtFname.setTag(null);
        this.edtHp.setTag(null);
        this.linBtn.setTag(null);
        // Views that have bindings but no public field in the superclass are kept here, each cast
        // from its slot in the array.
        this.mboundView11 = (android.widget.Switch) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvEmail.setTag(null);
        this.tvHp.setTag(null);
        this.tvNama.setTag(null);
        this.tvNominal.setTag(null);
        // Links the root view to this binding before any listener is created or rebind requested.
        setRootTag(root);
        // listeners
        mCallback11 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 11);
        // Callback ids run 1 to 13, and each number matches a case in _internalCallbackOnClick.
        mCallback6 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 6);
        mCallback2 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 2);
        mCallback12 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 12);
        mCallback9 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 9);
        mCallback5 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 5);
        mCallback1 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 1);
        mCallback13 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 13);
        mCallback8 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 8);
        mCallback4 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 4);
        mCallback10 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 10);
        mCallback7 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 7);
        mCallback3 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 3);
        // Called last so the first pass sees fully built fields. That pass has the 0x1000 bit,
        // which attaches every listener and evaluates every expression.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with just 0x1000. That bit is part of every mask tested in
     * executeBindings, so the next pass recomputes every view and reattaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Rebinding is only scheduled here; the views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still unprocessed. The field starts with every bit set,
     * so a fresh binding counts as pending until its first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by callers that hold only a variable id. The two ids tested here route
     * to setVm and setListener.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7864321 == variableId) {
            setVm((id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel) variable);
        }
        else if (7864322 == variableId) {
            setListener((id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener) variable);
        }
        else {
            // An unknown id leaves the binding untouched and returns false, so a caller can tell
            // that this layout lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x400. Every vm-derived mask in executeBindings contains
     * 0x400, so all ten observables are read again and re-registered against the new model.
     */
    @Override
    public void setVm(@Nullable id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding itself that the variable changed, separate from the
        // rebind of its views.
        notifyPropertyChanged(7864321);
        super.requestRebind();
    }
    /**
     * Stores the listener and marks bit 0x800. No view update tests that bit, because the click
     * callbacks read mListener only when a click happens, so the new listener is used right away.
     */
    @Override
    public void setListener(@Nullable id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7864322);
        super.requestRebind();
    }

    /**
     * Invoked when an observable registered in a slot notifies a change. The slot number picks the
     * handler, following the order of updateRegistration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTvNominalVisible((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmBAmountField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLoggedIn((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmBPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIsAnonymous((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmTvNameVisible((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmTvEmailVisible((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmBEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmTvHpVisible((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmBDonator((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 9 is ignored and asks for no rebind.
        return false;
    }
    /**
     * ObservableField and ObservableBoolean announce a change to their own value with field id 0.
     * Only that case marks bit 0x1 and returns true, which requests a rebind; other ids are
     * ignored.
     */
    private boolean onChangeVmTvNominalVisible(android.databinding.ObservableField<java.lang.String> VmTvNominalVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, so the next pass refreshes only the edtAmount text.
     */
    private boolean onChangeVmBAmountField(android.databinding.ObservableField<java.lang.String> VmBAmountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, so the next pass recomputes mboundView3 visibility.
     */
    private boolean onChangeVmLoggedIn(android.databinding.ObservableBoolean VmLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBPhone(android.databinding.ObservableField<java.lang.String> VmBPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, so the next pass resets the switch's checked state.
     */
    private boolean onChangeVmIsAnonymous(android.databinding.ObservableBoolean VmIsAnonymous, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which refreshes both tvNama text and the edtFname background.
     */
    private boolean onChangeVmTvNameVisible(android.databinding.ObservableField<java.lang.String> VmTvNameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40, which refreshes both tvEmail text and the edtEmail background.
     */
    private boolean onChangeVmTvEmailVisible(android.databinding.ObservableField<java.lang.String> VmTvEmailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBEmail(android.databinding.ObservableField<java.lang.String> VmBEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x100, which refreshes both tvHp text and the edtHp background.
     */
    private boolean onChangeVmTvHpVisible(android.databinding.ObservableField<java.lang.String> VmTvHpVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x200, so the next pass refreshes only the edtFname text.
     */
    private boolean onChangeVmBDonator(android.databinding.ObservableField<java.lang.String> VmBDonator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views in two phases. First it reads every needed value from
     * the view model. Then it writes only to the views whose mask matches the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while binding proceeds
        // sets fresh bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start as null, false or 0, so any view-model piece that is missing binds
        // those defaults instead of throwing.
        java.lang.String vmTvNominalVisibleGet = null;
        java.lang.String vmBAmountFieldGet = null;
        android.graphics.drawable.Drawable edtFnameAndroidDrawableBgFieldAuthErrorEdtFnameAndroidDrawableBgFieldAuth = null;
        java.lang.String vmBPhoneGet = null;
        java.lang.String vmTvEmailVisibleGet = null;
        android.graphics.drawable.Drawable edtEmailAndroidDrawableBgFieldAuthErrorEdtEmailAndroidDrawableBgFieldAuth = null;
        java.lang.String vmBDonatorGet = null;
        android.graphics.drawable.Drawable edtHpAndroidDrawableBgFieldAuthErrorEdtHpAndroidDrawableBgFieldAuth = null;
        java.lang.String vmTvNameVisibleGet = null;
        java.lang.String vmTvHpVisibleGet = null;
        java.lang.String vmBEmailGet = null;
        int vmLoggedInViewGONEViewVISIBLE = 0;
        id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel vm = mVm;
        android.databinding.ObservableField<java.lang.String> vmBAmountField = null;
        android.databinding.ObservableBoolean vmLoggedIn = null;
        id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
        boolean vmTvEmailVisibleGetNotEq = false;
        android.databinding.ObservableField<java.lang.String> vmTvNameVisible = null;
        android.databinding.ObservableField<java.lang.String> vmTvHpVisible = null;
        android.databinding.ObservableField<java.lang.String> vmTvEmailVisible = null;
        boolean vmIsAnonymousGet = false;
        boolean vmLoggedInGet = false;
        boolean vmTvNameVisibleGetNotEq = false;
        android.databinding.ObservableField<java.lang.String> vmBPhone = null;
        android.databinding.ObservableField<java.lang.String> vmBEmail = null;
        android.databinding.ObservableBoolean vmIsAnonymous = null;
        android.databinding.ObservableField<java.lang.String> vmTvNominalVisible = null;
        boolean vmTvHpVisibleGetNotEq = false;
        android.databinding.ObservableField<java.lang.String> vmBDonator = null;

        // 0x17ff covers bits 0 to 10 plus 0x1000: any observable, the vm itself, or a full rebind.
        // A change only to the listener, 0x800, skips all reading.
        if ((dirtyFlags & 0x17ffL) != 0) {


            // Each mask joins one observable's bit with vm 0x400 and full 0x1000. For example,
            // when only bPhone changes the snapshot is 0x8, so only the 0x1408 block below runs
            // and the other blocks leave their locals at defaults.
            if ((dirtyFlags & 0x1401L) != 0) {


                    if (vm != null) {
                        // read vm.tvNominalVisible
                        vmTvNominalVisible = vm.getTvNominalVisible();
                    }
                    // Points slot 0 at the current observable, dropping any earlier registration.
                    // With a null vm the slot receives null and stops listening.
                    updateRegistration(0, vmTvNominalVisible);


                    // A null field leaves the text null, and setText then shows an empty view.
                    if (vmTvNominalVisible != null) {
                        // read vm.tvNominalVisible.get()
                        vmTvNominalVisibleGet = vmTvNominalVisible.get();
                    }
            }
            if ((dirtyFlags & 0x1402L) != 0) {


                    if (vm != null) {
                        // read vm.bAmountField
                        vmBAmountField = vm.getBAmountField();
                    }
                    updateRegistration(1, vmBAmountField);


                    if (vmBAmountField != null) {
                        // read vm.bAmountField.get()
                        vmBAmountFieldGet = vmBAmountField.get();
                    }
            }
            if ((dirtyFlags & 0x1404L) != 0) {


                    if (vm != null) {
                        // read vm.loggedIn
                        vmLoggedIn = vm.getLoggedIn();
                    }
                    updateRegistration(2, vmLoggedIn);


                    if (vmLoggedIn != null) {
                        // read vm.loggedIn.get()
                        vmLoggedInGet = vmLoggedIn.get();
                    }
                // Records which branch of the loggedIn choice was taken in the local snapshot. The
                // view update further down tests only 0x1404, not these branch bits.
                if((dirtyFlags & 0x1404L) != 0) {
                    if(vmLoggedInGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read vm.loggedIn.get() ? View.GONE : View.VISIBLE
                    vmLoggedInViewGONEViewVISIBLE = ((vmLoggedInGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Reads vm.bPhone into slot 3; the value later fills edtHp.
            if ((dirtyFlags & 0x1408L) != 0) {


                    if (vm != null) {
                        // read vm.bPhone
                        vmBPhone = vm.getBPhone();
                    }
                    updateRegistration(3, vmBPhone);


                    if (vmBPhone != null) {
                        // read vm.bPhone.get()
                        vmBPhoneGet = vmBPhone.get();
                    }
            }
            // Reads vm.isAnonymous into slot 4; with no view model the switch is set to unchecked.
            if ((dirtyFlags & 0x1410L) != 0) {


                    if (vm != null) {
                        // read vm.isAnonymous
                        vmIsAnonymous = vm.isAnonymous();
                    }
                    updateRegistration(4, vmIsAnonymous);


                    if (vmIsAnonymous != null) {
                        // read vm.isAnonymous.get()
                        vmIsAnonymousGet = vmIsAnonymous.get();
                    }
            }
            // The name error text does two jobs: it fills tvNama and chooses the edtFname
            // background.
            if ((dirtyFlags & 0x1420L) != 0) {


                    if (vm != null) {
                        // read vm.tvNameVisible
                        vmTvNameVisible = vm.getTvNameVisible();
                    }
                    updateRegistration(5, vmTvNameVisible);


                    if (vmTvNameVisible != null) {
                        // read vm.tvNameVisible.get()
                        vmTvNameVisibleGet = vmTvNameVisible.get();
                    }


                    // read vm.tvNameVisible.get() != "" (reference comparison)
                    vmTvNameVisibleGetNotEq = vmTvNameVisibleGet != "";
                // Like the loggedIn case, these branch bits stay in the local copy only.
                if((dirtyFlags & 0x1420L) != 0) {
                    if(vmTvNameVisibleGetNotEq) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read vm.tvNameVisible.get() != "" ? @drawable/bg_field_auth_error : @drawable/bg_field_auth
                    edtFnameAndroidDrawableBgFieldAuthErrorEdtFnameAndroidDrawableBgFieldAuth = ((vmTvNameVisibleGetNotEq) ? (getDrawableFromResource(edtFname, R.drawable.bg_field_auth_error)) : (getDrawableFromResource(edtFname, R.drawable.bg_field_auth)));
            }
            // The email error text fills tvEmail and chooses the edtEmail background in the same
            // way. A null text counts as not equal to the literal, so it selects
            // bg_field_auth_error.
            if ((dirtyFlags & 0x1440L) != 0) {


                    if (vm != null) {
                        // read vm.tvEmailVisible
                        vmTvEmailVisible = vm.getTvEmailVisible();
                    }
                    updateRegistration(6, vmTvEmailVisible);


                    if (vmTvEmailVisible != null) {
                        // read vm.tvEmailVisible.get()
                        vmTvEmailVisibleGet = vmTvEmailVisible.get();
                    }


                    // read vm.tvEmailVisible.get() != "" (reference comparison)
                    vmTvEmailVisibleGetNotEq = vmTvEmailVisibleGet != "";
                if((dirtyFlags & 0x1440L) != 0) {
                    if(vmTvEmailVisibleGetNotEq) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read vm.tvEmailVisible.get() != "" ? @drawable/bg_field_auth_error : @drawable/bg_field_auth
                    edtEmailAndroidDrawableBgFieldAuthErrorEdtEmailAndroidDrawableBgFieldAuth = ((vmTvEmailVisibleGetNotEq) ? (getDrawableFromResource(edtEmail, R.drawable.bg_field_auth_error)) : (getDrawableFromResource(edtEmail, R.drawable.bg_field_auth)));
            }
            // Reads vm.bEmail into slot 7 for the edtEmail text.
            if ((dirtyFlags & 0x1480L) != 0) {


                    if (vm != null) {
                        // read vm.bEmail
                        vmBEmail = vm.getBEmail();
                    }
                    updateRegistration(7, vmBEmail);


                    if (vmBEmail != null) {
                        // read vm.bEmail.get()
                        vmBEmailGet = vmBEmail.get();
                    }
            }
            // The phone error text fills tvHp and chooses the edtHp background; a null value again
            // leads to the error drawable.
            if ((dirtyFlags & 0x1500L) != 0) {


                    if (vm != null) {
                        // read vm.tvHpVisible
                        vmTvHpVisible = vm.getTvHpVisible();
                    }
                    updateRegistration(8, vmTvHpVisible);


                    if (vmTvHpVisible != null) {
                        // read vm.tvHpVisible.get()
                        vmTvHpVisibleGet = vmTvHpVisible.get();
                    }


                    // read vm.tvHpVisible.get() != "" (reference comparison)
                    vmTvHpVisibleGetNotEq = vmTvHpVisibleGet != "";
                if((dirtyFlags & 0x1500L) != 0) {
                    if(vmTvHpVisibleGetNotEq) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read vm.tvHpVisible.get() != "" ? @drawable/bg_field_auth_error : @drawable/bg_field_auth
                    edtHpAndroidDrawableBgFieldAuthErrorEdtHpAndroidDrawableBgFieldAuth = ((vmTvHpVisibleGetNotEq) ? (getDrawableFromResource(edtHp, R.drawable.bg_field_auth_error)) : (getDrawableFromResource(edtHp, R.drawable.bg_field_auth)));
            }
            // Reads vm.bDonator into slot 9 for the edtFname text.
            if ((dirtyFlags & 0x1600L) != 0) {


                    if (vm != null) {
                        // read vm.bDonator
                        vmBDonator = vm.getBDonator();
                    }
                    updateRegistration(9, vmBDonator);


                    if (vmBDonator != null) {
                        // read vm.bDonator.get()
                        vmBDonatorGet = vmBDonator.get();
                    }
            }
        }
        // Writing phase. Each view is touched only when its own mask is in the snapshot, so typing
        // in one field does not redraw the others.
        if ((dirtyFlags & 0x1402L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtAmount, vmBAmountFieldGet);
        }
        // Runs only after invalidateAll, including the first pass from the constructor. It
        // attaches the four inverse text watchers, the switch listener and the thirteen click
        // callbacks once, instead of on every value change.
        if ((dirtyFlags & 0x1000L) != 0) {

            // The before, on and after text callbacks are passed as null; only the inverse
            // listener is installed, so every edit reaches the view model through
            // edtAmountandroidTextAttrChanged.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAmount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAmountandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFname, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtFnameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtHp, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtHpandroidTextAttrChanged);
            // The linBtn view sends callback 13, which calls donate.
            this.linBtn.setOnClickListener(mCallback13);
            // No plain checked-change listener is given; only the inverse listener, which copies
            // the switch state into vm.isAnonymous.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView11, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView11androidCheckedAttrChanged);
            // Keys 12 to 21 take callbacks 2 to 11 in order, which send digits 1 to 9 and then 0.
            this.mboundView12.setOnClickListener(mCallback2);
            this.mboundView13.setOnClickListener(mCallback3);
            this.mboundView14.setOnClickListener(mCallback4);
            this.mboundView15.setOnClickListener(mCallback5);
            this.mboundView16.setOnClickListener(mCallback6);
            this.mboundView17.setOnClickListener(mCallback7);
            this.mboundView18.setOnClickListener(mCallback8);
            this.mboundView19.setOnClickListener(mCallback9);
            this.mboundView20.setOnClickListener(mCallback10);
            this.mboundView21.setOnClickListener(mCallback11);
            this.mboundView22.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback1);
        }
        // The email error text and the edtEmail background come from the same value, so they
        // always update together.
        if ((dirtyFlags & 0x1440L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.edtEmail, edtEmailAndroidDrawableBgFieldAuthErrorEdtEmailAndroidDrawableBgFieldAuth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, vmTvEmailVisibleGet);
        }
        // Separate from the 0x1440 block because the edit's own text comes from vm.bEmail, not
        // from the error text.
        if ((dirtyFlags & 0x1480L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, vmBEmailGet);
        }
        // Name counterpart of the email pair above, with its error state on bit 0x20.
        if ((dirtyFlags & 0x1420L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.edtFname, edtFnameAndroidDrawableBgFieldAuthErrorEdtFnameAndroidDrawableBgFieldAuth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNama, vmTvNameVisibleGet);
        }
        // Fills edtFname from vm.bDonator; a value typed by the user comes back through this line.
        if ((dirtyFlags & 0x1600L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtFname, vmBDonatorGet);
        }
        // Phone counterpart, with its error state on bit 0x100.
        if ((dirtyFlags & 0x1500L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.edtHp, edtHpAndroidDrawableBgFieldAuthErrorEdtHpAndroidDrawableBgFieldAuth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHp, vmTvHpVisibleGet);
        }
        // Fills edtHp from vm.bPhone.
        if ((dirtyFlags & 0x1408L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtHp, vmBPhoneGet);
        }
        // Applies the anonymous flag to the switch; when it is unreadable, false unchecks the
        // switch.
        if ((dirtyFlags & 0x1410L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, vmIsAnonymousGet);
        }
        // Hides mboundView3 for a logged-in user; otherwise it stays VISIBLE.
        if ((dirtyFlags & 0x1404L) != 0) {

            this.mboundView3.setVisibility(vmLoggedInViewGONEViewVISIBLE);
        }
        // Fills tvNominal from vm.tvNominalVisible, or clears it when that value is null.
        if ((dirtyFlags & 0x1401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNominal, vmTvNominalVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Receives clicks from all thirteen callbacks. The sourceId matches the number each
        // callback got in the constructor. Each case reads mListener only at click time and does
        // nothing while no listener is set.
        switch(sourceId) {
            // Source 11 is the keypad's 0 key, mboundView21.
            case 11: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Digits are passed as one-character strings; building the amount from them is
                    // up to the listener.
                    listener.inputNum("0");
                }
                break;
            }
            // Source 6 is the keypad's 5 key, mboundView16.
            case 6: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.inputNum("5");
                }
                break;
            }
            // Source 2 is the keypad's 1 key, mboundView12, the first key of the row.
            case 2: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.inputNum("1");
                }
                break;
            }
            // Source 12 is the erase image, mboundView22.
            case 12: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.erase();
                }
                break;
            }
            // Source 9 is the keypad's 8 key, mboundView19.
            case 9: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.inputNum("8");
                }
                break;
            }
            // Source 5 is the keypad's 4 key, mboundView15.
            case 5: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.inputNum("4");
                }
                break;
            }
            // Source 1 comes from mboundView4, which inside this binding has no other job than
            // requesting login.
            case 1: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.login();
                }
                break;
            }
            // Source 13 comes from linBtn. donate takes no arguments, so the listener must read
            // the amount and donor details from its own state.
            case 13: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.donate();
                }
                break;
            }
            // Source 8 is the keypad's 7 key, mboundView18.
            case 8: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.inputNum("7");
                }
                break;
            }
            // Source 4 is the keypad's 3 key, mboundView14.
            case 4: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.inputNum("3");
                }
                break;
            }
            // Source 10 is the keypad's 9 key, mboundView20.
            case 10: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.inputNum("9");
                }
                break;
            }
            // Source 7 is the keypad's 6 key, mboundView17.
            case 7: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.inputNum("6");
                }
                break;
            }
            // Source 3 is the keypad's 2 key, mboundView13. Any sourceId without a case, such as
            // 0, falls through the switch and does nothing.
            case 3: {
                // localize variables for thread safety
                // listener
                id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.inputNum("2");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.tvNominalVisible
        flag 1 (0x2L): vm.bAmountField
        flag 2 (0x4L): vm.loggedIn
        flag 3 (0x8L): vm.bPhone
        flag 4 (0x10L): vm.isAnonymous
        flag 5 (0x20L): vm.tvNameVisible
        flag 6 (0x40L): vm.tvEmailVisible
        flag 7 (0x80L): vm.bEmail
        flag 8 (0x100L): vm.tvHpVisible
        flag 9 (0x200L): vm.bDonator
        flag 10 (0x400L): vm
        flag 11 (0x800L): listener
        flag 12 (0x1000L): all bindings
        flag 13 (0x2000L): vm.tvEmailVisible.get() == ""
        flag 14 (0x4000L): vm.tvEmailVisible.get() != ""
        flag 15 (0x8000L): vm.tvHpVisible.get() == ""
        flag 16 (0x10000L): vm.tvHpVisible.get() != ""
        flag 17 (0x20000L): vm.tvNameVisible.get() == ""
        flag 18 (0x40000L): vm.tvNameVisible.get() != ""
        flag 19 (0x80000L): !vm.loggedIn.get()
        flag 20 (0x100000L): vm.loggedIn.get()
    flag mapping end*/
}
