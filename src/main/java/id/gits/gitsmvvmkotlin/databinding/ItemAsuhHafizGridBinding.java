/*
 * Binds the item_asuh_hafiz_grid layout to an ItemHafizh value and an AsuhHafizListener, and
 * exposes the layout's image view directly. The static inflate and bind methods create or attach
 * an instance. Each plain variant forwards to the deprecated component variant, passing
 * DataBindingUtil's default component. The concrete subclass supplies the setters, which store the
 * two variables and schedule a rebind.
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

public abstract class ItemAsuhHafizGridBinding extends ViewDataBinding {
  /**
   * The subclass finds this view by its id and never writes to it, so callers must set its image
   * themselves.
   */
  @NonNull
  public final android.widget.ImageView imgvPicture;

  /**
   * The subclass reads this field when rebinding the text views and again at click time; getItem
   * returns the value last set, which may be null.
   */
  @Bindable
  protected id.co.lorridex.gitsutils.data.model.ItemHafizh mItem;

  @Bindable
  protected id.gits.gitsmvvmkotlin.main.asuh.AsuhHafizAdapter.AsuhHafizListener mListener;

  /**
   * The subclass passes in the image view it located in the inflated layout, and this constructor
   * keeps it as a final field.
   */
  protected ItemAsuhHafizGridBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgvPicture
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvPicture = imgvPicture;
  }

  /**
   * In the subclass this stores the item, marks it dirty and requests a rebind, so the views
   * change only when the bindings next execute.
   */
  public abstract void setItem(@Nullable id.co.lorridex.gitsutils.data.model.ItemHafizh item);

  @Nullable
  public id.co.lorridex.gitsutils.data.model.ItemHafizh getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable id.gits.gitsmvvmkotlin.main.asuh.AsuhHafizAdapter.AsuhHafizListener listener);

  @Nullable
  public id.gits.gitsmvvmkotlin.main.asuh.AsuhHafizAdapter.AsuhHafizListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemAsuhHafizGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAsuhHafizGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAsuhHafizGridBinding>inflateInternal(inflater, R.layout.item_asuh_hafiz_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAsuhHafizGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAsuhHafizGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<ItemAsuhHafizGridBinding>inflateInternal(inflater, R.layout.item_asuh_hafiz_grid, null, false, component);
  }

  /**
   * Use this for a view already inflated from item_asuh_hafiz_grid; the layout id is passed so the
   * binding matches that layout.
   */
  public static ItemAsuhHafizGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAsuhHafizGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAsuhHafizGridBinding)bind(component, view, R.layout.item_asuh_hafiz_grid);
  }
}
