/*
 * Connects the kiblat_activity layout to KiblatActivityBinding without any variables or
 * expressions. mapBindings walks the root and puts each view listed in sViewsWithIds into the slot
 * given there, with slot 0 being the root. The private constructor casts the slots to their types
 * and passes them in the order the base constructor takes them. The dirty-flag methods keep the
 * usual rebind cycle, but executeBindings has no view to write.
 */
package id.jalsano.feature_kiblat.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class KiblatActivityBindingImpl extends KiblatActivityBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(id.jalsano.feature_kiblat.R.id.toolbar, 1);
    sViewsWithIds.put(id.jalsano.feature_kiblat.R.id.txt_toolbar_title, 2);
    sViewsWithIds.put(id.jalsano.feature_kiblat.R.id.txt_kiblat_compassNotFound, 3);
    sViewsWithIds.put(id.jalsano.feature_kiblat.R.id.txt_kiblat_addressDetail, 4);
    sViewsWithIds.put(id.jalsano.feature_kiblat.R.id.img_kiblat_normalDirection, 5);
    sViewsWithIds.put(id.jalsano.feature_kiblat.R.id.img_kiblat_kabahDirection, 6);
    sViewsWithIds.put(id.jalsano.feature_kiblat.R.id.img_kiblat_kalibrasi, 7);
    sViewsWithIds.put(id.jalsano.feature_kiblat.R.id.txt_kiblat_kabahDegree, 8);
    sViewsWithIds.put(id.jalsano.feature_kiblat.R.id.rel_kiblat_kalibrasi, 9);
    sViewsWithIds.put(id.jalsano.feature_kiblat.R.id.adView, 10);
  }

  /**
   * All bits set until invalidateAll narrows the value to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public KiblatActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root at 0 plus the ten id'd views at 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private KiblatActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.support.v7.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        );
    // Stores the binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Leaves a pending pass, so hasPendingBindings stays true until executeBindings has run.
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
        // Clearing the flags is the whole pass: it ends the pending state that hasPendingBindings
        // reports.
        mDirtyFlags = 0;
    }
  }
}
