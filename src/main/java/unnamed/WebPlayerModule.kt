/*
 * Koin module for the web player's view model; the caller passes the channel id, and the rest come
 * by type.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The web player's view model, for the channel id the screen passes. */
val webPlayerModule = module {
    viewModel { (channelId: Int) -> WebPlayerViewModel(channelId, get(), get(), get()) }
}
