package unnamed

import org.koin.dsl.module

/**
 * The sync and read use cases on the repositories of RadioModule, and the background sync.
 */
val dataModule = module {
    includes(RadioModule.radioModule)
    factory { SyncRadiosUseCase(get()) }
    factory { SyncTvUseCase(get()) }
    factory { BackgroundSyncWork(get(), get()) }
}
