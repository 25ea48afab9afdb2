/*
 * Typed binding for the item_vp_home layout. It exposes the image and progress bar views, the
 * bound ItemVpHome and an ItemNewsListener, and offers static factories that either inflate the
 * layout or attach to an existing view. Each factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.item_vp_home, so the data binding library's lookup for that layout picks the
 * concrete class. Setters are abstract; the getters return the protected fields that the concrete
 * setters fill before scheduling a rebind.
 */
package id.gits.gitsmvvmkotlin.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import id.gits.gitsmvvmkotlin.R;

public abstract class ItemVpHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgVp;

  @NonNull
  public final android.widget.ProgressBar progbarVp;

  /**
   * Set by setItem before the rebind is queued, so getItem returns the new item at once, even
   * while the title view still shows the old one.
   */
  @Bindable
  protected id.co.lorridex.gitsutils.data.model.ItemVpHome mItem;

  @Bindable
  protected id.gits.gitsmvvmkotlin.main.home.NewsListAdapter.ItemNewsListener mListener;

  /**
   * _localFieldCount is 0 from ItemVpHomeBindingImpl, since no field is observed. imgVp and
   * progbarVp come straight from the mapped bindings array and have no expressions of their own.
   */
  protected ItemVpHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgVp
      , android.widget.ProgressBar progbarVp
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVp = imgVp;
    this.progbarVp = progbarVp;
  }

  public abstract void setItem(@Nullable id.co.lorridex.gitsutils.data.model.ItemVpHome item);

  @Nullable
  public id.co.lorridex.gitsutils.data.model.ItemVpHome getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable id.gits.gitsmvvmkotlin.main.home.NewsListAdapter.ItemNewsListener listener);

  @Nullable
  public id.gits.gitsmvvmkotlin.main.home.NewsListAdapter.ItemNewsListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemVpHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so any custom adapters registered there are used
    // for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVpHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVpHomeBinding>inflateInternal(inflater, R.layout.item_vp_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVpHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVpHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached; the caller must place
    // getRoot() in a view hierarchy itself.
    return ViewDataBinding.<ItemVpHomeBinding>inflateInternal(inflater, R.layout.item_vp_home, null, false, component);
  }

  public static ItemVpHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVpHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_vp_home; the result is cast to this type, so the
    // view must come from that layout.
    return (ItemVpHomeBinding)bind(component, view, R.layout.item_vp_home);
  }
}
