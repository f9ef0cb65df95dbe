/*
 * Koin definitions: each factory builds a new use case per injection, and the parameterised
 * viewModel entries take their id from the parameters the caller supplies.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Custom streams: the list, the add/edit screen and the stream player.
 */
val streamsModule = module {
    factory { GetCustomStreamByIdUseCase(get()) }
    factory { SaveCustomStreamUseCase(get()) }
    viewModel { CustomStreamListViewModel(get(), get(), get()) }
    viewModel { (navigationId: Int) -> AddEditStreamViewModel(navigationId, get(), get(), get()) }
    viewModel { (streamId: Int) -> StreamPlayerViewModel(streamId, get()) }
}
