/*
 * Typed, non-null access to the two buttons of the konfig_audio_activity layout, set once by the
 * protected constructor that KonfigAudioActivityBindingImpl calls. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal. bind wraps an already inflated root
 * through the module's mapper, which checks its tag.
 */
package id.jalsano.feature_konfig_audio.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public abstract class KonfigAudioActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnRingtone;

  /**
   * _localFieldCount counts observed objects; the subclass passes 0.
   */
  protected KonfigAudioActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPlay,
      Button btnRingtone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.btnRingtone = btnRingtone;
  }

  @NonNull
  public static KonfigAudioActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KonfigAudioActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KonfigAudioActivityBinding>inflateInternal(inflater, id.jalsano.feature_konfig_audio.R.layout.konfig_audio_activity, root, attachToRoot, component);
  }

  @NonNull
  public static KonfigAudioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KonfigAudioActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<KonfigAudioActivityBinding>inflateInternal(inflater, id.jalsano.feature_konfig_audio.R.layout.konfig_audio_activity, null, false, component);
  }

  /**
   * Throws from the mapper if the view is not a tagged konfig_audio_activity root.
   */
  public static KonfigAudioActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KonfigAudioActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (KonfigAudioActivityBinding)bind(component, view, id.jalsano.feature_konfig_audio.R.layout.konfig_audio_activity);
  }
}
