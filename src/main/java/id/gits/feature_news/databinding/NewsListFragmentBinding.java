/*
 * Declares the typed binding for the news_list_fragment layout, exposing the SwipeRefreshLayout
 * root and the RecyclerView inside it, and holding a bindable mVm. The component-less inflate and
 * bind overloads pass DataBindingUtil.getDefaultComponent() to their companions. Those companions
 * inflate or bind against R.layout.news_list_fragment, so each returns the subclass registered for
 * that layout. Callers reach the list and the refresh control through the two public fields.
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

public abstract class NewsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerNewsList;

  /**
   * This is also the layout's root view; the subclass takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swipeNewsList;

  @Bindable
  protected id.gits.feature_news.newslist.NewsListViewModel mVm;

  /**
   * The arguments are in the order list, then swipe layout, and a subclass must pass its views in
   * that order.
   */
  protected NewsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerNewsList,
      android.support.v4.widget.SwipeRefreshLayout swipeNewsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerNewsList = recyclerNewsList;
    this.swipeNewsList = swipeNewsList;
  }

  public abstract void setVm(@Nullable id.gits.feature_news.newslist.NewsListViewModel vm);

  @Nullable
  public id.gits.feature_news.newslist.NewsListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListFragmentBinding>inflateInternal(inflater, R.layout.news_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.<NewsListFragmentBinding>inflateInternal(inflater, R.layout.news_list_fragment, null, false, component);
  }

  public static NewsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsListFragmentBinding)bind(component, view, R.layout.news_list_fragment);
  }
}
