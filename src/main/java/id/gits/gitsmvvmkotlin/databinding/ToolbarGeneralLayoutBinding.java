/*
 * Typed binding for the toolbar_general_layout layout. It exposes the search EditText, the search
 * container and the Toolbar, and carries keyword, an ObservableField<String> that the concrete
 * class keeps in step with the EditText in both directions. The static factories either inflate
 * the layout or attach to an existing view, always through R.layout.toolbar_general_layout, so the
 * data binding library's lookup for that layout picks the implementation. setKeyword is abstract;
 * getKeyword returns whatever field was last set, or null.
 */
package id.gits.gitsmvvmkotlin.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import id.gits.gitsmvvmkotlin.R;

public abstract class ToolbarGeneralLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtSearch;

  @NonNull
  public final android.widget.LinearLayout layoutSearch;

  @NonNull
  public final android.support.v7.widget.Toolbar toolbarGeneral;

  /**
   * The field is shared, not copied: the binding observes it, and typing in edtSearch writes into
   * this same object, so other holders of the field see the text.
   */
  @Bindable
  protected android.databinding.ObservableField<java.lang.String> mKeyword;

  /**
   * _localFieldCount sizes the observer slots; ToolbarGeneralLayoutBindingImpl passes 1 and uses
   * slot 0 for keyword.
   */
  protected ToolbarGeneralLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText edtSearch
      , android.widget.LinearLayout layoutSearch
      , android.support.v7.widget.Toolbar toolbarGeneral
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.layoutSearch = layoutSearch;
    this.toolbarGeneral = toolbarGeneral;
  }

  public abstract void setKeyword(@Nullable android.databinding.ObservableField<java.lang.String> keyword);

  @Nullable
  public android.databinding.ObservableField<java.lang.String> getKeyword() {
    return mKeyword;
  }

  @NonNull
  public static ToolbarGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any custom adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarGeneralLayoutBinding>inflateInternal(inflater, R.layout.toolbar_general_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached until the caller adds getRoot()
    // to a hierarchy.
    return ViewDataBinding.<ToolbarGeneralLayoutBinding>inflateInternal(inflater, R.layout.toolbar_general_layout, null, false, component);
  }

  public static ToolbarGeneralLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarGeneralLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already come from toolbar_general_layout, since the result is cast to this
    // type.
    return (ToolbarGeneralLayoutBinding)bind(component, view, R.layout.toolbar_general_layout);
  }
}
