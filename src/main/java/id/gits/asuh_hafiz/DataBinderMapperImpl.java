/*
 * Maps the five layouts of this module to their binding classes, and binding variable ids back to
 * names. getDataBinder turns a layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before building the binding;
 * getLayoutId goes the other way, from tag to resource id. collectDependencies adds the
 * base-adapters mapper for layouts this one does not own. The ids in BR must equal the keys of
 * InnerBrLookup.
 */
package id.gits.asuh_hafiz;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import id.gits.asuh_hafiz.databinding.AsuhHafizActivityBindingImpl;
import id.gits.asuh_hafiz.databinding.DetailAsuhHafizFragmentBindingImpl;
import id.gits.asuh_hafiz.databinding.ItemHafizNeedsBindingImpl;
import id.gits.asuh_hafiz.databinding.ItemHistoryDonasiBindingImpl;
import id.gits.asuh_hafiz.databinding.SheetInputAmountBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is
   * read as a layout of another module.
   */
  private static final int LAYOUT_ASUHHAFIZACTIVITY = 1;

  private static final int LAYOUT_DETAILASUHHAFIZFRAGMENT = 2;

  private static final int LAYOUT_ITEMHAFIZNEEDS = 3;

  private static final int LAYOUT_ITEMHISTORYDONASI = 4;

  private static final int LAYOUT_SHEETINPUTAMOUNT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.asuh_hafiz.R.layout.asuh_hafiz_activity, LAYOUT_ASUHHAFIZACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.asuh_hafiz.R.layout.detail_asuh_hafiz_fragment, LAYOUT_DETAILASUHHAFIZFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.asuh_hafiz.R.layout.item_hafiz_needs, LAYOUT_ITEMHAFIZNEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.asuh_hafiz.R.layout.item_history_donasi, LAYOUT_ITEMHISTORYDONASI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.gits.asuh_hafiz.R.layout.sheet_input_amount, LAYOUT_SHEETINPUTAMOUNT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout not in the table gives 0 and falls through to null, which tells the caller this
    // mapper does not own it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Layouts inflated through data binding carry a tag on their root; a root without one
      // throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ASUHHAFIZACTIVITY: {
          // The root must carry exactly this tag; for example a view tagged with another layout's
          // name throws here instead of being bound to the wrong class.
          if ("layout/asuh_hafiz_activity_0".equals(tag)) {
            return new AsuhHafizActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asuh_hafiz_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILASUHHAFIZFRAGMENT: {
          if ("layout/detail_asuh_hafiz_fragment_0".equals(tag)) {
            return new DetailAsuhHafizFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_asuh_hafiz_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHAFIZNEEDS: {
          if ("layout/item_hafiz_needs_0".equals(tag)) {
            return new ItemHafizNeedsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hafiz_needs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYDONASI: {
          if ("layout/item_history_donasi_0".equals(tag)) {
            return new ItemHistoryDonasiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_donasi is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETINPUTAMOUNT: {
          if ("layout/sheet_input_amount_0".equals(tag)) {
            return new SheetInputAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_input_amount is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input yields null.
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
    // Returns null for every input; a known layout only adds the rule that the first view must
    // carry a tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for an id absent from the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets bindings use the adapters of the base-adapters library.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys must stay equal to the BR constants, or convertBrIdToString returns null for them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7864320, "item");
      sKeys.put(7864321, "vm");
      sKeys.put(7864322, "listener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, so the two lookups stay inverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/asuh_hafiz_activity_0", id.gits.asuh_hafiz.R.layout.asuh_hafiz_activity);
      sKeys.put("layout/detail_asuh_hafiz_fragment_0", id.gits.asuh_hafiz.R.layout.detail_asuh_hafiz_fragment);
      sKeys.put("layout/item_hafiz_needs_0", id.gits.asuh_hafiz.R.layout.item_hafiz_needs);
      sKeys.put("layout/item_history_donasi_0", id.gits.asuh_hafiz.R.layout.item_history_donasi);
      sKeys.put("layout/sheet_input_amount_0", id.gits.asuh_hafiz.R.layout.sheet_input_amount);
    }
  }
}
