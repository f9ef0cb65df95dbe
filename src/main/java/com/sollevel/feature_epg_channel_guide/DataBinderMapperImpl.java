/*
 * Picks the data binding class for an inflated view of the EPG channel guide or show list layout.
 * The static table turns a layout resource id into a local code, and getDataBinder then matches
 * the root view's tag against exact variant strings. Ids not in the table give null, so other
 * mappers can handle them. getDataBinderMappers lists the mappers of other modules.
 */
package com.sollevel.feature_epg_channel_guide;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentEpgChannelGuideBinding;
import unnamed.FragmentEpgShowListBinding;
import unnamed.FragmentEpgChannelGuideTelevisionBinding;
import unnamed.StringConcat;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  private static final int LAYOUT_FRAGMENTEPGCHANNELGUIDE = 1;

  private static final int LAYOUT_FRAGMENTEPGSHOWLIST = 2;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_channel_guide, LAYOUT_FRAGMENTEPGCHANNELGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_show_list, LAYOUT_FRAGMENTEPGSHOWLIST);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_epg_show_list looks up to 2. Any unlisted id looks up to 0,
    // and the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEPGCHANNELGUIDE: {
          // Tags are matched with equals on whole strings, so the television and default variants
          // get different binding classes. Any other tag throws IllegalArgumentException rather
          // than returning null.
          if ("layout-television/fragment_epg_channel_guide_0".equals(tag)) {
            return new FragmentEpgChannelGuideTelevisionBinding(component, view);
          }
          if ("layout/fragment_epg_channel_guide_0".equals(tag)) {
            return new FragmentEpgChannelGuideBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_epg_channel_guide is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEPGSHOWLIST: {
          if ("layout/fragment_epg_show_list_0".equals(tag)) {
            return new FragmentEpgShowListBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_epg_show_list is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    // Each call builds a new list of fresh mapper instances; the capacity of 9 equals the number
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollevel.ads_manager.DataBinderMapperImpl());
    result.add(new com.sollevel.common.DataBinderMapperImpl());
    result.add(new com.sollevel.core.DataBinderMapperImpl());
    result.add(new com.sollevel.library_analytics.DataBinderMapperImpl());
    result.add(new com.sollevel.library_logger.DataBinderMapperImpl());
    result.add(new com.sollevel.library_native.DataBinderMapperImpl());
    result.add(new com.sollevel.navigation.DataBinderMapperImpl());
    result.add(new com.sollevel.remote_config.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup. For a known layout, only the first view's tag
    // is checked, and every path that does not throw ends in null.
    if(views.length == 0) {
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
}
