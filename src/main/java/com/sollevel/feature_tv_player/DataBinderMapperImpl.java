/*
 * Maps the player feature's layout ids and inflated root views to their generated bindings. A
 * static SparseIntArray turns each R.layout id into a local constant. getDataBinder then picks a
 * binding class from that constant plus the exact tag string of the root view, whose prefix names
 * a resource folder. Unknown ids return null, an untagged or unexpected root throws, and the
 * View[] overload never produces a binding.
 */
package com.sollevel.feature_tv_player;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import unnamed.ListItemTvShowBindingImpl;
import unnamed.FragmentStreamPlayerBinding;
import unnamed.ChannelPlayerBinding;
import unnamed.FragmentWebPlayerBinding;
import unnamed.FragmentWebPlayerLandBinding;
import unnamed.FragmentWebPlayerTelevisionBinding;
import unnamed.StringConcat;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  
  /**
   * Numbering begins at 2, leaving 1 unused. Any positive value works because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder only accepts values above 0.
   */
  private static final int LAYOUT_FRAGMENTSTREAMPLAYER = 2;
  
  private static final int LAYOUT_FRAGMENTTVPLAYER = 3;
  
  private static final int LAYOUT_FRAGMENTTVPLAYERLEANBACK = 4;
  
  private static final int LAYOUT_FRAGMENTWEBPLAYER = 5;
  
  private static final int LAYOUT_LISTITEMTVSHOW = 6;
  
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  
  static {
    // Five layouts, each mapped to a distinct constant from 2 to 6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stream_player, LAYOUT_FRAGMENTSTREAMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_player, LAYOUT_FRAGMENTTVPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_player_leanback, LAYOUT_FRAGMENTTVPLAYERLEANBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_player, LAYOUT_FRAGMENTWEBPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tv_show, LAYOUT_LISTITEMTVSHOW);
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns or throws. Example: a root tagged "layout-land/fragment_web_player_0"
      // gets FragmentWebPlayerLandBinding, while one tagged "layout/fragment_web_player_0" gets
      // FragmentWebPlayerBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSTREAMPLAYER: {
          if ("layout/fragment_stream_player_0".equals(tag)) {
            return new FragmentStreamPlayerBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_stream_player is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTVPLAYER: {
          // The default and land variants share one binding class.
          if ("layout/fragment_tv_player_0".equals(tag)) {
            return new ChannelPlayerBinding(component, view);
          }
          if ("layout-land/fragment_tv_player_0".equals(tag)) {
            return new ChannelPlayerBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_tv_player is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTVPLAYERLEANBACK: {
          if ("layout/fragment_tv_player_leanback_0".equals(tag)) {
            return new unnamed.FragmentTvPlayerLeanbackBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_tv_player_leanback is invalid. Received: ", tag));
        }
        // The three tags are compared for exact equality, so their order does not change the
        // result; a tag with any other prefix throws.
        case  LAYOUT_FRAGMENTWEBPLAYER: {
          if ("layout-land/fragment_web_player_0".equals(tag)) {
            return new FragmentWebPlayerLandBinding(component, view);
          }
          if ("layout-television/fragment_web_player_0".equals(tag)) {
            return new FragmentWebPlayerTelevisionBinding(component, view);
          }
          if ("layout/fragment_web_player_0".equals(tag)) {
            return new FragmentWebPlayerBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_web_player is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMTVSHOW: {
          if ("layout/list_item_tv_show_0".equals(tag)) {
            return new ListItemTvShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_tv_show is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for ids missing from the table, as all five constants have a case.
    return null;
  }
  
  /**
   * Returns a new list on each call with the androidx base adapters mapper and eight com.sollevel
   * mappers; unlike the channel-list mapper it has no app_rater entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(9);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.sollevel.ads_manager.DataBinderMapperImpl());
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
   * Returns null for an empty array and throws when a known layout's first view lacks a tag.
   * Otherwise it returns null, since no layout here is handled as multi-root.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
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
