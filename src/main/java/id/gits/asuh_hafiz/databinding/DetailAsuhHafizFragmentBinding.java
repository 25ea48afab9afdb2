/*
 * Gives typed access to the detail_asuh_hafiz_fragment layout. The hafiz image and the two
 * recycler views are final fields set by the subclass constructor. Two bindable variables, a view
 * model and a user-action listener, sit in protected fields. The setters are abstract so the
 * subclass can mark its dirty bits and schedule rebinds, while the getters return the last value
 * set, which may be null. All static inflate and bind methods resolve to
 * R.layout.detail_asuh_hafiz_fragment and supply DataBindingUtil's default component when none is
 * given.
 */
package id.gits.asuh_hafiz.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.gits.asuh_hafiz.R;

public abstract class DetailAsuhHafizFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgvHafiz;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerDonasi;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerNeeds;

  /**
   * Written by the subclass setVm. Its executeBindings copies it into a local before reading the
   * view-model fields.
   */
  @Bindable
  protected id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel mVm;

  /**
   * The subclass click callback reads this at click time, so a new listener takes effect on the
   * next click without any rebind.
   */
  @Bindable
  protected id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener mListener;

  protected DetailAsuhHafizFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgvHafiz,
      android.support.v7.widget.RecyclerView recyclerDonasi,
      android.support.v7.widget.RecyclerView recyclerNeeds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvHafiz = imgvHafiz;
    this.recyclerDonasi = recyclerDonasi;
    this.recyclerNeeds = recyclerNeeds;
  }

  /**
   * An implementation has to store vm in mVm and mark it dirty, or getVm and the bound views fall
   * out of step.
   */
  public abstract void setVm(@Nullable id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel vm);

  @Nullable
  public id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener listener);

  @Nullable
  public id.gits.asuh_hafiz.detail.DetailAsuhUserActionListener getListener() {
    return mListener;
  }

  @NonNull
  public static DetailAsuhHafizFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailAsuhHafizFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailAsuhHafizFragmentBinding>inflateInternal(inflater, R.layout.detail_asuh_hafiz_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DetailAsuhHafizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailAsuhHafizFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DetailAsuhHafizFragmentBinding>inflateInternal(inflater, R.layout.detail_asuh_hafiz_fragment, null, false, component);
  }

  public static DetailAsuhHafizFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailAsuhHafizFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailAsuhHafizFragmentBinding)bind(component, view, R.layout.detail_asuh_hafiz_fragment);
  }
}
