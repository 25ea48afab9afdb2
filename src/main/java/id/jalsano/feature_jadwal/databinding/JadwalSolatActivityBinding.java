/*
 * Abstract binding for the jadwal_solat_activity layout that exposes seventeen of its views as
 * public final fields, so callers reach them without findViewById. The constructor receives the
 * views already looked up and in a fixed order, which the implementing subclass supplies. The
 * static inflate overloads build the view tree through ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads wrap an existing view. Each overload without a component
 * argument forwards to its sibling with DataBindingUtil.getDefaultComponent().
 */
package id.jalsano.feature_jadwal.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.gturedi.views.StatefulLayout;

import id.co.lorridex.gitsutils.widget.ImageView169;

public abstract class JadwalSolatActivityBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so the references stay fixed for
   * the life of the binding.
   */
  @NonNull
  public final AdView adView;
  @NonNull
  public final ImageView169 imgJadwalSolatHeader;
  @NonNull
  public final FrameLayout imgJadwalSolatNextSchedule;
  @NonNull
  public final FrameLayout imgJadwalSolatPrevSchedule;
  @NonNull
  public final LinearLayout linJadwalSolat;
  @NonNull
  public final LinearLayout linJadwalSolatDateContainer;
  @NonNull
  public final RecyclerView recyclerJadwalSolat;
  @NonNull
  public final RelativeLayout relJadwalSolat;
  /**
   * statelayout is a StatefulLayout while statelayoutJadwal is a ProgressBar; only the types, not
   * the similar names, tell them apart.
   */
  @NonNull
  public final StatefulLayout statelayout;
  @NonNull
  public final ProgressBar statelayoutJadwal;
  @NonNull
  public final TextView txtJadwalSolatDateHijr;
  @NonNull
  public final TextView txtJadwalSolatDateMasehi;
  @NonNull
  public final TextView txtJadwalSolatHeaderAddress;
  @NonNull
  public final TextView txtJadwalSolatHeaderCountdown;
  @NonNull
  public final TextView txtJadwalSolatHeaderName;
  @NonNull
  public final TextView txtJadwalSolatHeaderTime;
  @NonNull
  public final TextView txtJadwalSolatHeaderTimeLocale;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The arguments after
   * it must follow the field order exactly: several share a type (seven TextViews, two
   * FrameLayouts, two LinearLayouts), so a swapped pair would still compile but point fields at
   * the wrong views.
   */
  protected JadwalSolatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageView169 imgJadwalSolatHeader, FrameLayout imgJadwalSolatNextSchedule,
      FrameLayout imgJadwalSolatPrevSchedule, LinearLayout linJadwalSolat,
      LinearLayout linJadwalSolatDateContainer, RecyclerView recyclerJadwalSolat,
      RelativeLayout relJadwalSolat, StatefulLayout statelayout, ProgressBar statelayoutJadwal,
      TextView txtJadwalSolatDateHijr, TextView txtJadwalSolatDateMasehi,
      TextView txtJadwalSolatHeaderAddress, TextView txtJadwalSolatHeaderCountdown,
      TextView txtJadwalSolatHeaderName, TextView txtJadwalSolatHeaderTime,
      TextView txtJadwalSolatHeaderTimeLocale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.imgJadwalSolatHeader = imgJadwalSolatHeader;
    this.imgJadwalSolatNextSchedule = imgJadwalSolatNextSchedule;
    this.imgJadwalSolatPrevSchedule = imgJadwalSolatPrevSchedule;
    this.linJadwalSolat = linJadwalSolat;
    this.linJadwalSolatDateContainer = linJadwalSolatDateContainer;
    this.recyclerJadwalSolat = recyclerJadwalSolat;
    this.relJadwalSolat = relJadwalSolat;
    this.statelayout = statelayout;
    this.statelayoutJadwal = statelayoutJadwal;
    this.txtJadwalSolatDateHijr = txtJadwalSolatDateHijr;
    this.txtJadwalSolatDateMasehi = txtJadwalSolatDateMasehi;
    this.txtJadwalSolatHeaderAddress = txtJadwalSolatHeaderAddress;
    this.txtJadwalSolatHeaderCountdown = txtJadwalSolatHeaderCountdown;
    this.txtJadwalSolatHeaderName = txtJadwalSolatHeaderName;
    this.txtJadwalSolatHeaderTime = txtJadwalSolatHeaderTime;
    this.txtJadwalSolatHeaderTimeLocale = txtJadwalSolatHeaderTimeLocale;
  }

  @NonNull
  public static JadwalSolatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.jadwal_solat_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static JadwalSolatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever binding the library resolves for this layout id. With this module's
    // DataBinderMapperImpl, that is JadwalSolatActivityBindingImpl when the root tag matches.
    return ViewDataBinding.<JadwalSolatActivityBinding>inflateInternal(inflater, id.jalsano.feature_jadwal.R.layout.jadwal_solat_activity, root, attachToRoot, component);
  }

  @NonNull
  public static JadwalSolatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.jadwal_solat_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static JadwalSolatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is not attached and its XML layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<JadwalSolatActivityBinding>inflateInternal(inflater, id.jalsano.feature_jadwal.R.layout.jadwal_solat_activity, null, false, component);
  }

  public static JadwalSolatActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static JadwalSolatActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on DataBinderMapperImpl building JadwalSolatActivityBindingImpl for this
    // layout id. A view whose tag is not layout/jadwal_solat_activity_0 makes that lookup throw
    // IllegalArgumentException.
    return (JadwalSolatActivityBinding)bind(component, view, id.jalsano.feature_jadwal.R.layout.jadwal_solat_activity);
  }
}
