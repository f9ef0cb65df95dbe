/*
 * Koin module that builds the Leanback overview's view model; each of its six constructor
 * arguments is resolved by type from the graph.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The TV (Leanback) screens' view models: the overview's rows.
 */
val tvLeanbackModule = module {
    viewModel { TvOverviewLeanbackViewModel(get(), get(), get(), get(), get(), get()) }
}
