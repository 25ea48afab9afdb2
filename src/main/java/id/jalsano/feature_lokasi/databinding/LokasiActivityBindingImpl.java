/*
 * Binds the view tree of the lokasi layout to the typed view fields of LokasiActivityBinding. The
 * static id table gives each view that has an id a slot number. mapBindings fills a 13-slot array
 * from the root, and the private constructor casts slots 1 to 12 into the superclass fields in
 * that constructor's parameter order. The only state is the dirty flags: invalidateAll sets them
 * and requests a rebind, and executeBindings clears them without touching any view.
 */
package id.jalsano.feature_lokasi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LokasiActivityBindingImpl extends LokasiActivityBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 12 are the indexes the private constructor reads back, and the array from
    // mapBindings has 13 entries, so index 12 is in range.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(id.jalsano.feature_lokasi.R.id.toolbar, 1);
    sViewsWithIds.put(id.jalsano.feature_lokasi.R.id.txt_toolbar_title, 2);
    sViewsWithIds.put(id.jalsano.feature_lokasi.R.id.txt_lokasi_compassNotFound, 3);
    sViewsWithIds.put(id.jalsano.feature_lokasi.R.id.img_lokasi_location, 4);
    sViewsWithIds.put(id.jalsano.feature_lokasi.R.id.lin_provinces_container, 5);
    sViewsWithIds.put(id.jalsano.feature_lokasi.R.id.spinner_provinces, 6);
    sViewsWithIds.put(id.jalsano.feature_lokasi.R.id.progressProvinces, 7);
    sViewsWithIds.put(id.jalsano.feature_lokasi.R.id.lin_regencys_container, 8);
    sViewsWithIds.put(id.jalsano.feature_lokasi.R.id.spinner_regencys, 9);
    sViewsWithIds.put(id.jalsano.feature_lokasi.R.id.txt_lokasi_regencyPlaceholder, 10);
    sViewsWithIds.put(id.jalsano.feature_lokasi.R.id.progressRegencys, 11);
    sViewsWithIds.put(id.jalsano.feature_lokasi.R.id.btn_lokasi_submit, 12);
  }

  /**
   * Starts with every bit set (-1) until the constructor's invalidateAll sets it to 0x1, so
   * hasPendingBindings reports true from construction on.
   */
  private long mDirtyFlags = -1L;

  public LokasiActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private LokasiActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order. For example, slot 12
    // (the submit button) comes first, the toolbar from slot 1 is ninth, and slot 4
    // (img_lokasi_location) is cast to TextView.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.ProgressBar) bindings[11]
        , (android.widget.Spinner) bindings[6]
        , (android.widget.Spinner) bindings[9]
        , (android.support.v7.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        );
    setRootTag(root);
    // Leaves the binding dirty and schedules its first rebind, so executeBindings runs once even
    // though no view depends on a variable.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags rather than ORing into them, since 0x1 is the only flag this
        // binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use to write, so a
    // half-finished reset is never seen.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores the value for any id and still reports it as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and resets the flags together under the lock; no view is updated afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
