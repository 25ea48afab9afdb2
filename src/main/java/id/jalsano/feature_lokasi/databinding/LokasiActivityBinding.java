/*
 * Typed, non-null fields for the twelve views with ids in the lokasi_activity layout, set once by
 * the protected constructor that LokasiActivityBindingImpl calls with the views it found. The
 * static inflate overloads all reach ViewDataBinding.inflateInternal with the lokasi_activity
 * layout id. bind wraps an already inflated root and goes through the module's mapper, which
 * checks the root's tag. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package id.jalsano.feature_lokasi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

public abstract class LokasiActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLokasiSubmit;

  /**
   * Typed as a TextView, whatever its name suggests, so only TextView methods apply.
   */
  @NonNull
  public final TextView imgLokasiLocation;

  /**
   * Two containers, one per spinner row; their fields follow the same pairing as the progress bars
   * and spinners below.
   */
  @NonNull
  public final LinearLayout linProvincesContainer;

  @NonNull
  public final LinearLayout linRegencysContainer;

  @NonNull
  public final ProgressBar progressProvinces;

  @NonNull
  public final ProgressBar progressRegencys;

  @NonNull
  public final Spinner spinnerProvinces;

  @NonNull
  public final Spinner spinnerRegencys;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtLokasiCompassNotFound;

  @NonNull
  public final TextView txtLokasiRegencyPlaceholder;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * _localFieldCount counts observed objects, and the twelve views follow in the order the
   * subclass passes them.
   */
  protected LokasiActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLokasiSubmit,
      TextView imgLokasiLocation,
      LinearLayout linProvincesContainer,
      LinearLayout linRegencysContainer,
      ProgressBar progressProvinces,
      ProgressBar progressRegencys,
      Spinner spinnerProvinces,
      Spinner spinnerRegencys,
      Toolbar toolbar,
      TextView txtLokasiCompassNotFound,
      TextView txtLokasiRegencyPlaceholder,
      TextView txtToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLokasiSubmit = btnLokasiSubmit;
    this.imgLokasiLocation = imgLokasiLocation;
    this.linProvincesContainer = linProvincesContainer;
    this.linRegencysContainer = linRegencysContainer;
    this.progressProvinces = progressProvinces;
    this.progressRegencys = progressRegencys;
    this.spinnerProvinces = spinnerProvinces;
    this.spinnerRegencys = spinnerRegencys;
    this.toolbar = toolbar;
    this.txtLokasiCompassNotFound = txtLokasiCompassNotFound;
    this.txtLokasiRegencyPlaceholder = txtLokasiRegencyPlaceholder;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @NonNull
  public static LokasiActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params; with attachToRoot true the inflated tree is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LokasiActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LokasiActivityBinding>inflateInternal(inflater, id.jalsano.feature_lokasi.R.layout.lokasi_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LokasiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LokasiActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved and nothing is
    // attached.
    return ViewDataBinding.<LokasiActivityBinding>inflateInternal(inflater, id.jalsano.feature_lokasi.R.layout.lokasi_activity, null, false, component);
  }

  /**
   * The view must be a lokasi_activity root; the mapper throws for a missing or different tag.
   */
  public static LokasiActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LokasiActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns a LokasiActivityBindingImpl for this layout id.
    return (LokasiActivityBinding)bind(component, view, id.jalsano.feature_lokasi.R.layout.lokasi_activity);
  }
}
