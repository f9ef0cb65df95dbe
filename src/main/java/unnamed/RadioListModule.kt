/*
 * Registers the two view models with Koin; each dependency is resolved by type, and radioId comes
 * from injection parameters.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The radio list and radio player screens' view models. */
val radioListModule = module {
    viewModel { RadioListViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { (radioId: Int) -> RadioFavoriteViewModel(radioId, get(), get(), get()) }
}
