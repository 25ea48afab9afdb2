/*
 * Fills the title and time text views of an item layout from two string variables and hands the
 * layout's other views with ids to JadwalSolatItemBinding. Each setter stores its value, sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the lock
 * and rewrites only the texts whose own bit, or the all bit, is set. The bits are 0x1 for title,
 * 0x2 for time and 0x4 for everything.
 */
package id.jalsano.feature_jadwal.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.jalsano.feature_jadwal.R;

public class JadwalSolatItemBindingImpl extends JadwalSolatItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 (root), 1 (title) and 2 (time) are found by their tags; the rest by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 3 to 6 for the views that are found by id.
        sViewsWithIds.put(R.id.img_jadwal_soundOn, 3);
        sViewsWithIds.put(R.id.img_jadwal_soundOff, 4);
        sViewsWithIds.put(R.id.img_jadwal_vibrate, 5);
        sViewsWithIds.put(R.id.switch_jadwalSolat, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public JadwalSolatItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one above the highest slot number 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private JadwalSolatItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Switch) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served mapBindings to find this view; clearing it leaves the tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        // Marks everything dirty so the first pass writes both texts even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the all bit 0x4 on its own covers title and time
                // through the 0x5 and 0x6 tests in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Returns false for any other variable id, so the caller learns it was not taken. A value
        // that is not a String throws ClassCastException at the cast.
        if (id.jalsano.feature_jadwal.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (id.jalsano.feature_jadwal.BR.time == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The value is stored before the bit is set, so a pass that sees the bit also sees the
        // value. requestRebind schedules executeBindings rather than running it at once.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(id.jalsano.feature_jadwal.BR.title);
        super.requestRebind();
    }

    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(id.jalsano.feature_jadwal.BR.time);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are taken and cleared under the lock, a setter that runs during
            // this pass sets its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String time = mTime;

        // Worked case: after setTitle alone the flags are 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is zero, so only the title view is rewritten. After invalidateAll, 0x4 matches both
        // tests.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
