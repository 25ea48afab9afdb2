/*
 * Declares the abstract binding for one donation-history row: it holds the donor image and date
 * views, stores the bound history item, and provides static entry points that inflate the
 * item_history_donasi layout or attach to a view already inflated from it. Subclasses implement
 * setItem and do the view updates.
 */
package id.gits.asuh_hafiz.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.lorridex.gitsutils.data.model.ItemHistoryDonasi;
import id.gits.asuh_hafiz.R;

public abstract class ItemHistoryDonasiBinding extends ViewDataBinding {

    /**
     * Only these two views are public on this type; callers reach the row's other views through
     * the concrete binding, not here.
     */
    @NonNull
    public final android.widget.ImageView imgvDonator;
    @NonNull
    public final android.widget.TextView tvDate;
    @Bindable
    protected ItemHistoryDonasi mItem;

    /**
     * _localFieldCount tells the base class how many observable fields it must track.
     */
    protected ItemHistoryDonasiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgvDonator
        , android.widget.TextView tvDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgvDonator = imgvDonator;
        this.tvDate = tvDate;
    }
    public abstract void setItem(@Nullable ItemHistoryDonasi Item);
    @Nullable
    public ItemHistoryDonasi getItem() {
        return mItem;
    }

    @NonNull
    public static ItemHistoryDonasiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHistoryDonasiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the parent only supplies layout params; the cast relies on
        // item_history_donasi mapping to a subclass of this type.
        return (ItemHistoryDonasiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_history_donasi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHistoryDonasiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHistoryDonasiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return (ItemHistoryDonasiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_history_donasi, null, false, bindingComponent);
    }
    public static ItemHistoryDonasiBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHistoryDonasiBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id lets the base class choose the binding class that matches
        // item_history_donasi.
        return (ItemHistoryDonasiBinding)bind(bindingComponent, view, R.layout.item_history_donasi);
    }
}
