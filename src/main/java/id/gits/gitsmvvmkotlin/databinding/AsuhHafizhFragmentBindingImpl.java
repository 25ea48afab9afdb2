/*
 * Concrete binding for asuh_hafizh_fragment that maps the inflated view tree into slots, wires in
 * the included toolbar and pushes the view model's keyword field into that toolbar. setVm and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads vm.getBKeyword only when bit 0x2 or 0x4 is set, then
 * runs the toolbar's own pending bindings. Reports from the toolbar slot reach onFieldChange and
 * set bit 0x1, which leads to a toolbar pass but not a new keyword read.
 */
package id.gits.gitsmvvmkotlin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import id.gits.gitsmvvmkotlin.BR;
import id.gits.gitsmvvmkotlin.R;

public class AsuhHafizhFragmentBindingImpl extends AsuhHafizhFragmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in total; slot 0, the root, includes toolbar_general_layout, and that
        // include's binding lands in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_general_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_general_layout});
        // Maps view ids to slot indices, so mapBindings puts the swipe layout in slot 2 and the
        // recycler in slot 3; the constructor casts those slots to the matching field types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_asuh, 2);
        sViewsWithIds.put(R.id.recycler_asuh, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AsuhHafizhFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 4-entry array indexed as set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AsuhHafizhFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the toolbar binding is the single observed field,
        // which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (id.gits.gitsmvvmkotlin.databinding.ToolbarGeneralLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root layout; setRootTag then stores this binding on the
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate everything; assigning instead of OR-ing is enough,
                // because 0x4 alone makes executeBindings read the keyword again.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so its own bindings rerun and not only the keyword
        // pushed from here.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is work pending if this binding has any dirty bit or the included toolbar
            // still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id changes nothing and returns false. A value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((id.gits.gitsmvvmkotlin.main.asuh.AsuhHafizhViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable id.gits.gitsmvvmkotlin.main.asuh.AsuhHafizhViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks vm; null is accepted, and the next pass then hands a null keyword to
            // the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on so the toolbar's observables follow the same lifecycle as
        // this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; no other ids are registered, so every
                // other id falls through to false.
                return onChangeToolbar((id.gits.gitsmvvmkotlin.databinding.ToolbarGeneralLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(id.gits.gitsmvvmkotlin.databinding.ToolbarGeneralLayoutBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; for other field ids it
        // returns false, which tells the caller no rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means bits set by another thread
            // during the pass stay for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> vmBKeyword = null;
        id.gits.gitsmvvmkotlin.main.asuh.AsuhHafizhViewModel vm = mVm;
        // Mask 0x6 covers vm (0x2) and full invalidation (0x4). Example: after the constructor the
        // flags are 0x4, and 0x4 & 0x6 = 0x4, so the keyword is read; a toolbar-only change (0x1)
        // gives 0x1 & 0x6 = 0, so the read is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // read vm.bKeyword
                    vmBKeyword = vm.getBKeyword();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            this.toolbar.setKeyword(vmBKeyword);
        }
        // Runs the toolbar's pending bindings right after its keyword is set, so both update in
        // the same pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
