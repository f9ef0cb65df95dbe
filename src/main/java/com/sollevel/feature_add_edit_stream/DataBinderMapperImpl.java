/*
 * Maps the fragment_add_edit_stream layout to one of three generated binding classes, picked by
 * the resource-folder tag on the inflated root view. getDataBinder turns the resource id into a
 * local constant through layoutIdMap and switches on it. Unmapped ids give null, while a mapped id
 * with a missing or unknown tag throws. getDataBinderMappers lists eight mappers from other
 * packages.
 */
package com.sollevel.feature_add_edit_stream;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.FragmentAddEditStreamBindingImpl;
import unnamed.FragmentAddEditStreamBindingLandImpl;
import unnamed.FragmentAddEditStreamBindingLandTelevisionImpl;
import unnamed.StringConcat;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  /**
   * Starts at 1 because SparseIntArray.get returns 0 for an absent key, so the > 0 checks below
   * can tell a mapped layout from an unmapped one.
   */
  private static final int LAYOUT_FRAGMENTADDEDITSTREAM = 1;

  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(com.sollevel.tvradio_gr.R.layout.fragment_add_edit_stream, LAYOUT_FRAGMENTADDEDITSTREAM);
  }

  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollevel.ads_manager.DataBinderMapperImpl());
    result.add(new com.sollevel.common.DataBinderMapperImpl());
    result.add(new com.sollevel.core.DataBinderMapperImpl());
    result.add(new com.sollevel.library_analytics.DataBinderMapperImpl());
    result.add(new com.sollevel.library_logger.DataBinderMapperImpl());
    result.add(new com.sollevel.navigation.DataBinderMapperImpl());
    result.add(new com.sollevel.remote_config.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the fragment_add_edit_stream resource id maps to 1; any other id maps to 0 and
    // falls straight through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADDEDITSTREAM: {
          // The three tag strings are distinct, so at most one test matches and reordering them
          // does not change which binding is returned.
          if ("layout/fragment_add_edit_stream_0".equals(tag)) {
            return new FragmentAddEditStreamBindingImpl(component, view);
          }
          if ("layout-land/fragment_add_edit_stream_0".equals(tag)) {
            return new FragmentAddEditStreamBindingLandImpl(component, view);
          }
          if ("layout-land-television/fragment_add_edit_stream_0".equals(tag)) {
            return new FragmentAddEditStreamBindingLandTelevisionImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_add_edit_stream is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only views[0] is checked; even when it carries a tag, null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
