/*
 * Concrete binding for muadzin_config_fragment, whose only bound view is the root RecyclerView.
 * The public constructor maps a single slot with no id table and no includes, then hands slot 0 to
 * the superclass. It then clears the root's tag, attaches the binding to the root and marks itself
 * dirty. With no variables, executeBindings only resets the dirty flags.
 */
package id.jalsano.feature_pengaturan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class MuadzinConfigFragmentBindingImpl extends MuadzinConfigFragmentBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id table is needed, because the RecyclerView is reached as the root in slot 0 rather than
    // by id.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public MuadzinConfigFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private MuadzinConfigFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[0]
        );
    // Clears the plain tag that mapBindings read, before setRootTag attaches this binding to the
    // root.
    this.recMuadzinConfig.setTag(null);
    setRootTag(root);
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
    // Accepts any id, ignores the value and still returns true.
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
        mDirtyFlags = 0;
    }
  }
}
