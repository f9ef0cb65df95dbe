package unnamed

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The radio data sources (with RadioModuleDefinition's qualifiers), the radio repository and the
 * radio sync.
 */
val dataModule = module {
    factory<RadioEntity2>(named("localRadios")) { RadiosLocalDataSource(get()) }
    factory<RadioEntity2>(named("NetworkRadios")) { RadiosNetworkDataSource(get()) }
    single<RadioEntity3> { DefaultRadiosRepository(get(named("localRadios")), get(named("NetworkRadios"))) }
    factory { SyncRadiosUseCase(get()) }
}
