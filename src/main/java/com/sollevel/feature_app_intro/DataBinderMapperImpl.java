/*
 * Maps three layout resources, fragment_intro, fragment_intro_page and fragment_main, to generated
 * binding classes. getDataBinder translates the resource id through layoutIdMap to a local
 * constant and requires a tag on the root view. It then picks the binding class whose expected tag
 * string equals that tag; fragment_intro_page has separate landscape and default variants, while
 * the other two have only a default. Unmapped ids return null, and a mapped layout with an unknown
 * tag throws IllegalArgumentException.
 */
package com.sollevel.feature_app_intro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.FragmentIntroBindingImpl;
import unnamed.FragmentIntroPageBindingImpl;
import unnamed.FragmentIntroPageBindingLandImpl;
import unnamed.FragmentMainBindingImpl;
import unnamed.StringConcat;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  /**
   * Local ids are 1-based since SparseIntArray.get yields 0 for a missing key, and the > 0 tests
   * rely on that.
   */
  private static final int LAYOUT_FRAGMENTINTRO = 1;

  private static final int LAYOUT_FRAGMENTINTROPAGE = 2;

  private static final int LAYOUT_FRAGMENTMAIN = 3;

  /**
   * Filled once in the static block; initial capacity 3 equals the three entries put.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(com.sollevel.tvradio_gr.R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    layoutIdMap.put(com.sollevel.tvradio_gr.R.layout.fragment_intro_page, LAYOUT_FRAGMENTINTROPAGE);
    layoutIdMap.put(com.sollevel.tvradio_gr.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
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
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(component, view);
          }
          // Any tag other than the single default variant ends here, with the received tag placed
          // in the message.
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_intro is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINTROPAGE: {
          // Traced: for R.layout.fragment_intro_page the map gives 2, and a root tagged
          // "layout-land/fragment_intro_page_0" yields the Land binding, while
          // "layout/fragment_intro_page_0" yields the default one.
          if ("layout-land/fragment_intro_page_0".equals(tag)) {
            return new FragmentIntroPageBindingLandImpl(component, view);
          }
          if ("layout/fragment_intro_page_0".equals(tag)) {
            return new FragmentIntroPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_intro_page is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_main is invalid. Received: ", tag));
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
    // Only views[0] is inspected, and null is returned whether or not it has a tag, since no case
    // here builds a binding from several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
