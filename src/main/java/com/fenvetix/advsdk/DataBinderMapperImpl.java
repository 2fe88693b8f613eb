/*
 * Supplies the data-binding mapper for this module, which has no binding layouts of its own. The
 * tag-to-layout map is empty, so getLayoutId gives 0 for every tag, and both getDataBinder
 * overloads return null. Real bindings come from the base-adapters mapper returned by
 * collectDependencies. The only binding-resource id it can name is 0, which maps to "_all".
 */
package com.fenvetix.advsdk;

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
     * Empty, so get returns the default 0 for any layout id and the tag checks below are never
     * triggered.
     */
    public static final SparseIntArray emptyIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIdMap.BR_ID_NAMES.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With emptyIds empty this condition is false for every layout id, so the method returns
        // null.
        if (emptyIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag yields null from the map, which the next line turns into 0.
        final Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) return null;
        if (emptyIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(0);
    }

    public static class BrIdMap {
        public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(1);
        static {
            BR_ID_NAMES.put(0, "_all");
        }
    }
}
