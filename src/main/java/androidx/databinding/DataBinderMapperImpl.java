/*
 * Builds the one mapper that resolves every bound layout in the app by registering each module's
 * mapper in a fixed order. MergedDataBinderMapper.addMapper also registers each mapper's
 * collectDependencies list and skips any mapper class it already holds, so a module named here and
 * again as a dependency is registered once. When a binding is requested, the mappers are asked in
 * registration order and the first non-null binding is used.
 */
package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil creates: it merges the module mappers, each of which adds
 * the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    // The app module's mapper is registered first, so it and its dependencies are asked before the
    // modules below.
    addMapper(new com.sollevel.tvradio_gr.DataBinderMapperImpl());
    addMapper(new com.sollevel.core.DataBinderMapperImpl());
    addMapper(new com.sollevel.feature_app_intro.DataBinderMapperImpl());
    addMapper(new com.sollevel.feature_add_edit_stream.DataBinderMapperImpl());
    addMapper(new com.sollevel.feature_app_menu.DataBinderMapperImpl());
    addMapper(new com.sollevel.feature_epg.DataBinderMapperImpl());
    addMapper(new com.sollevel.feature_epg_channel_guide.DataBinderMapperImpl());
    addMapper(new com.sollevel.feature_epg_show_details.DataBinderMapperImpl());
    addMapper(new com.sollevel.feature_tv_channel_list.DataBinderMapperImpl());
    addMapper(new com.sollevel.feature_tv_player.DataBinderMapperImpl());
    addMapper(new com.sollevel.library_analytics.DataBinderMapperImpl());
    addMapper(new com.sollevel.library_audio_service.DataBinderMapperImpl());
    addMapper(new com.sollevel.library_epg.DataBinderMapperImpl());
    addMapper(new com.sollevel.library_native.DataBinderMapperImpl());
    addMapper(new com.sollevel.library_prefs_repository.DataBinderMapperImpl());
    addMapper(new com.sollevel.library_work.DataBinderMapperImpl());
    addMapper(new com.sollevel.local.DataBinderMapperImpl());
  }
}
