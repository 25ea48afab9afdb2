/*
 * Typed handle for the home_fragment layout. It exposes the prayer schedule card and its header
 * text views, the header image and progress bar, four recycler lists, the pager with its indicator
 * row and the swipe-refresh container as final fields. Two bindable references, a user action
 * listener and a view model, sit in protected fields. The subclass implements the abstract
 * setters, which record the change and schedule a rebind, while the getters only return the
 * fields. Callers get an instance from inflate or bind, which find the concrete class through the
 * data binding framework by layout id.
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

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.CardView cardJadwalSholat;

  @NonNull
  public final android.widget.ImageView ivHeaderAdzan;

  @NonNull
  public final android.widget.LinearLayout linVpIndicator;

  @NonNull
  public final android.widget.ProgressBar pbHeaderAdzan;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerHafizh;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerNavMenus;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerNews;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerUstadz;

  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swipeHome;

  @NonNull
  public final android.widget.TextView txtJadwalSolatHeaderAddress;

  @NonNull
  public final android.widget.TextView txtJadwalSolatHeaderCountdown;

  @NonNull
  public final android.widget.TextView txtJadwalSolatHeaderName;

  @NonNull
  public final android.widget.TextView txtJadwalSolatHeaderTime;

  @NonNull
  public final android.support.v4.view.ViewPager viewpagerHome;

  /**
   * Click handlers in the subclass read this field when a click happens, so a listener set later
   * still takes effect, and while it is null those clicks do nothing.
   */
  @Bindable
  protected id.gits.gitsmvvmkotlin.main.home.HomeUserActionListener mListener;

  /**
   * Written by the subclass setVm and returned by getVm.
   */
  @Bindable
  protected id.gits.gitsmvvmkotlin.main.home.HomeViewModel mVm;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.CardView cardJadwalSholat
      , android.widget.ImageView ivHeaderAdzan
      , android.widget.LinearLayout linVpIndicator
      , android.widget.ProgressBar pbHeaderAdzan
      , android.support.v7.widget.RecyclerView recyclerHafizh
      , android.support.v7.widget.RecyclerView recyclerNavMenus
      , android.support.v7.widget.RecyclerView recyclerNews
      , android.support.v7.widget.RecyclerView recyclerUstadz
      , android.support.v4.widget.SwipeRefreshLayout swipeHome
      , android.widget.TextView txtJadwalSolatHeaderAddress
      , android.widget.TextView txtJadwalSolatHeaderCountdown
      , android.widget.TextView txtJadwalSolatHeaderName
      , android.widget.TextView txtJadwalSolatHeaderTime
      , android.support.v4.view.ViewPager viewpagerHome
      ) {
    // Each view reference is assigned once here and stays fixed for the life of the binding, since
    // the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardJadwalSholat = cardJadwalSholat;
    this.ivHeaderAdzan = ivHeaderAdzan;
    this.linVpIndicator = linVpIndicator;
    this.pbHeaderAdzan = pbHeaderAdzan;
    this.recyclerHafizh = recyclerHafizh;
    this.recyclerNavMenus = recyclerNavMenus;
    this.recyclerNews = recyclerNews;
    this.recyclerUstadz = recyclerUstadz;
    this.swipeHome = swipeHome;
    this.txtJadwalSolatHeaderAddress = txtJadwalSolatHeaderAddress;
    this.txtJadwalSolatHeaderCountdown = txtJadwalSolatHeaderCountdown;
    this.txtJadwalSolatHeaderName = txtJadwalSolatHeaderName;
    this.txtJadwalSolatHeaderTime = txtJadwalSolatHeaderTime;
    this.viewpagerHome = viewpagerHome;
  }

  /**
   * Implemented by the subclass so that setting the listener also notifies observers of
   * BR.listener and requests a rebind.
   */
  public abstract void setListener(@Nullable id.gits.gitsmvvmkotlin.main.home.HomeUserActionListener listener);

  @Nullable
  public id.gits.gitsmvvmkotlin.main.home.HomeUserActionListener getListener() {
    return mListener;
  }

  /**
   * Implemented by the subclass so that setting the view model notifies observers of BR.vm and
   * requests a rebind.
   */
  public abstract void setVm(@Nullable id.gits.gitsmvvmkotlin.main.home.HomeViewModel vm);

  @Nullable
  public id.gits.gitsmvvmkotlin.main.home.HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal finds the binding class for home_fragment; attachToRoot has the usual
    // LayoutInflater meaning.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no container layout params.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from home_fragment, because the lookup uses that layout id.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
