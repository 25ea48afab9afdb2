/*
 * Binds the item_news layout to an ItemNews value, an ItemNewsListener and an int position, and
 * exposes the news image view as a public field. The static inflate methods build an instance from
 * the layout, and the bind methods attach one to an existing view. The plain overloads delegate to
 * the deprecated ones with DataBindingUtil's default component. The concrete subclass implements
 * the setters that store each variable and request a rebind.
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

public abstract class ItemNewsBinding extends ViewDataBinding {
  /**
   * The subclass finds this view by id but binds nothing to it, so the caller loads its image.
   */
  @NonNull
  public final android.widget.ImageView imgvPicture;

  /**
   * The title and date shown in the row come from this field, and its id is sent on click; it may
   * be null.
   */
  @Bindable
  protected id.co.lorridex.gitsutils.data.model.ItemNews mItem;

  @Bindable
  protected id.gits.gitsmvvmkotlin.main.home.NewsListAdapter.ItemNewsListener mListener;

  /**
   * Sent to the listener together with the item id on click. The subclass shows it nowhere, and it
   * stays 0 until setPos runs.
   */
  @Bindable
  protected int mPos;

  /**
   * Keeps the image view that the subclass located in the inflated layout.
   */
  protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgvPicture
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvPicture = imgvPicture;
  }

  public abstract void setItem(@Nullable id.co.lorridex.gitsutils.data.model.ItemNews item);

  @Nullable
  public id.co.lorridex.gitsutils.data.model.ItemNews getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable id.gits.gitsmvvmkotlin.main.home.NewsListAdapter.ItemNewsListener listener);

  @Nullable
  public id.gits.gitsmvvmkotlin.main.home.NewsListAdapter.ItemNewsListener getListener() {
    return mListener;
  }

  /**
   * The subclass stores the value and flags it without redrawing anything; only the click uses it.
   */
  public abstract void setPos(int pos);

  public int getPos() {
    return mPos;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, null, false, component);
  }

  /**
   * For a view already inflated from item_news; the layout id ties the binding to it.
   */
  public static ItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsBinding)bind(component, view, R.layout.item_news);
  }
}
