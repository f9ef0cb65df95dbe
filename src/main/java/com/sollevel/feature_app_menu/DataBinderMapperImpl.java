/*
 * Maps fragment_menu_with_settings and layout_info_item_with_subtitle to generated binding
 * classes, using the resource-folder tag on the inflated root to choose among variants. A layout
 * id goes through layoutIdMap to a local constant starting at 1, since 0 means absent. The switch
 * then compares the tag against each expected string. fragment_menu_with_settings has three
 * variants (default, landscape, landscape television), and the list item has only a default.
 * getDataBinderMappers returns ten mappers from other packages, built fresh on each call.
 */
package com.sollevel.feature_app_menu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.FragmentMenuWithSettingsBindingLandImpl;
import unnamed.FragmentMenuWithSettingsBindingLandTelevisionImpl;
import unnamed.LayoutInfoItemWithSubtitleBindingImpl;
import unnamed.SettingsBinding;
import unnamed.StringConcat;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  private static final int LAYOUT_FRAGMENTMENUWITHSETTINGS = 1;

  private static final int LAYOUT_LAYOUTINFOITEMWITHSUBTITLE = 2;

  public static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(com.sollevel.tvradio_gr.R.layout.fragment_menu_with_settings, LAYOUT_FRAGMENTMENUWITHSETTINGS);
    layoutIdMap.put(com.sollevel.tvradio_gr.R.layout.layout_info_item_with_subtitle, LAYOUT_LAYOUTINFOITEMWITHSUBTITLE);
  }

  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollevel.ads_manager.DataBinderMapperImpl());
    result.add(new com.sollevel.app_rater.DataBinderMapperImpl());
    result.add(new com.sollevel.common.DataBinderMapperImpl());
    result.add(new com.sollevel.core.DataBinderMapperImpl());
    result.add(new com.sollevel.library_analytics.DataBinderMapperImpl());
    result.add(new com.sollevel.library_logger.DataBinderMapperImpl());
    result.add(new com.sollevel.locale_manager.DataBinderMapperImpl());
    result.add(new com.sollevel.navigation.DataBinderMapperImpl());
    result.add(new com.sollevel.remote_config.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Ids absent from layoutIdMap skip the tag requirement entirely and end at return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMENUWITHSETTINGS: {
          // Example: a root tagged "layout/fragment_menu_with_settings_0" falls past the
          // television check to the second test and yields a SettingsBinding. The tag strings are
          // all distinct, so test order does not change which binding is built.
          if ("layout-land-television/fragment_menu_with_settings_0".equals(tag)) {
            return new FragmentMenuWithSettingsBindingLandTelevisionImpl(component, view);
          }
          if ("layout/fragment_menu_with_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          if ("layout-land/fragment_menu_with_settings_0".equals(tag)) {
            return new FragmentMenuWithSettingsBindingLandImpl(component, view);
          }
          // A tag that matches none of the three variants is rejected rather than returning null,
          // because the layout id itself was recognised.
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_menu_with_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTINFOITEMWITHSUBTITLE: {
          if ("layout/layout_info_item_with_subtitle_0".equals(tag)) {
            return new LayoutInfoItemWithSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for layout_info_item_with_subtitle is invalid. Received: ", tag));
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
    // For multi-view inflation only the tag of views[0] is checked, and null follows either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
