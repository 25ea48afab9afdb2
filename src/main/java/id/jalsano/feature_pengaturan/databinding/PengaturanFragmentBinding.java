/*
 * Typed binding for pengaturan_fragment, exposing the Switch and the LinearLayout that holds the
 * muadzin config. The inflate overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those inflate the layout
 * resource through ViewDataBinding.inflateInternal. bind wraps a view that is already inflated,
 * keyed by the same layout id. PengaturanFragmentBindingImpl fills both fields from its mapped
 * slots.
 */
package id.jalsano.feature_pengaturan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

public abstract class PengaturanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linPengaturanMuadzinConfigContainer;

  @NonNull
  public final Switch switchPengaturan;

  /**
   * The container comes before the switch here; the Impl passes slot 2 and then slot 1 to match
   * this order.
   */
  protected PengaturanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linPengaturanMuadzinConfigContainer,
      Switch switchPengaturan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linPengaturanMuadzinConfigContainer = linPengaturanMuadzinConfigContainer;
    this.switchPengaturan = switchPengaturan;
  }

  @NonNull
  public static PengaturanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, then inflates through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PengaturanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PengaturanFragmentBinding>inflateInternal(inflater, id.jalsano.feature_pengaturan.R.layout.pengaturan_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PengaturanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PengaturanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not yet in any
    // container.
    return ViewDataBinding.<PengaturanFragmentBinding>inflateInternal(inflater, id.jalsano.feature_pengaturan.R.layout.pengaturan_fragment, null, false, component);
  }

  public static PengaturanFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PengaturanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's bind result for this layout id to this type.
    return (PengaturanFragmentBinding)bind(component, view, id.jalsano.feature_pengaturan.R.layout.pengaturan_fragment);
  }
}
