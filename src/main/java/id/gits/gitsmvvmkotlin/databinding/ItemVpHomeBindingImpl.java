/*
 * Concrete binding for item_vp_home. It shows an ItemVpHome's title in one TextView and turns
 * clicks on the root FrameLayout into listener calls that carry the item's id. Setters set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object
 * lock, then updates the title or installs the click listener only where the bits call for it.
 * Clicks pass through the shared OnClickListener wrapper into _internalCallbackOnClick, which
 * reads the item and listener at click time.
 */
package id.gits.gitsmvvmkotlin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import id.gits.gitsmvvmkotlin.BR;
import id.gits.gitsmvvmkotlin.R;

public class ItemVpHomeBindingImpl extends ItemVpHomeBinding implements id.gits.gitsmvvmkotlin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image and progress bar have ids but no expressions, so they get slots 2 and 3, after
        // the root at 0 and the title TextView at 1.
        sViewsWithIds.put(R.id.img_vp, 2);
        sViewsWithIds.put(R.id.progbar_vp, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemVpHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the highest slot, 3, plus one; a smaller array could not hold progbar_vp.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVpHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: edits inside an ItemVpHome do not refresh the title unless setItem is
        // called again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new id.gits.gitsmvvmkotlin.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones start value with 0x4. That bit is inside the 0x5 title mask, so
        // the first pass installs the click listener and sets the title, to null while no item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies every mask in executeBindings, so a full refresh needs
                // nothing more.
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((id.co.lorridex.gitsutils.data.model.ItemVpHome) variable);
        }
        else if (BR.listener == variableId) {
            setListener((id.gits.gitsmvvmkotlin.main.home.NewsListAdapter.ItemNewsListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable id.co.lorridex.gitsutils.data.model.ItemVpHome Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone refreshes the title; the click listener is not reinstalled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable id.gits.gitsmvvmkotlin.main.home.NewsListAdapter.ItemNewsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 matches neither mask in executeBindings, so this rebind changes no view; the new
            // listener works because it is read when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means bits set by a setter
            // during this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        id.co.lorridex.gitsutils.data.model.ItemVpHome item = mItem;
        // For example, after setItem the flags are 0x1, 0x1 & 0x5 is nonzero and the title is
        // read; after only setListener they are 0x2 and nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // The title is written from the item captured at the start of this pass; a null item
        // writes null text.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        id.co.lorridex.gitsutils.data.model.ItemVpHome item = mItem;
        // item.id
        int itemId = 0;
        // listener
        id.gits.gitsmvvmkotlin.main.home.NewsListAdapter.ItemNewsListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // Nothing happens unless both listener and item are non-null; sourceId is ignored because
        // only callback 1 exists in this binding.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemId = item.getId();
                // The second argument is always 0; only the id changes, and it is read from
                // whichever item is bound at click time.
                listener.onItemClick(itemId, 0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
