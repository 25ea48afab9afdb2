/*
 * Declares the typed binding for the news_detail_fragment layout: it exposes the detail ImageView
 * and holds the bindable mVm that a concrete subclass reads to fill the screen. The component-less
 * inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to their companions. Those
 * companions inflate or bind against R.layout.news_detail_fragment, so each returns the subclass
 * registered for that layout. setVm is abstract so the subclass can record the change in its own
 * dirty state.
 */
package id.gits.feature_news.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.gits.feature_news.R;

public abstract class NewsDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgvNewsDetail;

  @Bindable
  protected id.gits.feature_news.newsdetail.NewsDetailViewModel mVm;

  /**
   * The subclass passes 4 here, one slot for each observable it watches on mVm.
   */
  protected NewsDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgvNewsDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvNewsDetail = imgvNewsDetail;
  }

  public abstract void setVm(@Nullable id.gits.feature_news.newsdetail.NewsDetailViewModel vm);

  @Nullable
  public id.gits.feature_news.newsdetail.NewsDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsDetailFragmentBinding>inflateInternal(inflater, R.layout.news_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the root to a
    // container.
    return ViewDataBinding.<NewsDetailFragmentBinding>inflateInternal(inflater, R.layout.news_detail_fragment, null, false, component);
  }

  public static NewsDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsDetailFragmentBinding)bind(component, view, R.layout.news_detail_fragment);
  }
}
