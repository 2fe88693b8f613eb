/*
 * Maps layout resource ids and view tags to the generated binding classes for two layouts,
 * activity_base and loading_progress_dorledex, so the data-binding runtime can build a
 * ViewDataBinding for an inflated view. getDataBinder first turns the resource id into a local
 * code through layoutCodes, then checks the root view's tag against the expected "layout/<name>_0"
 * string before constructing the binding. getLayoutId does the reverse, from tag to resource id,
 * and convertBrIdToString names binding variable ids.
 */
package com.common.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.ui.databinding.ActivityBaseBindingImpl;
import com.common.ui.databinding.LoadingProgressDorledexBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_LOADINGPROGRESSSHOUDAN = 2;

  /**
   * Table from resource id to local code; codes start at 1 because SparseIntArray.get yields 0 for
   * an absent id, which getDataBinder reads as a layout this mapper does not own.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(com.common.ui.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    layoutCodes.put(com.common.ui.R.layout.loading_progress_dorledex, LAYOUT_LOADINGPROGRESSSHOUDAN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Chains the base adapters mapper so the runtime also consults it for layouts not listed here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // An unknown layoutId gives 0 here, so control falls through to return null and other mappers
    // get the chance to handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // A tag that does not match fails with IllegalArgumentException rather than returning
          // null.
          if("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGPROGRESSSHOUDAN: {
          if("layout/loading_progress_dorledex_0".equals(tag)) {
            return new LoadingProgressDorledexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_progress_dorledex is invalid. Received: " + tag);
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
    int localizedLayoutId = layoutCodes.get(layoutId);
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
    // Returns 0 for a null or unknown tag; for example "layout/activity_base_0" yields
    // R.layout.activity_base.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_base_0", com.common.ui.R.layout.activity_base);
      sKeys.put("layout/loading_progress_dorledex_0", com.common.ui.R.layout.loading_progress_dorledex);
    }
  }
}
