/*
 * Koin definitions for the phone shell's view models; each get() resolves one constructor argument
 * by type from the container.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The phone shell's view models: start routing, the intro and the radio card's selection.
 */
val shellModule = module {
    viewModel { MainViewModel(get()) }
    viewModel { IntroViewModel(get()) }
    viewModel { RadioSelectionViewModel(get(), get(), get(), get()) }
}
