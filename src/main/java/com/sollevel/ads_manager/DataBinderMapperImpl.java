/*
 * Resolves the two banner row layouts to the banner binding and names the base adapters mapper as
 * the one dependency for the merged mapper to register.
 */
package com.sollevel.ads_manager;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItemBannerBinding;

/**
 * Mapper of the ads module: binds the banner rows and lists the mapper it depends on.
 */
public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The full and the small banner layouts share one binding class, which is built from the view
    // with no tag check.
    if (layoutId == R.layout.list_item_banner_ad || layoutId == R.layout.list_item_banner_ad_small) {
      return new ListItemBannerBinding(component, view);
    }
    // Null for any other layout lets the merged mapper ask its next mapper.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
