/*
 * Resolves the EPG show details layout to one of two binding classes, chosen by the root view's
 * tag. A static table maps the single layout resource id to code 1, and getDataBinder acts only on
 * that code. Any other id returns null, and a known id with an unrecognised tag throws.
 * getDataBinderMappers returns the mappers of other modules.
 */
package com.sollevel.feature_epg_show_details;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentEpgShowDetailsBinding;
import unnamed.FragmentEpgShowDetailsTelevisionBinding;
import unnamed.StringConcat;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  private static final int LAYOUT_FRAGMENTEPGSHOWDETAILS = 1;

  /**
   * The table has one entry. A lookup of any other resource id returns SparseIntArray's default of
   * 0, which fails the positive check below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_show_details, LAYOUT_FRAGMENTEPGSHOWDETAILS);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present before any variant is compared; a null tag throws
      // RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEPGSHOWDETAILS: {
          // The default tag is tested before the television tag. Since both are exact strings, the
          // order does not change which binding is built.
          if ("layout/fragment_epg_show_details_0".equals(tag)) {
            return new FragmentEpgShowDetailsBinding(component, view);
          }
          if ("layout-television/fragment_epg_show_details_0".equals(tag)) {
            return new FragmentEpgShowDetailsTelevisionBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_epg_show_details is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    // Nine mappers are created anew on each call.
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
    // Even for the known layout, this method returns null once the first view's tag is found to be
    // non-null.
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
