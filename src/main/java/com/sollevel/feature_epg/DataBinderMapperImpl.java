/*
 * Maps three layouts, fragment_epg, fragment_epg_leanback and list_item_epg, to generated binding
 * classes by the resource-folder tag on the inflated root view. getDataBinder turns the resource
 * id into a local constant via layoutIdMap, insists on a non-null tag, and compares it with each
 * accepted tag string. fragment_epg accepts a default and a television tag, fragment_epg_leanback
 * only a television one, and list_item_epg only a default. Unmapped ids give null and an unmatched
 * tag throws IllegalArgumentException. getDataBinderMappers lists eleven mappers from other
 * packages.
 */
package com.sollevel.feature_epg;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.FragmentEpgBindingImpl;
import unnamed.FragmentEpgLeanbackBindingImpl;
import unnamed.ListItemEpgBindingImpl;
import unnamed.StringConcat;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  /**
   * Constants begin at 1 because SparseIntArray.get returns 0 for a missing key, which the > 0
   * checks treat as not mapped.
   */
  private static final int LAYOUT_FRAGMENTEPG = 1;

  private static final int LAYOUT_FRAGMENTEPGLEANBACK = 2;

  private static final int LAYOUT_LISTITEMEPG = 3;

  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(com.sollevel.tvradio_gr.R.layout.fragment_epg, LAYOUT_FRAGMENTEPG);
    layoutIdMap.put(com.sollevel.tvradio_gr.R.layout.fragment_epg_leanback, LAYOUT_FRAGMENTEPGLEANBACK);
    layoutIdMap.put(com.sollevel.tvradio_gr.R.layout.list_item_epg, LAYOUT_LISTITEMEPG);
  }

  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    // Capacity 11 equals the mappers added; new instances are created on every call.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollevel.ads_manager.DataBinderMapperImpl());
    result.add(new com.sollevel.common.DataBinderMapperImpl());
    result.add(new com.sollevel.core.DataBinderMapperImpl());
    result.add(new com.sollevel.library_analytics.DataBinderMapperImpl());
    result.add(new com.sollevel.library_audio_service.DataBinderMapperImpl());
    result.add(new com.sollevel.library_epg.DataBinderMapperImpl());
    result.add(new com.sollevel.library_logger.DataBinderMapperImpl());
    result.add(new com.sollevel.library_native.DataBinderMapperImpl());
    result.add(new com.sollevel.navigation.DataBinderMapperImpl());
    result.add(new com.sollevel.remote_config.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.list_item_epg maps to 3, so a root tagged "layout/list_item_epg_0" yields
    // ListItemEpgBindingImpl, while any other tag on it throws.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEPG: {
          if ("layout/fragment_epg_0".equals(tag)) {
            return new FragmentEpgBindingImpl(component, view);
          }
          // The television variant of fragment_epg builds the same binding as the default tag.
          if ("layout-television/fragment_epg_0".equals(tag)) {
            return new FragmentEpgBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_epg is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEPGLEANBACK: {
          // There is no default-folder tag for this layout, so a root tagged
          // "layout/fragment_epg_leanback_0" is rejected below.
          if ("layout-television/fragment_epg_leanback_0".equals(tag)) {
            return new FragmentEpgLeanbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_epg_leanback is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMEPG: {
          if ("layout/list_item_epg_0".equals(tag)) {
            return new ListItemEpgBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_epg is invalid. Received: ", tag));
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
    // Only the first view's tag is checked; null is returned whether or not it is present.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
