/*
 * Binds one row of the needs list: an item model's name and cost go into two text views, and
 * whether the item is a header decides their colour and whether a trailing view is shown. Setting
 * the item or invalidating sets bits in a shared dirty-flag word under the object's lock and
 * requests a rebind. executeBindings later copies and clears that word, reads the item once and
 * writes the values into the views. Construction must map the four views, clear their tags and
 * call invalidateAll, so the first pass writes every view even before an item is set.
 */
package id.gits.asuh_hafiz.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.gits.asuh_hafiz.R;

public class ItemHafizNeedsBindingImpl extends ItemHafizNeedsBinding {

    /**
     * Both stay null because the layout has no included layouts and no views that must be looked
     * up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Filled from fixed slots of the mapped array: 0 is the root, 1 the name, 2 the cost and 3 the
     * view whose visibility follows the header flag.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvCost;
    @NonNull
    private final android.widget.TextView tvName;
    @NonNull
    private final android.view.View mboundView3;

    public ItemHafizNeedsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of size 4, one slot per bound view, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHafizNeedsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing here is observed, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared after mapping, and setRootTag then links the root view to
        // this binding.
        this.rootLayout.setTag(null);
        this.tvCost = (android.widget.TextView) bindings[2];
        this.tvCost.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 0x2 alone forces a full pass, so any earlier
                // bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable id is accepted; any other id returns false so the caller knows
        // the variable was not handled.
        if (7864320 == variableId) {
            setItem((id.co.lorridex.gitsutils.data.model.ItemHafizNeeds) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable id.co.lorridex.gitsutils.data.model.ItemHafizNeeds Item) {
        // The item is stored before bit 0x1 is set, so a pass that reads the flag under the lock
        // also reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7864320);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setItem that arrives during
            // this pass sets fresh bits and triggers another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCost = null;
        int isHeader = 0;
        int itemHeaderIntColorFromResourceBlackColorFromResourceGreyInactiveNav = 0;
        int itemHeaderIntColorFromResourceBlackColorFromResourceGreyInactiveNav1 = 0;
        java.lang.String itemName = null;
        boolean itemHeader = false;
        id.co.lorridex.gitsutils.data.model.ItemHafizNeeds item = mItem;

        // Either bit 0x1 (item set) or 0x2 (invalidate) passes the mask 0x3; for example, after
        // construction and then setItem the word is 0x2 | 0x1 = 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves cost and name null and header false, so the row is drawn as a
                // normal entry: grey text and a visible trailing view.
                if (item != null) {
                    // read item.cost
                    itemCost = item.getCost();
                    // read item.header
                    itemHeader = item.getHeader();
                    // read item.name
                    itemName = item.getName();
                }


                // read item.header ? 8 : 0
                isHeader = ((itemHeader) ? (8) : (0));
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemHeader) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }



                // read item.header ? @android:color/black : @color/greyInactiveNav
                itemHeaderIntColorFromResourceBlackColorFromResourceGreyInactiveNav = ((itemHeader) ? (getColorFromResource(tvCost, android.R.color.black)) : (getColorFromResource(tvCost, R.color.greyInactiveNav)));
                // read item.header ? @android:color/black : @color/greyInactiveNav
                itemHeaderIntColorFromResourceBlackColorFromResourceGreyInactiveNav1 = ((itemHeader) ? (getColorFromResource(tvName, android.R.color.black)) : (getColorFromResource(tvName, R.color.greyInactiveNav)));
        }
        // Header rows get black text and non-header rows get greyInactiveNav, each colour resolved
        // through the text view it is applied to.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCost, itemCost);
            this.tvCost.setTextColor(itemHeaderIntColorFromResourceBlackColorFromResourceGreyInactiveNav);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            this.tvName.setTextColor(itemHeaderIntColorFromResourceBlackColorFromResourceGreyInactiveNav1);
            // The 8 and 0 are View.GONE and View.VISIBLE, so a header row hides this view and a
            // normal row shows it.
            this.mboundView3.setVisibility(isHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
