/*
 * Implements the donation-history row binding: the history item's donor name, date and amount
 * become three texts, and the amount is formatted through the donasi_rp string resource. setItem
 * and invalidateAll set bits in a dirty-flag word under the object's lock and request a rebind.
 * executeBindings copies and clears that word, reads the item and writes the texts. The
 * constructor maps five views, hands the image and date views to the parent and keeps the rest in
 * private fields.
 */
package id.gits.asuh_hafiz.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.gits.asuh_hafiz.R;

public class ItemHistoryDonasiBindingImpl extends ItemHistoryDonasiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image view has an id but no bound expression, so it is found by id and placed in
        // slot 4, after the tagged views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgv_donator, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvAmount;
    @NonNull
    private final android.widget.TextView tvDonatorName;

    public ItemHistoryDonasiBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers slots 0 to 4, including the image view that is found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHistoryDonasiBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 go to the parent's public image and date fields, which is why the date tag
        // is cleared below through the inherited field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[2];
        this.tvAmount.setTag(null);
        this.tvDonatorName = (android.widget.TextView) bindings[1];
        this.tvDonatorName.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2 because the next pass rewrites every text
                // whichever value changed.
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
        // Returns false for any id other than the item's, so callers can tell the variable was not
        // handled.
        if (7864320 == variableId) {
            setItem((id.co.lorridex.gitsutils.data.model.ItemHistoryDonasi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable id.co.lorridex.gitsutils.data.model.ItemHistoryDonasi Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks an item change; together with 0x2 it forms the mask 0x3 that
            // executeBindings checks.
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
            // Zeroing inside the lock lets a concurrent setItem set new bits for a later pass
            // instead of having them erased by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.co.lorridex.gitsutils.data.model.ItemHistoryDonasi item = mItem;
        java.lang.String tvAmountResourcesGetStringDonasi_rpItemAmount = null;
        java.lang.String itemDonatorName = null;
        java.lang.String itemDate = null;
        java.lang.String itemAmount = null;

        // The amount string is built even when the item is null, so in that case the format
        // resource receives null as its argument.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the date, name and amount all stay null, and the name and date
                // views are then given null text.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.donatorName
                    itemDonatorName = item.getDonatorName();
                    // read item.amount
                    itemAmount = item.getAmount();
                }


                // read tvAmount.resources.getString(R.string.donasi_rp, item.amount)
                tvAmountResourcesGetStringDonasi_rpItemAmount = tvAmount.getResources().getString(R.string.donasi_rp, itemAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are written on every pass that clears the mask, whichever bit
            // triggered it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, tvAmountResourcesGetStringDonasi_rpItemAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDonatorName, itemDonatorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
