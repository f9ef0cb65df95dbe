package com.sollevel.ads_manager;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for a module with no bound layouts of its own: it binds nothing and only lists the
 * mapper it depends on.
 */
public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
