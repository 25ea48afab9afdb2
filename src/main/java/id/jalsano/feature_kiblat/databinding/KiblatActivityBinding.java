/*
 * Gives typed, non-null fields for the ten views with ids in the kiblat_activity layout, plus
 * static ways to get a binding for it. The fields are set once by the protected constructor, which
 * KiblatActivityBindingImpl calls with views it found in the inflated tree. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the layout id. bind goes to the base bind, which
 * checks the root's tag through the module's mapper. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package id.jalsano.feature_kiblat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;

public abstract class KiblatActivityBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imgKiblatKabahDirection;

  @NonNull
  public final ImageView imgKiblatKalibrasi;

  @NonNull
  public final ImageView imgKiblatNormalDirection;

  @NonNull
  public final RelativeLayout relKiblatKalibrasi;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtKiblatAddressDetail;

  @NonNull
  public final TextView txtKiblatCompassNotFound;

  @NonNull
  public final TextView txtKiblatKabahDegree;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * _localFieldCount is the number of observable objects the binding watches; the subclass passes
   * 0.
   */
  protected KiblatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView,
      ImageView imgKiblatKabahDirection,
      ImageView imgKiblatKalibrasi,
      ImageView imgKiblatNormalDirection,
      RelativeLayout relKiblatKalibrasi,
      Toolbar toolbar,
      TextView txtKiblatAddressDetail,
      TextView txtKiblatCompassNotFound,
      TextView txtKiblatKabahDegree,
      TextView txtToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.imgKiblatKabahDirection = imgKiblatKabahDirection;
    this.imgKiblatKalibrasi = imgKiblatKalibrasi;
    this.imgKiblatNormalDirection = imgKiblatNormalDirection;
    this.relKiblatKalibrasi = relKiblatKalibrasi;
    this.toolbar = toolbar;
    this.txtKiblatAddressDetail = txtKiblatAddressDetail;
    this.txtKiblatCompassNotFound = txtKiblatCompassNotFound;
    this.txtKiblatKabahDegree = txtKiblatKabahDegree;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @NonNull
  public static KiblatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params; with attachToRoot true the inflated tree is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KiblatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KiblatActivityBinding>inflateInternal(inflater, id.jalsano.feature_kiblat.R.layout.kiblat_activity, root, attachToRoot, component);
  }

  @NonNull
  public static KiblatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the layout's root element are not resolved against one,
    // and the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KiblatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<KiblatActivityBinding>inflateInternal(inflater, id.jalsano.feature_kiblat.R.layout.kiblat_activity, null, false, component);
  }

  /**
   * The view must be the root of a kiblat_activity layout; DataBinderMapperImpl throws when it has
   * no tag or a different one.
   */
  public static KiblatActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KiblatActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds a KiblatActivityBindingImpl for this layout id.
    return (KiblatActivityBinding)bind(component, view, id.jalsano.feature_kiblat.R.layout.kiblat_activity);
  }
}
