/*
 * Keeps the detail screen's views in step with a DetailAsuhHafizViewModel and routes the button's
 * clicks to a DetailAsuhUserActionListener. Setters and observable callbacks only OR bits into
 * mDirtyFlags under the object lock. executeBindings later snapshots and clears those bits and
 * re-reads only the view-model fields whose own bit or a broader bit is set. It re-registers each
 * observable in its slot, then writes the results into the text views, the progress bar and the
 * second progress bar's visibility. Clicks go through an OnClickListener built with source id 1 to
 * _internalCallbackOnClick.
 */
package id.gits.asuh_hafiz.databinding;
import id.gits.asuh_hafiz.R;
import id.gits.asuh_hafiz.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class DetailAsuhHafizFragmentBindingImpl extends DetailAsuhHafizFragmentBinding implements id.gits.asuh_hafiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 13 go to views that are found only by id. They follow the root at slot 0 and
        // the ten tagged views at 1 to 10, which gives the array size of 14 used by the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgv_hafiz, 11);
        sViewsWithIds.put(R.id.recycler_needs, 12);
        sViewsWithIds.put(R.id.recycler_donasi, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    @NonNull
    private final android.widget.Button mboundView10;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DetailAsuhHafizFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 14-slot array by tag and by the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DetailAsuhHafizFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, one for each case 0 to 8 in onFieldChange.
        // recyclerDonasi comes from slot 13 and recyclerNeeds from slot 12, matching the id table.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            );
        // Slots 0 to 10 are the views that carry binding tags. Each tag is cleared once its view
        // is cached.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new id.gits.asuh_hafiz.generated.callback.OnClickListener(this, 1);
        // Runs last so that every cached view and the click callback exist before the first
        // rebind. With mDirtyFlags set to 0x800, every mask checked in executeBindings matches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-rebind bit and every mask in executeBindings includes it. For
                // example, 0xa01 = 0x800 | 0x200 | 0x1, so all views are refreshed.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only this object's own flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the numeric ids that setVm and setListener also pass to
        // notifyPropertyChanged. An unknown id changes nothing and returns false. A value of the
        // wrong type fails the cast.
        if (7864321 == variableId) {
            setVm((id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel) variable);
        }
        else if (7864322 == variableId) {
            setListener((id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x200 is part of every view-model mask, so a new view model causes all nine fields
            // to be re-read in the next pass. requestRebind schedules that pass.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that vm changed, using the same id that setVariable maps
        // to setVm.
        notifyPropertyChanged(7864321);
        super.requestRebind();
    }
    public void setListener(@Nullable id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings contains 0x400 and no rebind is requested here. The click
            // callback reads mListener directly, so no view depends on this bit.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(7864322);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Each case
        // casts to the observable type registered in that slot, and any id outside 0 to 8 reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBHafizName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmBBirthDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBPanti((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmBTotalJuz((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmBProgress((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmBProgressInRupiah((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmBProgressInPercent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmBTotalInRupiah((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmIsRequesting((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBHafizName(android.databinding.ObservableField<java.lang.String> VmBHafizName, int fieldId) {
        // Only a change reported with BR._all marks bit 0x1; any other field id returns false and
        // leaves the views alone. Returning true tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBBirthDate(android.databinding.ObservableField<java.lang.String> VmBBirthDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBPanti(android.databinding.ObservableField<java.lang.String> VmBPanti, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBTotalJuz(android.databinding.ObservableField<java.lang.String> VmBTotalJuz, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBProgress(android.databinding.ObservableInt VmBProgress, int fieldId) {
        // Same pattern for the progress value: bit 0x10 drives only mboundView5's setProgress.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBProgressInRupiah(android.databinding.ObservableField<java.lang.String> VmBProgressInRupiah, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBProgressInPercent(android.databinding.ObservableField<java.lang.String> VmBProgressInPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBTotalInRupiah(android.databinding.ObservableField<java.lang.String> VmBTotalInRupiah, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRequesting(android.databinding.ObservableBoolean VmIsRequesting, int fieldId) {
        // Bit 0x100 recomputes only the visibility of mboundView9.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so that a concurrent setVm cannot swap it in
        // the middle of a pass. With a null vm every observable stays null, so the texts are
        // cleared, the progress becomes 0 and mboundView9 is set to GONE.
        id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel vm = mVm;
        int vmIsRequestingViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> vmBHafizName = null;
        java.lang.String vmBHafizNameGet = null;
        android.databinding.ObservableField<java.lang.String> vmBBirthDate = null;
        java.lang.String vmBBirthDateGet = null;
        android.databinding.ObservableField<java.lang.String> vmBPanti = null;
        java.lang.String vmBPantiGet = null;
        android.databinding.ObservableField<java.lang.String> vmBTotalJuz = null;
        java.lang.String vmBTotalJuzGet = null;
        android.databinding.ObservableInt vmBProgress = null;
        int vmBProgressGet = 0;
        android.databinding.ObservableField<java.lang.String> vmBProgressInRupiah = null;
        java.lang.String vmBProgressInRupiahGet = null;
        android.databinding.ObservableField<java.lang.String> vmBProgressInPercent = null;
        java.lang.String vmBProgressInPercentGet = null;
        android.databinding.ObservableField<java.lang.String> vmBTotalInRupiah = null;
        java.lang.String vmBTotalInRupiahGet = null;
        android.databinding.ObservableBoolean vmIsRequesting = null;
        boolean vmIsRequestingGet = false;

        // 0xbff is the union of all view-model masks: bits 0 to 9 plus 0x800. A pass with only
        // 0x400 set skips every read.
        if ((dirtyFlags & 0xbffL) != 0) {


            // Example: if only bPanti changed, dirtyFlags is 0x4. Then 0xa01 & 0x4 is 0, so the
            // name is not re-read, while the 0xa04 block below does run.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (vm != null) {
                        // read vm.bHafizName
                        vmBHafizName = vm.getBHafizName();
                    }
                    // The registration is refreshed even when vm is null. That detaches slot 0
                    // from an observable of an earlier view model, so its changes stop reaching
                    // onFieldChange.
                    updateRegistration(0, vmBHafizName);


                    if (vmBHafizName != null) {
                        // read vm.bHafizName.get()
                        vmBHafizNameGet = vmBHafizName.get();
                    }
            }

            if ((dirtyFlags & 0xa02L) != 0) {

                    if (vm != null) {
                        // read vm.bBirthDate
                        vmBBirthDate = vm.getBBirthDate();
                    }
                    updateRegistration(1, vmBBirthDate);


                    if (vmBBirthDate != null) {
                        // read vm.bBirthDate.get()
                        vmBBirthDateGet = vmBBirthDate.get();
                    }
            }

            if ((dirtyFlags & 0xa04L) != 0) {

                    if (vm != null) {
                        // read vm.bPanti
                        vmBPanti = vm.getBPanti();
                    }
                    updateRegistration(2, vmBPanti);


                    if (vmBPanti != null) {
                        // read vm.bPanti.get()
                        vmBPantiGet = vmBPanti.get();
                    }
            }

            if ((dirtyFlags & 0xa08L) != 0) {

                    if (vm != null) {
                        // read vm.bTotalJuz
                        vmBTotalJuz = vm.getBTotalJuz();
                    }
                    updateRegistration(3, vmBTotalJuz);


                    if (vmBTotalJuz != null) {
                        // read vm.bTotalJuz.get()
                        vmBTotalJuzGet = vmBTotalJuz.get();
                    }
            }

            if ((dirtyFlags & 0xa10L) != 0) {

                    if (vm != null) {
                        // read vm.bProgress
                        vmBProgress = vm.getBProgress();
                    }
                    updateRegistration(4, vmBProgress);


                    // If bProgress is missing, the local stays 0, so the bar is reset rather than
                    // left at its old value.
                    if (vmBProgress != null) {
                        // read vm.bProgress.get()
                        vmBProgressGet = vmBProgress.get();
                    }
            }

            if ((dirtyFlags & 0xa20L) != 0) {

                    if (vm != null) {
                        // read vm.bProgressInRupiah
                        vmBProgressInRupiah = vm.getBProgressInRupiah();
                    }
                    updateRegistration(5, vmBProgressInRupiah);


                    if (vmBProgressInRupiah != null) {
                        // read vm.bProgressInRupiah.get()
                        vmBProgressInRupiahGet = vmBProgressInRupiah.get();
                    }
            }

            if ((dirtyFlags & 0xa40L) != 0) {

                    if (vm != null) {
                        // read vm.bProgressInPercent
                        vmBProgressInPercent = vm.getBProgressInPercent();
                    }
                    updateRegistration(6, vmBProgressInPercent);


                    if (vmBProgressInPercent != null) {
                        // read vm.bProgressInPercent.get()
                        vmBProgressInPercentGet = vmBProgressInPercent.get();
                    }
            }

            if ((dirtyFlags & 0xa80L) != 0) {

                    if (vm != null) {
                        // read vm.bTotalInRupiah
                        vmBTotalInRupiah = vm.getBTotalInRupiah();
                    }
                    updateRegistration(7, vmBTotalInRupiah);


                    if (vmBTotalInRupiah != null) {
                        // read vm.bTotalInRupiah.get()
                        vmBTotalInRupiahGet = vmBTotalInRupiah.get();
                    }
            }

            // 0xb00 = 0x800 | 0x200 | 0x100: a full rebind, a new view model, or an isRequesting
            // change.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (vm != null) {
                        // read vm.isRequesting
                        vmIsRequesting = vm.isRequesting();
                    }
                    updateRegistration(8, vmIsRequesting);


                    // A missing isRequesting counts as false, which leads to GONE below.
                    if (vmIsRequesting != null) {
                        // read vm.isRequesting.get()
                        vmIsRequestingGet = vmIsRequesting.get();
                    }
                if((dirtyFlags & 0xb00L) != 0) {
                    if(vmIsRequestingGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read vm.isRequesting.get() ? View.VISIBLE : View.GONE
                    vmIsRequestingViewVISIBLEViewGONE = ((vmIsRequestingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa01L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmBHafizNameGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmBBirthDateGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmBPantiGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmBTotalJuzGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            // api target 1

            this.mboundView5.setProgress(vmBProgressGet);
        }
        // The shown text is the donasi_rp string resource with the raw rupiah value as its format
        // argument.
        if ((dirtyFlags & 0xa20L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6.getResources().getString(R.string.donasi_rp, vmBProgressInRupiahGet));
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmBProgressInPercentGet);
        }
        // The total uses the same donasi_rp pattern as the progress amount shown in mboundView6.
        if ((dirtyFlags & 0xa80L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mboundView8.getResources().getString(R.string.donasi_rp, vmBTotalInRupiahGet));
        }
        // Visibility follows isRequesting: true shows mboundView9, while false or missing hides it
        // with GONE, which also removes its layout space.
        if ((dirtyFlags & 0xb00L) != 0) {
            // api target 1

            this.mboundView9.setVisibility(vmIsRequestingViewVISIBLEViewGONE);
        }
        // The click listener is attached only when the full-rebind bit is set, as in the first
        // pass after construction, because the callback object never changes.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            this.mboundView10.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // mListener is copied to a local first, so a setListener on another thread cannot null it
        // between the check and the call. sourceId is not consulted because only one callback, id
        // 1, routes here. A null listener makes the click do nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.showInputAmount();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bHafizName
        flag 1 (0x2L): vm.bBirthDate
        flag 2 (0x4L): vm.bPanti
        flag 3 (0x8L): vm.bTotalJuz
        flag 4 (0x10L): vm.bProgress
        flag 5 (0x20L): vm.bProgressInRupiah
        flag 6 (0x40L): vm.bProgressInPercent
        flag 7 (0x80L): vm.bTotalInRupiah
        flag 8 (0x100L): vm.isRequesting
        flag 9 (0x200L): vm
        flag 10 (0x400L): listener
        flag 11 (0x800L): null
        flag 12 (0x1000L): vm.isRequesting.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.isRequesting.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
