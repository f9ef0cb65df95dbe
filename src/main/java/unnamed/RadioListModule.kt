package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The radio list screen's view model. */
val radioListModule = module {
    viewModel { RadioListViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
