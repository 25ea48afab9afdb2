/*
 * Keeps the news detail screen in step with mVm: three text views show bTitle, bDate and bContent,
 * and a ProgressBar is shown or hidden from isRequesting. Each of those four observables sits in a
 * numbered slot, and when one reports a change, onFieldChange routes it to a handler that sets
 * that slot's bit in mDirtyFlags. setVm sets bit 0x10 and invalidateAll sets bit 0x20, and both
 * reach every per-view mask. executeBindings takes and clears the bits under the lock, re-reads
 * only the observables whose bits are set, re-registers each slot on the field it just read, and
 * writes the matching views.
 */
package id.gits.feature_news.databinding;
import id.gits.feature_news.R;
import id.gits.feature_news.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class NewsDetailFragmentBindingImpl extends NewsDetailFragmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The detail image sits at index 5, found by id; indices 0 to 4 are the root, the three
        // text views and the progress bar.
        sViewsWithIds.put(R.id.imgv_news_detail, 5);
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
    private final android.widget.ProgressBar mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NewsDetailFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total number of view slots, 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsDetailFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 title, 1 date, 2 content, 3 isRequesting, matching the cases in
        // onFieldChange and the first argument of each updateRegistration call.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone lies inside 0x31, 0x32, 0x34 and 0x38, so one pass refreshes all four
                // views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((id.gits.feature_news.newsdetail.NewsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable id.gits.feature_news.newsdetail.NewsDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in every per-view mask, so a new mVm causes all four fields to be read again
            // and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers match the first argument of updateRegistration in executeBindings; any
            // other slot returns false.
            case 0 :
                return onChangeVmBTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmBDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsRequesting((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBTitle(android.databinding.ObservableField<java.lang.String> VmBTitle, int fieldId) {
        // Only a change reported with fieldId BR._all marks the view stale; any other id returns
        // false and nothing is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBDate(android.databinding.ObservableField<java.lang.String> VmBDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBContent(android.databinding.ObservableField<java.lang.String> VmBContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRequesting(android.databinding.ObservableBoolean VmIsRequesting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a field change arriving mid-pass sets a new bit that
            // the following pass picks up.
            mDirtyFlags = 0;
        }
        id.gits.feature_news.newsdetail.NewsDetailViewModel vm = mVm;
        int vmIsRequestingViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> vmBTitle = null;
        java.lang.String vmBTitleGet = null;
        android.databinding.ObservableField<java.lang.String> vmBDate = null;
        java.lang.String vmBDateGet = null;
        android.databinding.ObservableField<java.lang.String> vmBContent = null;
        java.lang.String vmBContentGet = null;
        android.databinding.ObservableBoolean vmIsRequesting = null;
        boolean vmIsRequestingGet = false;

        // 0x3f covers bits 0 to 5, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is title 0x1, vm 0x10 and invalidate 0x20. Example: if only bDate changed,
            // dirtyFlags is 0x2; 0x2 & 0x31 is 0, so title is not read, but 0x2 & 0x32 is 2, so
            // date is.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.bTitle
                        vmBTitle = vm.getBTitle();
                    }
                    // Called even when vm is null, passing vmBTitle as read, so slot 0 always
                    // follows the field this pass saw.
                    updateRegistration(0, vmBTitle);


                    // A null vm or a null field leaves the text null, and mboundView1 is given
                    // null text.
                    if (vmBTitle != null) {
                        // read vm.bTitle.get()
                        vmBTitleGet = vmBTitle.get();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.bDate
                        vmBDate = vm.getBDate();
                    }
                    updateRegistration(1, vmBDate);


                    if (vmBDate != null) {
                        // read vm.bDate.get()
                        vmBDateGet = vmBDate.get();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.bContent
                        vmBContent = vm.getBContent();
                    }
                    updateRegistration(2, vmBContent);


                    if (vmBContent != null) {
                        // read vm.bContent.get()
                        vmBContentGet = vmBContent.get();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.isRequesting
                        vmIsRequesting = vm.isRequesting();
                    }
                    updateRegistration(3, vmIsRequesting);


                    // With no vm or no isRequesting field the flag stays false, so the progress
                    // bar gets View.GONE.
                    if (vmIsRequesting != null) {
                        // read vm.isRequesting.get()
                        vmIsRequestingGet = vmIsRequesting.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmIsRequestingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read vm.isRequesting.get() ? View.VISIBLE : View.GONE
                    vmIsRequestingViewVISIBLEViewGONE = ((vmIsRequestingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmBTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmBDateGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmBContentGet);
        }
        // Example: isRequesting turns true and sets 0x8; 0x8 & 0x38 is nonzero, so the value
        // becomes View.VISIBLE and the bar shows. Only the bar is touched, since 0x8 misses 0x31,
        // 0x32 and 0x34.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(vmIsRequestingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bTitle
        flag 1 (0x2L): vm.bDate
        flag 2 (0x4L): vm.bContent
        flag 3 (0x8L): vm.isRequesting
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.isRequesting.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.isRequesting.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
