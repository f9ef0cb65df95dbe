/*
 * Registers the three EPG view models with Koin. The guide reads the data source named localEpg.
 * The other two take their leading values as lookup parameters, in the order shown, and the rest
 * are resolved by type.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The EPG screens' view models: the guide, a channel's guide and a show's details. */
val epgModule = module {
    viewModel { EpgViewModel(get(named("localEpg"))) }
    viewModel { (initialChannel: Int) -> GuideViewModel(initialChannel, get(), get()) }
    viewModel { (channelId: Int, epgShowId: String, favorite: Boolean, notified: Boolean) ->
        EpgShowDetailsViewModel(channelId, epgShowId, favorite, notified, get(), get(), get(), get(), get())
    }
}
