/*
 * Koin definitions: every entry is a factory, so each injection builds a new use case, and each
 * get() resolves one constructor argument by type when that injection happens. The order of the
 * entries here does not matter for that resolution.
 */
package unnamed

import org.koin.dsl.module

/**
 * The sync and read use cases on the repositories of RadioModule, and the background sync.
 */
val dataModule = module {
    // Including radioModule means that loading dataModule alone also brings in the definitions
    // these get() calls resolve from it.
    includes(RadioModule.radioModule)
    factory { SyncRadiosUseCase(get()) }
    factory { SyncTvUseCase(get()) }
    // Needs two dependencies, each resolved by its own parameter type.
    factory { BackgroundSyncWork(get(), get()) }
    factory { ObserveRadios(get()) }
    factory { ObserveRadioById(get()) }
    factory { ObserveRadioGenres(get()) }
    factory { ObserveRadioRegions(get()) }
    factory { GetHasFavoriteRadios(get()) }
    factory { AddRadioToFavorites(get()) }
    factory { RemoveRadioFromFavorites(get()) }
    factory { ObserveTvChannelsUseCase(get()) }
    factory { ObserveTvChannelByIdUseCase(get()) }
    factory { ObserveTvChannelByEpgIdUseCase(get()) }
    factory { ObserveTvChannelGenresUseCase(get()) }
    factory { ObserveEpgChannelByIdUseCase(get()) }
    factory { ObserveEpgShowByIdUseCase(get()) }
    factory { AddChannelToFavoritesUseCase(get()) }
    factory { RemoveChannelFromFavoritesUseCase(get()) }
    factory { GetHasFavoriteChannelsUseCase(get()) }
    factory { ObserveCustomStreamsUseCase(get()) }
    factory { ObserveCustomStreamByIdUseCase(get()) }
    factory { DeleteCustomStreamUseCase(get()) }
    factory { DeleteAllCustomStreamsUseCase(get()) }
    factory { GetAutoplayTvOnStart(get()) }
    factory { SetAutoplayTvOnStart(get()) }
    factory { GetRadioListViewType(get()) }
    factory { SetRadioListViewType(get()) }
    factory { GetTvChannelListCompactModeUseCase(get()) }
    factory { SetTvChannelListViewTypeUseCase(get()) }
}
