/*
 * Gives access to one item_hafiz_needs row. The layout exposes no view fields, only one bindable
 * ItemHafizNeeds item. setItem is left abstract for the subclass that marks dirty bits, and
 * getItem returns the last stored value, which is null until set. All inflate and bind overloads
 * resolve to R.layout.item_hafiz_needs and supply DataBindingUtil's default component when the
 * caller passes none.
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

import id.gits.asuh_hafiz.R;

public abstract class ItemHafizNeedsBinding extends ViewDataBinding {
  @Bindable
  protected id.co.lorridex.gitsutils.data.model.ItemHafizNeeds mItem;

  /**
   * No views are passed in because the layout exposes none by name. The subclass chooses the
   * observable slot count.
   */
  protected ItemHafizNeedsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable id.co.lorridex.gitsutils.data.model.ItemHafizNeeds item);

  @Nullable
  public id.co.lorridex.gitsutils.data.model.ItemHafizNeeds getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHafizNeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHafizNeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHafizNeedsBinding>inflateInternal(inflater, R.layout.item_hafiz_needs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHafizNeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHafizNeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the row's root comes back detached.
    return ViewDataBinding.<ItemHafizNeedsBinding>inflateInternal(inflater, R.layout.item_hafiz_needs, null, false, component);
  }

  public static ItemHafizNeedsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHafizNeedsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHafizNeedsBinding)bind(component, view, R.layout.item_hafiz_needs);
  }
}
