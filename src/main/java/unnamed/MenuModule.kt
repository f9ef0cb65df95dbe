/*
 * Registers SettingsModel with Koin, built from the Android context and one dependency that Koin
 * resolves by type.
 */
package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The menu's view model. */
val menuModule = module {
    viewModel { SettingsModel(androidContext(), get()) }
}
