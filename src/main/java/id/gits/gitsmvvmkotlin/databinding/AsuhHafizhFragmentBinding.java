/*
 * Typed handle for the asuh_hafizh_fragment layout, holding its recycler list, swipe-refresh
 * container, included toolbar binding and a bindable view model reference. Callers get an instance
 * from inflate or bind, which pass the layout id to the data binding framework. The framework
 * returns the concrete subclass that fills these fields and implements setVm. The setter is
 * abstract so the subclass can mark the view model dirty and schedule a rebind, while getVm only
 * reads the protected field.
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

public abstract class AsuhHafizhFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerAsuh;

  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swipeAsuh;

  @NonNull
  public final ToolbarGeneralLayoutBinding toolbar;

  /**
   * Written only by the subclass setter and read back through getVm and the binding pass; it may
   * be null.
   */
  @Bindable
  protected id.gits.gitsmvvmkotlin.main.asuh.AsuhHafizhViewModel mVm;

  protected AsuhHafizhFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.RecyclerView recyclerAsuh
      , android.support.v4.widget.SwipeRefreshLayout swipeAsuh
      , ToolbarGeneralLayoutBinding toolbar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerAsuh = recyclerAsuh;
    this.swipeAsuh = swipeAsuh;
    this.toolbar = toolbar;
    // Links the included toolbar binding to this one, so rebind requests raised by the toolbar go
    // through this binding rather than running on their own.
    setContainedBinding(this.toolbar);
  }

  public abstract void setVm(@Nullable id.gits.gitsmvvmkotlin.main.asuh.AsuhHafizhViewModel vm);

  @Nullable
  public id.gits.gitsmvvmkotlin.main.asuh.AsuhHafizhViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AsuhHafizhFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil; the four-argument overload
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsuhHafizhFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding class registered for it;
    // attachToRoot has the usual LayoutInflater meaning.
    return ViewDataBinding.<AsuhHafizhFragmentBinding>inflateInternal(inflater, R.layout.asuh_hafizh_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AsuhHafizhFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsuhHafizhFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root gets no layout params from a
    // container.
    return ViewDataBinding.<AsuhHafizhFragmentBinding>inflateInternal(inflater, R.layout.asuh_hafizh_fragment, null, false, component);
  }

  public static AsuhHafizhFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AsuhHafizhFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // asuh_hafizh_fragment, because the lookup uses that layout id.
    return (AsuhHafizhFragmentBinding)bind(component, view, R.layout.asuh_hafizh_fragment);
  }
}
