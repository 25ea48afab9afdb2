/*
 * Concrete binding for pengaturan_fragment. Its id table gives the switch slot 1 and the container
 * slot 2. mapBindings fills three slots from the root, and the constructor passes slot 2 and then
 * slot 1 to the superclass before marking everything dirty. No variables are bound, so
 * executeBindings just clears the flags.
 */
package id.jalsano.feature_pengaturan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PengaturanFragmentBindingImpl extends PengaturanFragmentBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is not in the table, and mapBindings is sized 3 so that slots 1 and 2 fit.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(id.jalsano.feature_pengaturan.R.id.switch_pengaturan, 1);
    sViewsWithIds.put(id.jalsano.feature_pengaturan.R.id.lin_pengaturan_muadzinConfigContainer, 2);
  }

  /**
   * Holds -1 until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public PengaturanFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PengaturanFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.Switch) bindings[1]
        );
    setRootTag(root);
    // Leaves exactly one rebind pending after construction.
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
        // Reset under the lock, so hasPendingBindings reports false afterwards until the next
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
