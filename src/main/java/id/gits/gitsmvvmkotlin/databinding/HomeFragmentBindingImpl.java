/*
 * Concrete binding for home_fragment that maps 17 view slots, creates four click handlers and
 * routes each click to whatever user action listener is current. Each handler holds a numeric
 * source id and calls back into _internalCallbackOnClick, which reads mListener at click time and
 * calls the listener method for that id. setListener and setVm set bits 0x1 and 0x2 and request a
 * rebind, but executeBindings acts only on bit 0x4, set by invalidateAll, to attach the handlers.
 * Later setter calls therefore change where a click goes without needing another pass.
 */
package id.gits.gitsmvvmkotlin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import id.gits.gitsmvvmkotlin.BR;
import id.gits.gitsmvvmkotlin.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding implements id.gits.gitsmvvmkotlin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Views with ids take slots 5 to 16. Slots 0 to 4 are the swipe layout, the schedule card
        // and three text views without ids, which mapBindings finds by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_header_adzan, 5);
        sViewsWithIds.put(R.id.txt_jadwalSolat_headerName, 6);
        sViewsWithIds.put(R.id.txt_jadwalSolat_headerTime, 7);
        sViewsWithIds.put(R.id.txt_jadwalSolat_headerCountdown, 8);
        sViewsWithIds.put(R.id.txt_jadwalSolat_headerAddress, 9);
        sViewsWithIds.put(R.id.pb_header_adzan, 10);
        sViewsWithIds.put(R.id.recycler_nav_menus, 11);
        sViewsWithIds.put(R.id.viewpager_home, 12);
        sViewsWithIds.put(R.id.lin_vp_indicator, 13);
        sViewsWithIds.put(R.id.recycler_hafizh, 14);
        sViewsWithIds.put(R.id.recycler_news, 15);
        sViewsWithIds.put(R.id.recycler_ustadz, 16);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HomeFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total slot count, so the array covers indices 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, so onFieldChange has no cases. Slot 0,
        // the SwipeRefreshLayout, is the layout root.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.support.v4.view.ViewPager) bindings[12]
            );
        // The three text views without ids are kept in private fields; their only use is to
        // receive click handlers.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Clears the mapping tags on the bound views; setRootTag then attaches this binding to the
        // root view.
        this.cardJadwalSholat.setTag(null);
        this.swipeHome.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new id.gits.gitsmvvmkotlin.generated.callback.OnClickListener(this, 1);
        mCallback2 = new id.gits.gitsmvvmkotlin.generated.callback.OnClickListener(this, 2);
        mCallback3 = new id.gits.gitsmvvmkotlin.generated.callback.OnClickListener(this, 3);
        mCallback4 = new id.gits.gitsmvvmkotlin.generated.callback.OnClickListener(this, 4);
        // Sets bit 0x4 so the first binding pass attaches the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing and so replaces the all-ones starting value; 0x4
                // is the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending, even the listener and view model bits, which the
            // pass then clears without touching views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // listener and vm are matched by BR id; any other id returns false and changes nothing. A
        // value of the wrong type fails the cast.
        if (BR.listener == variableId) {
            setListener((id.gits.gitsmvvmkotlin.main.home.HomeUserActionListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((id.gits.gitsmvvmkotlin.main.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable id.gits.gitsmvvmkotlin.main.home.HomeUserActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener; no view update depends on it, because the click handlers
            // read mListener when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setVm(@Nullable id.gits.gitsmvvmkotlin.main.home.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps bits set during the pass for the
            // next one. Example: setListener after the first pass leaves 0x1, and 0x1 & 0x4 = 0,
            // so the handlers stay as they are.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1
            this.cardJadwalSholat.setOnClickListener(mCallback1);
            // Handler 1 goes to the schedule card; handlers 2, 3 and 4 go to these text views in
            // slot order, matching the seeAllHafiz, seeAllNews and openSeeAllUstadz cases.
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id fixed when the handler was created; an id outside 1 to 4 does
        // nothing, and the clicked view argument is never read.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                id.gits.gitsmvvmkotlin.main.home.HomeUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // Copying mListener into a local before the null check means a setListener on
                // another thread cannot turn it null between the check and the call.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // With no listener set, a click on the schedule card is ignored.
                    listener.openJadwalSholatActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                id.gits.gitsmvvmkotlin.main.home.HomeUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // The same local-copy and null-check pattern as case 1 protects this call.
                    listener.seeAllHafiz();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                id.gits.gitsmvvmkotlin.main.home.HomeUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached only through handler 3; the value is a plain method call with no
                    // return.
                    listener.seeAllNews();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                id.gits.gitsmvvmkotlin.main.home.HomeUserActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Last case; a new clickable view would need a new id here, a handler in the
                    // constructor and a setOnClickListener in executeBindings.
                    listener.openSeeAllUstadz();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
