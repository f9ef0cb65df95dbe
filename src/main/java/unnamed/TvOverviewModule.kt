/*
 * Koin module for the TV overview; the channel list view model takes its first argument from
 * parameters the caller passes, and the rest come by type.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The TV overview's view models: the overview and one channel list per page.
 */
val tvOverviewModule = module {
    viewModel { TvOverviewViewModel(get(), get(), get(), get(), get()) }
    viewModel { params -> ChannelListViewModel(params.get(), get(), get(), get()) }
}
