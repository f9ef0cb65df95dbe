package com.sollevel.tvradio_gr;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentCustomStreamListBinding;
import unnamed.HomeBinding;
import unnamed.ListItemCustomStreamBinding;
import unnamed.StringConcat;

/**
 * Mapper of the app module: binds activity_bottom_bar and lists the feature modules' mappers.
 */
public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBOTTOMBAR = 1;

  /** The custom stream list layouts, until the overview's module mapper binds them. */
  private static final int LAYOUT_FRAGMENTCUSTOMSTREAMLIST = 2;

  private static final int LAYOUT_LISTITEMCUSTOMSTREAM = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_bar, LAYOUT_ACTIVITYBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_stream_list, LAYOUT_FRAGMENTCUSTOMSTREAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_custom_stream, LAYOUT_LISTITEMCUSTOMSTREAM);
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
      if (localizedLayoutId == LAYOUT_FRAGMENTCUSTOMSTREAMLIST && "layout/fragment_custom_stream_list_0".equals(tag)) {
        return new FragmentCustomStreamListBinding(component, view);
      }
      if (localizedLayoutId == LAYOUT_LISTITEMCUSTOMSTREAM && "layout/list_item_custom_stream_0".equals(tag)) {
        return new ListItemCustomStreamBinding(component, view);
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollevel.feature_app_intro.DataBinderMapperImpl());
    return result;
  }
}
