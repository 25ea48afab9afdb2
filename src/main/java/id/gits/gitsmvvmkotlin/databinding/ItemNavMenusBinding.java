/*
 * Binds the item_nav_menus layout to an ItemNavMenus value, a NavMenusListener and an int
 * position, and exposes the menu image view directly. The static inflate and bind methods produce
 * an instance, and the plain variants forward to the deprecated ones with DataBindingUtil's
 * default component. The concrete subclass implements the three setters, each storing its value
 * and scheduling a rebind.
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

public abstract class ItemNavMenusBinding extends ViewDataBinding {
  /**
   * The subclass finds this view by id and never writes to it, so the caller supplies its image.
   */
  @NonNull
  public final android.widget.ImageView imgRecyclerMenu;

  @Bindable
  protected id.co.lorridex.gitsutils.data.model.ItemNavMenus mItem;

  /**
   * The subclass reads this field when the row is clicked; while it is null, clicks are ignored.
   */
  @Bindable
  protected id.gits.gitsmvvmkotlin.main.home.NavMenusAdapter.NavMenusListener mListener;

  /**
   * The position handed to the listener on click. The subclass does not show it in any view, so it
   * defaults to 0 until setPos runs.
   */
  @Bindable
  protected int mPos;

  /**
   * Takes the image view the subclass found in the inflated layout and keeps it final.
   */
  protected ItemNavMenusBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgRecyclerMenu
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRecyclerMenu = imgRecyclerMenu;
  }

  public abstract void setItem(@Nullable id.co.lorridex.gitsutils.data.model.ItemNavMenus item);

  @Nullable
  public id.co.lorridex.gitsutils.data.model.ItemNavMenus getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable id.gits.gitsmvvmkotlin.main.home.NavMenusAdapter.NavMenusListener listener);

  @Nullable
  public id.gits.gitsmvvmkotlin.main.home.NavMenusAdapter.NavMenusListener getListener() {
    return mListener;
  }

  /**
   * The subclass stores the position and flags it, but redraws nothing for it, since only the
   * click reads it.
   */
  public abstract void setPos(int pos);

  public int getPos() {
    return mPos;
  }

  @NonNull
  public static ItemNavMenusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNavMenusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNavMenusBinding>inflateInternal(inflater, R.layout.item_nav_menus, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNavMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNavMenusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated row is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemNavMenusBinding>inflateInternal(inflater, R.layout.item_nav_menus, null, false, component);
  }

  /**
   * For an existing view inflated from item_nav_menus; the layout id ties the binding to it.
   */
  public static ItemNavMenusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNavMenusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNavMenusBinding)bind(component, view, R.layout.item_nav_menus);
  }
}
