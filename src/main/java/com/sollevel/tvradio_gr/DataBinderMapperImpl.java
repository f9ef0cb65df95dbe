package com.sollevel.tvradio_gr;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeBinding;
import unnamed.StringConcat;

/**
 * Mapper of the app module: binds activity_bottom_bar and lists the feature modules' mappers.
 */
public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBOTTOMBAR = 1;
  // The EPG phone layouts; their feature mappers also bind the television layouts, not built yet.
  private static final int LAYOUT_FRAGMENTEPG = 2;
  private static final int LAYOUT_FRAGMENTEPGCHANNELGUIDE = 3;
  private static final int LAYOUT_FRAGMENTEPGSHOWLIST = 4;
  private static final int LAYOUT_FRAGMENTEPGSHOWDETAILS = 5;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_bar, LAYOUT_ACTIVITYBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg, LAYOUT_FRAGMENTEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_channel_guide, LAYOUT_FRAGMENTEPGCHANNELGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_show_list, LAYOUT_FRAGMENTEPGSHOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_show_details, LAYOUT_FRAGMENTEPGSHOWDETAILS);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_ACTIVITYBOTTOMBAR) {
        if ("layout/activity_bottom_bar_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_bottom_bar is invalid. Received: ", tag));
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTEPG && "layout/fragment_epg_0".equals(tag)) {
        return new unnamed.FragmentEpgBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTEPGCHANNELGUIDE && "layout/fragment_epg_channel_guide_0".equals(tag)) {
        return new unnamed.FragmentEpgChannelGuideBinding(component, view);
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTEPGSHOWLIST && "layout/fragment_epg_show_list_0".equals(tag)) {
        return new unnamed.FragmentEpgShowListBinding(component, view);
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTEPGSHOWDETAILS && "layout/fragment_epg_show_details_0".equals(tag)) {
        return new unnamed.FragmentEpgShowDetailsBinding(component, view);
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollevel.feature_app_intro.DataBinderMapperImpl());
    result.add(new com.sollevel.feature_radio_list.DataBinderMapperImpl());
    result.add(new com.sollevel.feature_radio_player.DataBinderMapperImpl());
    return result;
  }
}
