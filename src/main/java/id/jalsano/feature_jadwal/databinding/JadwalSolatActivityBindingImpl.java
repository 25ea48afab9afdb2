/*
 * Concrete binding for jadwal_solat_activity. It locates each view by id or by tag, hands the
 * views to the base constructor, and then manages rebinding state. The class keeps no variables or
 * observable fields, so the rebinding cycle only sets and clears dirty flags. The constructor
 * calls invalidateAll, which marks the binding dirty and requests a rebind; executeBindings later
 * clears the flags. Every access to mDirtyFlags is synchronized on this object.
 */
package id.jalsano.feature_jadwal.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.jalsano.feature_jadwal.R;

public class JadwalSolatActivityBindingImpl extends JadwalSolatActivityBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because the
    // root RelativeLayout and the LinearLayout are taken from their tags instead.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.statelayout, 2);
    sViewsWithIds.put(R.id.img_jadwalSolat_header, 3);
    sViewsWithIds.put(R.id.txt_jadwalSolat_headerAddress, 4);
    sViewsWithIds.put(R.id.txt_jadwalSolat_headerName, 5);
    sViewsWithIds.put(R.id.txt_jadwalSolat_headerTime, 6);
    sViewsWithIds.put(R.id.txt_jadwalSolat_headerTimeLocale, 7);
    sViewsWithIds.put(R.id.txt_jadwalSolat_headerCountdown, 8);
    sViewsWithIds.put(R.id.img_jadwalSolat_prevSchedule, 9);
    sViewsWithIds.put(R.id.lin_jadwalSolat_dateContainer, 10);
    sViewsWithIds.put(R.id.txt_jadwalSolat_dateMasehi, 11);
    sViewsWithIds.put(R.id.txt_jadwalSolat_dateHijr, 12);
    sViewsWithIds.put(R.id.img_jadwalSolat_nextSchedule, 13);
    sViewsWithIds.put(R.id.recycler_jadwalSolat, 14);
    sViewsWithIds.put(R.id.statelayoutJadwal, 15);
    sViewsWithIds.put(R.id.adView, 16);
  }
  /**
   * Starts as -1L, with all bits set, so hasPendingBindings already reports true before
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public JadwalSolatActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the size of the bindings array: the 15 id slots 2 to 16 plus tagged slots 0 and 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private JadwalSolatActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[16]
        , (id.co.lorridex.gitsutils.widget.ImageView169) bindings[3]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.support.v7.widget.RecyclerView) bindings[14]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.gturedi.views.StatefulLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tags these two views were found by, now that their references are stored.
    this.linJadwalSolat.setTag(null);
    this.relJadwalSolat.setTag(null);
    // Associates this binding with the root view so the library can retrieve it from that view
    // later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the flags; with a single flag bit, 0x1L is the full dirty state.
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
    // Accepts any id and stores nothing, since the class holds no variable fields.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a change to act
    // on.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags in one locked step, so hasPendingBindings returns false
    // afterwards until the next invalidateAll.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
