/*
 * Koin module for the TV player's view model; the requester passes the channel id, and the other
 * six arguments come from the graph.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The TV channel player's view model; the channel id comes as parameter.
 */
val tvPlayerModule = module {
    viewModel { (channelId: Int) -> TvPlayerViewModel(channelId, get(), get(), get(), get(), get(), get()) }
}
