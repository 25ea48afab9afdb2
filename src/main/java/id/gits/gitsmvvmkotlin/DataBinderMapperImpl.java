/*
 * Maps layout resources to binding classes for this module. getDataBinder turns a layout id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag names that same
 * layout, and constructs the matching binding. getLayoutId runs the other way, from tag string to
 * layout id, and convertBrIdToString turns an id from 0 to 5 into its name. The two inner lookup
 * classes fill their tables in static blocks, so each is built only when first used.
 * collectDependencies lists the base adapters mapper alongside this one.
 */
package id.gits.gitsmvvmkotlin;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import id.gits.gitsmvvmkotlin.databinding.AsuhHafizhFragmentBindingImpl;
import id.gits.gitsmvvmkotlin.databinding.DialogLogoutBindingImpl;
import id.gits.gitsmvvmkotlin.databinding.HomeFragmentBindingImpl;
import id.gits.gitsmvvmkotlin.databinding.ItemAsuhHafizGridBindingImpl;
import id.gits.gitsmvvmkotlin.databinding.ItemHaifzhBindingImpl;
import id.gits.gitsmvvmkotlin.databinding.ItemNavMenusBindingImpl;
import id.gits.gitsmvvmkotlin.databinding.ItemNewsBindingImpl;
import id.gits.gitsmvvmkotlin.databinding.ItemUstadzBindingImpl;
import id.gits.gitsmvvmkotlin.databinding.ItemVpHomeBindingImpl;
import id.gits.gitsmvvmkotlin.databinding.ToolbarGeneralLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as an unknown layout.
   */
  private static final int LAYOUT_ASUHHAFIZHFRAGMENT = 1;

  private static final int LAYOUT_DIALOGLOGOUT = 2;

  private static final int LAYOUT_HOMEFRAGMENT = 3;

  private static final int LAYOUT_ITEMASUHHAFIZGRID = 4;

  private static final int LAYOUT_ITEMHAIFZH = 5;

  private static final int LAYOUT_ITEMNAVMENUS = 6;

  private static final int LAYOUT_ITEMNEWS = 7;

  private static final int LAYOUT_ITEMUSTADZ = 8;

  private static final int LAYOUT_ITEMVPHOME = 9;

  private static final int LAYOUT_TOOLBARGENERALLAYOUT = 10;

  /**
   * Sized for the ten layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each resource id maps to its LAYOUT_ constant, and the switch in getDataBinder uses these
    // numbers, so a new layout needs an entry here, a constant and a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.gitsmvvmkotlin.R.layout.asuh_hafizh_fragment, LAYOUT_ASUHHAFIZHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.gitsmvvmkotlin.R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.gitsmvvmkotlin.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.gitsmvvmkotlin.R.layout.item_asuh_hafiz_grid, LAYOUT_ITEMASUHHAFIZGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.gitsmvvmkotlin.R.layout.item_haifzh, LAYOUT_ITEMHAIFZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.gitsmvvmkotlin.R.layout.item_nav_menus, LAYOUT_ITEMNAVMENUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.gitsmvvmkotlin.R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.gitsmvvmkotlin.R.layout.item_ustadz, LAYOUT_ITEMUSTADZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.gitsmvvmkotlin.R.layout.item_vp_home, LAYOUT_ITEMVPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.gitsmvvmkotlin.R.layout.toolbar_general_layout, LAYOUT_TOOLBARGENERALLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an unlisted layout id gives 0, skips the block and the method returns null;
    // item_news gives 7.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be matched, so this fails at once instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ASUHHAFIZHFRAGMENT: {
          // The tag must name the same layout as layoutId with the suffix _0; a view from another
          // layout reaches the throw below.
          if ("layout/asuh_hafizh_fragment_0".equals(tag)) {
            return new AsuhHafizhFragmentBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the view and the
          // requested layout can be traced.
          throw new IllegalArgumentException("The tag for asuh_hafizh_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUT: {
          if ("layout/dialog_logout_0".equals(tag)) {
            return new DialogLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASUHHAFIZGRID: {
          if ("layout/item_asuh_hafiz_grid_0".equals(tag)) {
            return new ItemAsuhHafizGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asuh_hafiz_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHAIFZH: {
          if ("layout/item_haifzh_0".equals(tag)) {
            return new ItemHaifzhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_haifzh is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVMENUS: {
          if ("layout/item_nav_menus_0".equals(tag)) {
            return new ItemNavMenusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_menus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSTADZ: {
          if ("layout/item_ustadz_0".equals(tag)) {
            return new ItemUstadzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ustadz is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVPHOME: {
          if ("layout/item_vp_home_0".equals(tag)) {
            return new ItemVpHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vp_home is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARGENERALLAYOUT: {
          if ("layout/toolbar_general_layout_0".equals(tag)) {
            return new ToolbarGeneralLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_general_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known number
    // has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout with a tagged first view still falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 rather than throwing, and so does any tag not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 5 give null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returned as a dependency so that its own layouts and ids are consulted too.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys 0 to 5 and their names match the constants in this package's BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "keyword");
      sKeys.put(3, "listener");
      sKeys.put(4, "pos");
      sKeys.put(5, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so a tag that passes
     * there also resolves here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/asuh_hafizh_fragment_0", id.gits.gitsmvvmkotlin.R.layout.asuh_hafizh_fragment);
      sKeys.put("layout/dialog_logout_0", id.gits.gitsmvvmkotlin.R.layout.dialog_logout);
      sKeys.put("layout/home_fragment_0", id.gits.gitsmvvmkotlin.R.layout.home_fragment);
      sKeys.put("layout/item_asuh_hafiz_grid_0", id.gits.gitsmvvmkotlin.R.layout.item_asuh_hafiz_grid);
      sKeys.put("layout/item_haifzh_0", id.gits.gitsmvvmkotlin.R.layout.item_haifzh);
      sKeys.put("layout/item_nav_menus_0", id.gits.gitsmvvmkotlin.R.layout.item_nav_menus);
      sKeys.put("layout/item_news_0", id.gits.gitsmvvmkotlin.R.layout.item_news);
      sKeys.put("layout/item_ustadz_0", id.gits.gitsmvvmkotlin.R.layout.item_ustadz);
      sKeys.put("layout/item_vp_home_0", id.gits.gitsmvvmkotlin.R.layout.item_vp_home);
      sKeys.put("layout/toolbar_general_layout_0", id.gits.gitsmvvmkotlin.R.layout.toolbar_general_layout);
    }
  }
}
