/*
 * Connects the konfig_audio_activity layout's two buttons to KonfigAudioActivityBinding, with no
 * variables. mapBindings puts btn_play in slot 1 and btn_ringtone in slot 2 by the numbers in
 * sViewsWithIds. The constructor casts and forwards those slots, then schedules one empty pass.
 */
package id.jalsano.feature_konfig_audio.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class KonfigAudioActivityBindingImpl extends KonfigAudioActivityBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(id.jalsano.feature_konfig_audio.R.id.btn_play, 1);
    sViewsWithIds.put(id.jalsano.feature_konfig_audio.R.id.btn_ringtone, 2);
  }

  /**
   * All bits set at first; invalidateAll replaces this with 0x1.
   */
  private long mDirtyFlags = -1L;

  public KonfigAudioActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root at 0 and the two buttons at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private KonfigAudioActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        );
    setRootTag(root);
    // Leaves a pending pass that executeBindings clears.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Resetting the flags is all the pass does, which makes hasPendingBindings false.
        mDirtyFlags = 0;
    }
  }
}
