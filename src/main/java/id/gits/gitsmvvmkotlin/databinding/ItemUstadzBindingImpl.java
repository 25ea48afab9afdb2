/*
 * Concrete binding for item_ustadz. It maps the layout's views once, copies an ItemUstadz's name,
 * response time and price into three TextViews, and turns clicks on the root into listener calls
 * that carry the item's id. Setters record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. Clicks travel from the shared OnClickListener wrapper into
 * _internalCallbackOnClick, which reads the current item and listener when the click happens.
 */
package id.gits.gitsmvvmkotlin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import id.gits.gitsmvvmkotlin.BR;
import id.gits.gitsmvvmkotlin.R;

public class ItemUstadzBindingImpl extends ItemUstadzBinding implements id.gits.gitsmvvmkotlin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imgv_picture has an id but no expression, so it gets its own slot, 4, in the bindings
        // array; the root and the three TextViews fill slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgv_picture, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemUstadzBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 is the highest slot, 4, plus one; a smaller array could not hold
        // imgv_picture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUstadzBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: changes inside an ItemUstadz do not refresh the views; only another
        // setItem call does.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags drops the layout's binding markers from these views; setRootTag then
        // marks the root with this binding so a later bind() can find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new id.gits.gitsmvvmkotlin.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the all-ones start value with 0x4, which is also inside the 0x5
        // text mask. The first pass therefore installs the click listener and sets all three
        // texts, to null while no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 0x4 alone covers every check in executeBindings,
                // so a full refresh needs no item or listener bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, such as one set by a setter whose rebind has not run yet, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the library's generic variable ids to the typed setters. An id that this layout
        // does not declare returns false, so the caller can tell it was ignored. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((id.co.lorridex.gitsutils.data.model.ItemUstadz) variable);
        }
        else if (BR.listener == variableId) {
            setListener((id.gits.gitsmvvmkotlin.main.home.UstadzListAdapter.ItemUstadzListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable id.co.lorridex.gitsutils.data.model.ItemUstadz Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item; it triggers the three text updates but does not reinstall
            // the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable id.gits.gitsmvvmkotlin.main.home.UstadzListAdapter.ItemUstadzListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 lies outside both masks tested in executeBindings, so a listener change
            // updates no view. The new listener takes effect because the click handler reads
            // mListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: with no observed fields, no child change can mark this binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during the bind
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemResponseTime = null;
        java.lang.String itemPrice = null;
        id.co.lorridex.gitsutils.data.model.ItemUstadz item = mItem;
        // 0x5 joins the item bit and the full-refresh bit. For example, after only setListener the
        // flags are 0x2, 0x2 & 0x5 is 0, and the item is not read.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves all three strings null, so the TextViews receive null text.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.responseTime
                    itemResponseTime = item.getResponseTime();
                    // read item.price
                    itemPrice = item.getPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Each setText gets the value read from the item captured at the start of this pass, not a
        // fresh read of mItem.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemResponseTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPrice);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        id.co.lorridex.gitsutils.data.model.ItemUstadz item = mItem;
        // item.id
        int itemId = 0;
        // listener
        id.gits.gitsmvvmkotlin.main.home.UstadzListAdapter.ItemUstadzListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // The click is dropped silently unless both listener and item are non-null. sourceId is
        // not checked because this binding creates only callback 1.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemId = item.getId();
                // The id is read when the click happens, so a click after a new setItem reports
                // the new item's id even if the texts have not been rebound yet.
                listener.onItemClick(itemId);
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
