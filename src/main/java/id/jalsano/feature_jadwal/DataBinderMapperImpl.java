/*
 * Turns a layout id plus its inflated root view into the matching binding object for this module's
 * two layouts, and translates between layout tags, layout ids and property ids. A layout id is
 * first mapped to a small local constant, and then the root view's tag string is checked before
 * the concrete binding is built. The two nested lookup classes hold static tables that are filled
 * once, when each class is first used. Layouts or tags outside these tables yield null or 0 rather
 * than an exception.
 */
package id.jalsano.feature_jadwal;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import id.jalsano.feature_jadwal.databinding.JadwalSolatActivityBindingImpl;
import id.jalsano.feature_jadwal.databinding.JadwalSolatItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_JADWALSOLATACTIVITY = 1;

  private static final int LAYOUT_JADWALSOLATITEM = 2;

  /**
   * Maps R.layout ids to the local constants above. SparseIntArray.get returns 0 for a missing
   * key, so the constants start at 1 and a result of 0 means the layout is not one of this
   * module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.jalsano.feature_jadwal.R.layout.jadwal_solat_activity, LAYOUT_JADWALSOLATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.jalsano.feature_jadwal.R.layout.jadwal_solat_item, LAYOUT_JADWALSOLATITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must read exactly layout/<name>_0. A view with a known layout id but any other tag
      // throws instead of binding.
      switch(localizedLayoutId) {
        case  LAYOUT_JADWALSOLATACTIVITY: {
          if ("layout/jadwal_solat_activity_0".equals(tag)) {
            return new JadwalSolatActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jadwal_solat_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_JADWALSOLATITEM: {
          if ("layout/jadwal_solat_item_0".equals(tag)) {
            return new JadwalSolatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jadwal_solat_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null on every path. For a known layout it only checks that the first view carries a
    // tag, and throws if it does not.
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
    // For example, layout/jadwal_solat_item_0 gives R.layout.jadwal_solat_item, while a null or
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table; for example, 8257537 gives title but
    // 5 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is empty, so no further mappers are consulted.
    return new ArrayList<DataBinderMapper>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(8257536, "time");
      sKeys.put(8257537, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/jadwal_solat_activity_0", id.jalsano.feature_jadwal.R.layout.jadwal_solat_activity);
      sKeys.put("layout/jadwal_solat_item_0", id.jalsano.feature_jadwal.R.layout.jadwal_solat_item);
    }
  }
}
