/*
 * Data-binding mapper for the core package that registers no layouts of its own. Its lookup table
 * is empty, so both binder methods end by returning null, and getDataBinderMappers hands back the
 * two other mappers it lists.
 */
package com.sollevel.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  /**
   * Empty, so get() returns the SparseIntArray default of 0 for every id and the tag checks below
   * never run.
   */
  public static final SparseIntArray layoutIdMap  = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    // Sized for exactly the two mappers added; each call builds new instances.
    List<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollevel.library_logger.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    final int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    final int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
