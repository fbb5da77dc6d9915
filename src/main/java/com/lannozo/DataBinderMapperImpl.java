/*
 * Maps layout resource ids and root view tags to the generated binding classes for three layouts.
 * getDataBinder first turns a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root view's tag before building the binding. getLayoutId runs the other way,
 * from tag to resource id. convertBrIdToString gives back the names behind the BR ids.
 * collectDependencies adds the base adapters mapper.
 */
package com.lannozo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannozo.databinding.ActivitySearchBindingImpl;
import com.lannozo.databinding.ViewItemGlobalSearchBindingImpl;
import com.lannozo.databinding.ViewStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSEARCH = 1;

  private static final int LAYOUT_VIEWITEMGLOBALSEARCH = 2;

  private static final int LAYOUT_VIEWSTATE = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannozo.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannozo.R.layout.view_item_global_search, LAYOUT_VIEWITEMGLOBALSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannozo.R.layout.view_state, LAYOUT_VIEWSTATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown resource id the result is 0, the check below fails and the method returns
    // null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSEARCH: {
          // The tag must match exactly, for example "layout/activity_search_0"; a known layout
          // with any other tag throws instead of returning null.
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMGLOBALSEARCH: {
          if ("layout/view_item_global_search_0".equals(tag)) {
            return new ViewItemGlobalSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_global_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTATE: {
          if ("layout/view_state_0".equals(tag)) {
            return new ViewStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_state is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // Unknown tags give null from the HashMap; the ternary turns that into 0 so nothing unboxes a
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 2 have no entry and come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys and names match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "searchStatus");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, so getLayoutId and getDataBinder stay
   * in step.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_search_0", com.lannozo.R.layout.activity_search);
      sKeys.put("layout/view_item_global_search_0", com.lannozo.R.layout.view_item_global_search);
      sKeys.put("layout/view_state_0", com.lannozo.R.layout.view_state);
    }
  }
}
