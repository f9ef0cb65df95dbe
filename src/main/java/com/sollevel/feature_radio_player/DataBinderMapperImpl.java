/*
 * Maps the radio player fragment's layout to one of three binding classes: default, television or
 * landscape. The choice depends on the tag stored on the inflated root view. A one-entry static
 * table turns the resource id into code 1. Lookups for other ids return 0 and lead to null, and a
 * known id with an unrecognised tag throws. getDataBinderMappers returns ten mappers from other
 * modules.
 */
package com.sollevel.feature_radio_player;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentRadioPlayerBinding;
import unnamed.FragmentRadioPlayerLandBinding;
import unnamed.FragmentRadioPlayerTelevisionBinding;
import unnamed.StringConcat;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  private static final int LAYOUT_FRAGMENTRADIOPLAYER = 1;

  /**
   * The table holds a single mapping, filled once when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio_player, LAYOUT_FRAGMENTRADIOPLAYER);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.fragment_radio_player this gives 1. Any other id gives 0, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTRADIOPLAYER: {
          // Three exact tag strings are tried in turn; at most one can match. A non-null tag
          // matching none of them throws IllegalArgumentException, which includes the received
          // tag.
          if ("layout/fragment_radio_player_0".equals(tag)) {
            return new FragmentRadioPlayerBinding(component, view);
          }
          if ("layout-television/fragment_radio_player_0".equals(tag)) {
            return new FragmentRadioPlayerTelevisionBinding(component, view);
          }
          if ("layout-land/fragment_radio_player_0".equals(tag)) {
            return new FragmentRadioPlayerLandBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_radio_player is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    // The ten mapper instances are created fresh on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollevel.ads_manager.DataBinderMapperImpl());
    result.add(new com.sollevel.common.DataBinderMapperImpl());
    result.add(new com.sollevel.core.DataBinderMapperImpl());
    result.add(new com.sollevel.library_analytics.DataBinderMapperImpl());
    result.add(new com.sollevel.library_audio_service.DataBinderMapperImpl());
    result.add(new com.sollevel.library_logger.DataBinderMapperImpl());
    result.add(new com.sollevel.library_native.DataBinderMapperImpl());
    result.add(new com.sollevel.navigation.DataBinderMapperImpl());
    result.add(new com.sollevel.remote_config.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views, int layoutId) {
    // No binding is ever built from a view array. The method returns null, throwing only when a
    // known layout's first view has no tag.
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
