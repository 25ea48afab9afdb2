/*
 * Resolves the feature_news layouts to their binding classes. A layout id is first turned into a
 * small local constant, then the root view's tag string is checked before the matching binding is
 * built. getLayoutId does the reverse lookup from tag to layout id, and convertBrIdToString turns
 * BR numbers into names. collectDependencies lists the base adapters mapper alongside this one.
 */
package id.gits.feature_news;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import id.gits.feature_news.databinding.ItemNewsListBindingImpl;
import id.gits.feature_news.databinding.NewsDetailFragmentBindingImpl;
import id.gits.feature_news.databinding.NewsListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMNEWSLIST = 1;

  private static final int LAYOUT_NEWSDETAILFRAGMENT = 2;

  private static final int LAYOUT_NEWSLISTFRAGMENT = 3;

  /**
   * Layout ids missing from this table read back as 0, which getDataBinder treats as not one of
   * its layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.feature_news.R.layout.item_news_list, LAYOUT_ITEMNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.feature_news.R.layout.news_detail_fragment, LAYOUT_NEWSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.feature_news.R.layout.news_list_fragment, LAYOUT_NEWSLISTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module whose root has no tag cannot be matched to a binding, so it throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMNEWSLIST: {
          // Only the exact tag string is accepted. Any other tag under this layout id throws
          // below.
          if ("layout/item_news_list_0".equals(tag)) {
            return new ItemNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDETAILFRAGMENT: {
          if ("layout/news_detail_fragment_0".equals(tag)) {
            return new NewsDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTFRAGMENT: {
          if ("layout/news_list_fragment_0".equals(tag)) {
            return new NewsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null means the id is not one of the three layouts known here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles multi-root views. None of the three layouts is matched here, so every path returns
    // null, except a missing tag on the first view, which throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null tag and an unknown tag both map to 0, the same not-found value the layout table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 return null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters library's mapper is the only dependency listed.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The indices match the constants in BR: 0 _all, 1 item, 2 listener, 3 vm.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "listener");
      sKeys.put(3, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_news_list_0", id.gits.feature_news.R.layout.item_news_list);
      sKeys.put("layout/news_detail_fragment_0", id.gits.feature_news.R.layout.news_detail_fragment);
      sKeys.put("layout/news_list_fragment_0", id.gits.feature_news.R.layout.news_list_fragment);
    }
  }
}
