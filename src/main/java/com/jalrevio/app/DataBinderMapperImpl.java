/*
 * Maps layout ids, tags and binding-variable ids for the app module's data binding, and lists the
 * mappers of the other modules. Its own layout tables hold no entries, so both getDataBinder
 * overloads return null and getLayoutId returns 0. The only non-empty table is the four-entry
 * variable-name lookup used by convertBrIdToString. collectDependencies hands back the per-module
 * mappers, so lookups for layouts not mapped here can be answered by them.
 */
package com.jalrevio.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Never filled, so get() falls back to SparseIntArray's default of 0 for every layout id, and
   * the tag checks below are skipped.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before views[0] is read, so a null or empty array gives null rather than an array
    // index error.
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
    // Any non-null tag misses in the empty map and yields a null Integer, which becomes 0 here
    // rather than failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 map to their names, e.g. 2 gives "viewModel"; any other id, such as 7, gives null
    // from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the 26 mappers added below: the base adapters mapper plus 25 app modules. Each
    // call builds a new list of new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalrevio.account.DataBinderMapperImpl());
    result.add(new com.jalrevio.cells.DataBinderMapperImpl());
    result.add(new com.jalrevio.church_info.DataBinderMapperImpl());
    result.add(new com.jalrevio.commons.DataBinderMapperImpl());
    result.add(new com.jalrevio.cults.DataBinderMapperImpl());
    result.add(new com.jalrevio.devotional.DataBinderMapperImpl());
    result.add(new com.jalrevio.events.DataBinderMapperImpl());
    result.add(new com.jalrevio.kids.DataBinderMapperImpl());
    result.add(new com.jalrevio.live.DataBinderMapperImpl());
    result.add(new com.jalrevio.main_scroll.DataBinderMapperImpl());
    result.add(new com.jalrevio.ministries.DataBinderMapperImpl());
    result.add(new com.jalrevio.network.DataBinderMapperImpl());
    result.add(new com.jalrevio.news.DataBinderMapperImpl());
    result.add(new com.jalrevio.notification.DataBinderMapperImpl());
    result.add(new com.jalrevio.old.DataBinderMapperImpl());
    result.add(new com.jalrevio.prayer.DataBinderMapperImpl());
    result.add(new com.jalrevio.publication.DataBinderMapperImpl());
    result.add(new com.jalrevio.recovery_password.DataBinderMapperImpl());
    result.add(new com.jalrevio.scheduled_prayer.DataBinderMapperImpl());
    result.add(new com.jalrevio.settings.DataBinderMapperImpl());
    result.add(new com.jalrevio.splash.DataBinderMapperImpl());
    result.add(new com.jalrevio.streaming.DataBinderMapperImpl());
    result.add(new com.jalrevio.vela.DataBinderMapperImpl());
    result.add(new com.jalrevio.webview.DataBinderMapperImpl());
    result.add(new com.jalrevio.welcome.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
