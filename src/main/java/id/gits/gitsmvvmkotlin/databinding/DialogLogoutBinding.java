/*
 * Typed handle for the dialog_logout layout that exposes its two buttons as final fields, so
 * callers can attach their own listeners. It declares no bindable variables, so an instance only
 * gives direct access to views. The static inflate and bind methods pass the layout id to the data
 * binding framework, which returns the concrete subclass that fills the fields.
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

public abstract class DialogLogoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnTidak;

  @NonNull
  public final android.widget.Button btnYa;

  protected DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnTidak
      , android.widget.Button btnYa
      ) {
    // The local field count comes from the subclass; the buttons are only stored here and are
    // never observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTidak = btnTidak;
    this.btnYa = btnYa;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; when attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the returned root is detached and gets no parent layout
    // params.
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, null, false, component);
  }

  public static DialogLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_logout, since the lookup uses
    // that layout id.
    return (DialogLogoutBinding)bind(component, view, R.layout.dialog_logout);
  }
}
