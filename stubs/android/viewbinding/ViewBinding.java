package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view binding interface that data binding 9.5's ViewDataBinding implements
 * (com.android.databinding:viewbinding is not served here): a binding with a root view.
 */
public interface ViewBinding {
    View getRoot();
}
