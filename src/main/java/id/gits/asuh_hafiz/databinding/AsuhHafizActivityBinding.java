/*
 * Gives typed access to the views of the asuh_hafiz_activity layout. The toolbar and the title
 * text view are final fields, set once through the constructor by the subclass that maps the
 * inflated views. Every static inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.asuh_hafiz_activity. The shorter overloads
 * fill in DataBindingUtil's default component.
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

public abstract class AsuhHafizActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.Toolbar detailHafizToolbar;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * binding tracks. The subclass passes 0 because nothing in this layout is observed.
   */
  protected AsuhHafizActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.Toolbar detailHafizToolbar,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailHafizToolbar = detailHafizToolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AsuhHafizActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsuhHafizActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. root and attachToRoot act as in
    // LayoutInflater.inflate, so passing true adds the inflated tree to root.
    return ViewDataBinding.<AsuhHafizActivityBinding>inflateInternal(inflater, R.layout.asuh_hafiz_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AsuhHafizActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsuhHafizActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<AsuhHafizActivityBinding>inflateInternal(inflater, R.layout.asuh_hafiz_activity, null, false, component);
  }

  public static AsuhHafizActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AsuhHafizActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AsuhHafizActivityBinding)bind(component, view, R.layout.asuh_hafiz_activity);
  }
}
