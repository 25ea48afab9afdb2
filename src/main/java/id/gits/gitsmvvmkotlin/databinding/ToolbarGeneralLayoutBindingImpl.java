/*
 * Two-way binding of the keyword field to edtSearch's text. Field to view: setKeyword registers
 * keyword in observer slot 0, and any whole-field change sets bit 0x1, which makes executeBindings
 * push keyword.get() into the EditText. View to field: on a full refresh, executeBindings installs
 * a text watcher whose InverseBindingListener copies the current text back with keyword.set. Dirty
 * bits are read and cleared under the object lock, so concurrent setters schedule another pass
 * instead of being lost.
 */
package id.gits.gitsmvvmkotlin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import id.gits.gitsmvvmkotlin.BR;
import id.gits.gitsmvvmkotlin.R;

public class ToolbarGeneralLayoutBindingImpl extends ToolbarGeneralLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and search layout have no expressions, so they get their own slots, 2 and 3;
        // edtSearch sits at 1 and the root at 0 because they carry bindings.
        sViewsWithIds.put(R.id.toolbar_general, 2);
        sViewsWithIds.put(R.id.layout_search, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener edtSearchandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of keyword.get()
            //         is keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtSearch);
            // localize variables for thread safety
            // keyword
            android.databinding.ObservableField<java.lang.String> keyword = mKeyword;
            // keyword != null
            boolean keywordJavaLangObjectNull = false;
            keywordJavaLangObjectNull = (keyword) != (null);
            if (keywordJavaLangObjectNull) {
                // ObservableField.set notifies observers with BR._all, which onChangeKeyword turns
                // into bit 0x1 and a rebind of edtSearch's text.
                keyword.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ToolbarGeneralLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root at 0, edtSearch at 1, toolbar at 2, search layout at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarGeneralLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observer slot, used at index 0 by updateRegistration in setKeyword.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        // Only edtSearch and the root carry binding tags in the layout; clearing them leaves those
        // views with no stale tag before setRootTag marks the root.
        this.edtSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is needed: it is inside the 0x3 text mask and is the only trigger
                // for installing the text watcher, so one full pass does both.
                mDirtyFlags = 0x2L;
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
        if (BR.keyword == variableId) {
            setKeyword((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeyword(@Nullable android.databinding.ObservableField<java.lang.String> Keyword) {
        // Moves the slot 0 observer from the previous field to this one, or drops it for null, so
        // only the current keyword can mark the binding dirty.
        updateRegistration(0, Keyword);
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.keyword);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every other id falls through to false.
                return onChangeKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyword(android.databinding.ObservableField<java.lang.String> Keyword, int fieldId) {
        // Only whole-field notifications count. Returning true tells the base class that this
        // binding became dirty and needs a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> keyword = mKeyword;
        java.lang.String keywordGet = null;
        // Example: after setKeyword the flags are 0x1; 0x1 & 0x3 is nonzero, so the string is read
        // and set on edtSearch, while 0x1 & 0x2 is 0, so the watcher is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
                if (keyword != null) {
                    // read keyword.get()
                    keywordGet = keyword.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtSearch, keywordGet);
        }
        // Runs only on a full refresh, the first pass or invalidateAll, so keyword changes never
        // touch the watcher.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtSearchandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyword
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
