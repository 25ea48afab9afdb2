/*
 * Abstract binding for the jadwal_solat_item layout that exposes four of its views as final fields
 * and holds two bindable strings, title and time. Subclasses must implement setTitle and setTime,
 * while the getters here just return the stored values. Static inflate and bind overloads mirror
 * those of the activity binding. Forms without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them end in ViewDataBinding calls keyed by
 * R.layout.jadwal_solat_item.
 */
package id.jalsano.feature_jadwal.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;

public abstract class JadwalSolatItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imgJadwalSoundOff;
  @NonNull
  public final FrameLayout imgJadwalSoundOn;
  @NonNull
  public final FrameLayout imgJadwalVibrate;
  @NonNull
  public final Switch switchJadwalSolat;
  @Bindable
  protected String mTitle;
  @Bindable
  protected String mTime;

  /**
   * The views arrive already looked up. The three FrameLayouts share a type, so their argument
   * order must match the field they are meant for.
   */
  protected JadwalSolatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imgJadwalSoundOff, FrameLayout imgJadwalSoundOn, FrameLayout imgJadwalVibrate,
      Switch switchJadwalSolat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgJadwalSoundOff = imgJadwalSoundOff;
    this.imgJadwalSoundOn = imgJadwalSoundOn;
    this.imgJadwalVibrate = imgJadwalVibrate;
    this.switchJadwalSolat = switchJadwalSolat;
  }

  /**
   * Declared abstract: this class only provides the storage field and the getter.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last value stored in mTitle, or null before any assignment.
    return mTitle;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    // Returns the last value stored in mTime, or null before any assignment.
    return mTime;
  }

  @NonNull
  public static JadwalSolatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.jadwal_solat_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static JadwalSolatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JadwalSolatItemBinding>inflateInternal(inflater, id.jalsano.feature_jadwal.R.layout.jadwal_solat_item, root, attachToRoot, component);
  }

  @NonNull
  public static JadwalSolatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.jadwal_solat_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static JadwalSolatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<JadwalSolatItemBinding>inflateInternal(inflater, id.jalsano.feature_jadwal.R.layout.jadwal_solat_item, null, false, component);
  }

  public static JadwalSolatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static JadwalSolatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on DataBinderMapperImpl building JadwalSolatItemBindingImpl for this layout
    // id. A tag other than layout/jadwal_solat_item_0 throws IllegalArgumentException there.
    return (JadwalSolatItemBinding)bind(component, view, id.jalsano.feature_jadwal.R.layout.jadwal_solat_item);
  }
}
