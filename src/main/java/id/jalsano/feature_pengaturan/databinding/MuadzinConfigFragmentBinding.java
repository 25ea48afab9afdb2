/*
 * Typed binding for the muadzin_config_fragment layout, exposing its RecyclerView. The inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those inflate the layout resource through ViewDataBinding.inflateInternal. bind wraps
 * a view that is already inflated, keyed by the same layout id. MuadzinConfigFragmentBindingImpl
 * supplies the field, passing the root view itself as recMuadzinConfig.
 */
package id.jalsano.feature_pengaturan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

public abstract class MuadzinConfigFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the Impl fills it with the root view taken from slot 0.
   */
  @NonNull
  public final RecyclerView recMuadzinConfig;

  /**
   * The Impl passes 0 for _localFieldCount.
   */
  protected MuadzinConfigFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recMuadzinConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recMuadzinConfig = recMuadzinConfig;
  }

  @NonNull
  public static MuadzinConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MuadzinConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MuadzinConfigFragmentBinding>inflateInternal(inflater, id.jalsano.feature_pengaturan.R.layout.muadzin_config_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MuadzinConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MuadzinConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<MuadzinConfigFragmentBinding>inflateInternal(inflater, id.jalsano.feature_pengaturan.R.layout.muadzin_config_fragment, null, false, component);
  }

  public static MuadzinConfigFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MuadzinConfigFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's bind result for this layout id to this type.
    return (MuadzinConfigFragmentBinding)bind(component, view, id.jalsano.feature_pengaturan.R.layout.muadzin_config_fragment);
  }
}
