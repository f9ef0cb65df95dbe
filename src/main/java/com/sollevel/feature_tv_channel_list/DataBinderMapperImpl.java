/*
 * Turns a layout resource id and its inflated root view into the generated binding object for the
 * channel-list layouts. A static SparseIntArray translates each R.layout id into a local constant.
 * getDataBinder switches on that constant, compares the root view's tag with the expected
 * "layout/<name>_0" string and constructs the matching binding class. Ids absent from the table
 * return null, while a known layout with a missing or unexpected tag throws. collectDependencies
 * lists the mappers of other modules, and the View[] overload only checks the first view's tag and
 * never builds a binding.
 */
package com.sollevel.feature_tv_channel_list;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import unnamed.FragmentCustomStreamListBinding;
import unnamed.FragmentTvChannelListBinding;
import unnamed.FragmentTvOverviewLeanbackBinding;
import unnamed.ListItemChannelCategoryBinding;
import unnamed.ListItemChannelHorizontalBinding;
import unnamed.ListItemCustomStreamHorizontalBinding;
import unnamed.HorizontalChannelsBinding;
import unnamed.FragmentTvOverviewBinding;
import unnamed.ListItemCustomStreamBinding;
import unnamed.ListItemTvChannelCompactGridBinding;
import unnamed.ListItemTvChannelGridBinding;
import unnamed.ListItemTvChannelGridEpgBinding;
import unnamed.ListItemTvChannelListBinding;
import unnamed.ListItemTvChannelListEpgBinding;
import unnamed.ListItemTvChannelListEpgUpcomingBinding;
import unnamed.StringConcat;

/**
 * Keeps no instance state: every lookup reads the static table, so any number of instances behave
 * the same.
 */
public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key; getDataBinder
   * treats only values above 0 as known, so 0 must never be assigned.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMSTREAMLIST = 1;
  
  private static final int LAYOUT_FRAGMENTTVCHANNELLIST = 2;
  
  private static final int LAYOUT_FRAGMENTTVOVERVIEW = 3;
  
  private static final int LAYOUT_FRAGMENTTVOVERVIEWLEANBACK = 4;
  
  private static final int LAYOUT_LISTITEMCHANNELCATEGORY = 5;
  
  private static final int LAYOUT_LISTITEMCHANNELHORIZONTAL = 6;
  
  private static final int LAYOUT_LISTITEMCUSTOMSTREAM = 7;
  
  private static final int LAYOUT_LISTITEMCUSTOMSTREAMHORIZONTAL = 8;
  
  private static final int LAYOUT_LISTITEMSTREAMCATEGORY = 9;
  
  private static final int LAYOUT_LISTITEMTVCHANNELCOMPACTGRID = 10;
  
  private static final int LAYOUT_LISTITEMTVCHANNELGRID = 11;
  
  private static final int LAYOUT_LISTITEMTVCHANNELGRIDEPG = 12;
  
  private static final int LAYOUT_LISTITEMTVCHANNELLIST = 13;
  
  private static final int LAYOUT_LISTITEMTVCHANNELLISTEPG = 14;
  
  /**
   * Highest local id; the table maps fifteen layouts onto the ids 1 through 15 with no gaps.
   */
  private static final int LAYOUT_LISTITEMTVCHANNELLISTEPGUPCOMING = 15;
  
  /**
   * Initial capacity 8 matches the number of entries added in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);
  
  static {
    // Fifteen distinct layouts are registered, one per local constant, so no put overwrites an
    // earlier entry; adding a layout needs a new constant, a put here and a matching case in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_stream_list, LAYOUT_FRAGMENTCUSTOMSTREAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_channel_list, LAYOUT_FRAGMENTTVCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_custom_stream, LAYOUT_LISTITEMCUSTOMSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_overview, LAYOUT_FRAGMENTTVOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tv_channel_compact_grid, LAYOUT_LISTITEMTVCHANNELCOMPACTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tv_channel_grid, LAYOUT_LISTITEMTVCHANNELGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tv_channel_grid_epg, LAYOUT_LISTITEMTVCHANNELGRIDEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tv_channel_list, LAYOUT_LISTITEMTVCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tv_channel_list_epg, LAYOUT_LISTITEMTVCHANNELLISTEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tv_channel_list_epg_upcoming, LAYOUT_LISTITEMTVCHANNELLISTEPGUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_overview_leanback, LAYOUT_FRAGMENTTVOVERVIEWLEANBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_channel_category, LAYOUT_LISTITEMCHANNELCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_channel_horizontal, LAYOUT_LISTITEMCHANNELHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_custom_stream_horizontal, LAYOUT_LISTITEMCUSTOMSTREAMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_stream_category, LAYOUT_LISTITEMSTREAMCATEGORY);
  }
  
  /**
   * Resolves a single-root layout: ids not in the table yield null, known ids require the view's
   * tag to name the same layout, and each match constructs a new binding over the given view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not a key here, such as one from another module, makes get return 0, so the
    // method goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Checked once before the switch, so an untagged root fails with RuntimeException for every
      // known layout, while a tag with the wrong value fails later with IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // This message does not name the layout, unlike the tag-mismatch errors in the cases
        // below.
        throw new RuntimeException("view must have a tag");
      }
      // Case order differs from the constant order; only the value matters. Example:
      // R.layout.fragment_tv_overview maps to 3, which selects the LAYOUT_FRAGMENTTVOVERVIEW case,
      // and the tag must then equal "layout/fragment_tv_overview_0".
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCUSTOMSTREAMLIST: {
          // equals is called on the string literal, so a tag of another type simply fails the
          // match and reaches the throw rather than a cast error.
          if ("layout/fragment_custom_stream_list_0".equals(tag)) {
            return new FragmentCustomStreamListBinding(component, view);
          }
          // Every case ends in return or throw, so none falls through into the next case.
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_custom_stream_list is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMCUSTOMSTREAM: {
          if ("layout/list_item_custom_stream_0".equals(tag)) {
            return new ListItemCustomStreamBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_custom_stream is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTVCHANNELLIST: {
          if ("layout/fragment_tv_channel_list_0".equals(tag)) {
            return new FragmentTvChannelListBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_tv_channel_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTVOVERVIEW: {
          if ("layout/fragment_tv_overview_0".equals(tag)) {
            return new FragmentTvOverviewBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_tv_overview is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMTVCHANNELCOMPACTGRID: {
          if ("layout/list_item_tv_channel_compact_grid_0".equals(tag)) {
            return new ListItemTvChannelCompactGridBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_tv_channel_compact_grid is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMTVCHANNELGRID: {
          if ("layout/list_item_tv_channel_grid_0".equals(tag)) {
            return new ListItemTvChannelGridBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_tv_channel_grid is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMTVCHANNELGRIDEPG: {
          if ("layout/list_item_tv_channel_grid_epg_0".equals(tag)) {
            return new ListItemTvChannelGridEpgBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_tv_channel_grid_epg is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMTVCHANNELLIST: {
          if ("layout/list_item_tv_channel_list_0".equals(tag)) {
            return new ListItemTvChannelListBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_tv_channel_list is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMTVCHANNELLISTEPG: {
          if ("layout/list_item_tv_channel_list_epg_0".equals(tag)) {
            return new ListItemTvChannelListEpgBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_tv_channel_list_epg is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMTVCHANNELLISTEPGUPCOMING: {
          if ("layout/list_item_tv_channel_list_epg_upcoming_0".equals(tag)) {
            return new ListItemTvChannelListEpgUpcomingBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_tv_channel_list_epg_upcoming is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTVOVERVIEWLEANBACK: {
          if ("layout/fragment_tv_overview_leanback_0".equals(tag)) {
            return new FragmentTvOverviewLeanbackBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_tv_overview_leanback is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMCHANNELCATEGORY: {
          if ("layout/list_item_channel_category_0".equals(tag)) {
            return new ListItemChannelCategoryBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_channel_category is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMCHANNELHORIZONTAL: {
          if ("layout/list_item_channel_horizontal_0".equals(tag)) {
            return new ListItemChannelHorizontalBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_channel_horizontal is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMCUSTOMSTREAMHORIZONTAL: {
          if ("layout/list_item_custom_stream_horizontal_0".equals(tag)) {
            return new ListItemCustomStreamHorizontalBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_custom_stream_horizontal is invalid. Received: ", tag));
        }
        // Registered for list_item_stream_category, yet the binding built for it is
        // HorizontalChannelsBinding.
        case  LAYOUT_LISTITEMSTREAMCATEGORY: {
          if ("layout/list_item_stream_category_0".equals(tag)) {
            return new HorizontalChannelsBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_stream_category is invalid. Received: ", tag));
        }
      }
    }
    // All fifteen constants have a case, so this line is reached only when layoutId is missing
    // from the table.
    return null;
  }
  
  /**
   * Builds a fresh list of new mapper instances on each call: the androidx base adapters mapper
   * plus nine com.sollevel mappers, ten entries, which the initial capacity of 10 matches.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(10);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.sollevel.ads_manager.DataBinderMapperImpl());
    mappers.add(new com.sollevel.app_rater.DataBinderMapperImpl());
    mappers.add(new com.sollevel.common.DataBinderMapperImpl());
    mappers.add(new com.sollevel.core.DataBinderMapperImpl());
    mappers.add(new com.sollevel.library_analytics.DataBinderMapperImpl());
    mappers.add(new com.sollevel.library_logger.DataBinderMapperImpl());
    mappers.add(new com.sollevel.library_native.DataBinderMapperImpl());
    mappers.add(new com.sollevel.navigation.DataBinderMapperImpl());
    mappers.add(new com.sollevel.remote_config.DataBinderMapperImpl());
    return mappers;
  }
  
  /**
   * Handles layouts with several root views. An empty array returns null before any lookup, and a
   * known layout whose first view has no tag throws. Every other path returns null, because no
   * layout here has a multi-root case.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning here keeps the views[0] access below from going out of bounds.
    if(views.length == 0) {
      return null;
    }
    // Same table and same 0-for-missing rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other roots are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached even for a known layout with a tag, so callers get null for every multi-root
    // request.
    return null;
  }
}
