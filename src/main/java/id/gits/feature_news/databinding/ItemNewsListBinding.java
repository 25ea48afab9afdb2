/*
 * Declares the typed binding for the item_news_list row layout. It exposes the picture ImageView
 * and holds the bindable item and listener that a concrete subclass pushes into the row, along
 * with static factories. Each inflate and bind overload without a component forwards to the
 * overload that takes DataBindingUtil.getDefaultComponent(). Those overloads reach
 * ViewDataBinding.inflateInternal or bind with R.layout.item_news_list, so every path yields the
 * subclass registered for that layout. The setters are abstract so the subclass can mark its own
 * dirty state, while the getters just read the protected fields.
 */
package id.gits.feature_news.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.gits.feature_news.R;

public abstract class ItemNewsListBinding extends ViewDataBinding {
  /**
   * Captured by id rather than set in a binding pass, so callers can load an image into it
   * directly.
   */
  @NonNull
  public final android.widget.ImageView imgvPicture;

  @Bindable
  protected id.co.lorridex.gitsutils.data.model.ItemNews mItem;

  @Bindable
  protected id.gits.feature_news.newslist.ListNewsAdapter.NewsListener mListener;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; it is passed straight
   * up to ViewDataBinding.
   */
  protected ItemNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgvPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvPicture = imgvPicture;
  }

  public abstract void setItem(@Nullable id.co.lorridex.gitsutils.data.model.ItemNews item);

  @Nullable
  public id.co.lorridex.gitsutils.data.model.ItemNews getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable id.gits.feature_news.newslist.ListNewsAdapter.NewsListener listener);

  @Nullable
  public id.gits.feature_news.newslist.ListNewsAdapter.NewsListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsListBinding>inflateInternal(inflater, R.layout.item_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated without a parent and left
    // unattached.
    return ViewDataBinding.<ItemNewsListBinding>inflateInternal(inflater, R.layout.item_news_list, null, false, component);
  }

  public static ItemNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_news_list, because bind looks the
    // binding up by that layout id.
    return (ItemNewsListBinding)bind(component, view, R.layout.item_news_list);
  }
}
