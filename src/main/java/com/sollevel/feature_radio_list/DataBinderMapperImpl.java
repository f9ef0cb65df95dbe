/*
 * Chooses data binding classes for the radio list screen's layouts: the list fragment, an info
 * dialog, two list item styles and a sort item. A static table gives each layout resource id a
 * local code from 1 to 5. getDataBinder switches on that code and compares the root view's tag
 * against the variant strings for that layout. An unlisted id yields null, and a known id with an
 * unknown tag throws. getDataBinderMappers also includes the audio service library's mapper.
 */
package com.sollevel.feature_radio_list;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItemRadioBinding;
import unnamed.ListItemRadioCompactBinding;
import unnamed.ListItemRadioTelevisionBinding;
import unnamed.LayoutDialogRadioInfoBinding;
import unnamed.RadioListBinding;
import unnamed.RadioListLandBinding;
import unnamed.RadioListTelevisionLandBinding;
import unnamed.ListItemSortBinding;
import unnamed.StringConcat;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  private static final int LAYOUT_FRAGMENTRADIOLIST = 1;

  private static final int LAYOUT_LAYOUTDIALOGRADIOINFO = 2;

  private static final int LAYOUT_LISTITEMRADIO = 3;

  private static final int LAYOUT_LISTITEMRADIOCOMPACT = 4;

  private static final int LAYOUT_LISTITEMSORT = 5;

  /**
   * The initial capacity of 5 matches the five put calls. Codes are never 0, so a lookup result of
   * 0 can only mean an unknown id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio_list, LAYOUT_FRAGMENTRADIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_radio_info, LAYOUT_LAYOUTDIALOGRADIOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_radio, LAYOUT_LISTITEMRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_radio_compact, LAYOUT_LISTITEMRADIOCOMPACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sort, LAYOUT_LISTITEMSORT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: R.layout.list_item_radio looks up to 3. A tag equal to the default list item
    // string builds ListItemRadioBinding, and the television string builds
    // ListItemRadioTelevisionBinding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for recognised layouts. A missing tag there throws before any variant
      // is matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTRADIOLIST: {
          // This layout has three variants: landscape, landscape television and default. Each tag
          // must match in full, and a tag that matches none of them throws.
          if ("layout-land/fragment_radio_list_0".equals(tag)) {
            return new RadioListLandBinding(component, view);
          }
          if ("layout-land-television/fragment_radio_list_0".equals(tag)) {
            return new RadioListTelevisionLandBinding(component, view);
          }
          if ("layout/fragment_radio_list_0".equals(tag)) {
            return new RadioListBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_radio_list is invalid. Received: ", tag));
        }
        // The dialog, compact item and sort item each have a single accepted tag. Any other tag
        // throws IllegalArgumentException instead of falling back to a default binding.
        case  LAYOUT_LAYOUTDIALOGRADIOINFO: {
          if ("layout/layout_dialog_radio_info_0".equals(tag)) {
            return new LayoutDialogRadioInfoBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for layout_dialog_radio_info is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMRADIO: {
          if ("layout/list_item_radio_0".equals(tag)) {
            return new ListItemRadioBinding(component, view);
          }
          if ("layout-television/list_item_radio_0".equals(tag)) {
            return new ListItemRadioTelevisionBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_radio is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMRADIOCOMPACT: {
          if ("layout/list_item_radio_compact_0".equals(tag)) {
            return new ListItemRadioCompactBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_radio_compact is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMSORT: {
          if ("layout/list_item_sort_0".equals(tag)) {
            return new ListItemSortBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for list_item_sort is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    // The list holds ten mappers, one more than the EPG modules because of library_audio_service.
    // A new list is built on each call.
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
    // A zero-length array returns null. Otherwise only views[0] is inspected, and the method still
    // ends in null after the tag check passes.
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
