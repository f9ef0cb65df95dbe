/*
 * Koin definition functions that build each radio and TV data source and both repositories from a
 * Scope. Every factory pulls its dependencies with scope.get. The repositories ask for their data
 * sources by name qualifier, so those names must match, case included, the qualifiers the data
 * sources are registered under. Modules.addDefinition then wraps a BeanDefinition in a shared or a
 * per-request instance factory and indexes it under its primary type.
 */
package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// The definitions RadioModuleDefinition registers.

object LocalRadiosFactory : (Scope, ParametersHolder) -> RadioDataSource {
    /**
     * scope.get resolves the constructor's one dependency by its type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RadioDataSource = RadiosLocalDataSource(scope.get())
}

object NetworkRadiosFactory : (Scope, ParametersHolder) -> RadioDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): RadioDataSource = RadiosNetworkDataSource(scope.get())
}

object RadioRepositoryFactory : (Scope, ParametersHolder) -> RadioRepository {
    /**
     * Local comes first, then network; both are RadioDataSource, so only the qualifiers keep them
     * apart.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RadioRepository =
        DefaultRadiosRepository(scope.get(named("localRadios")), scope.get(named("NetworkRadios")))
}

object LocalTvChannelsFactory : (Scope, ParametersHolder) -> TvChannelDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): TvChannelDataSource = TvChannelsLocalDataSource(scope.get())
}

object NetworkTvChannelsFactory : (Scope, ParametersHolder) -> TvChannelDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): TvChannelDataSource = TvChannelsNetworkDataSource(scope.get())
}

object LocalEpgFactory : (Scope, ParametersHolder) -> EpgDataSource {
    /**
     * Takes nothing from the scope; each call builds a fresh in-memory source.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EpgDataSource = EpgInMemoryDataSource()
}

object NetworkEpgFactory : (Scope, ParametersHolder) -> EpgDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): EpgDataSource = EpgNetworkDataSource(scope.get())
}

object LocalStreamsFactory : (Scope, ParametersHolder) -> CustomStreamDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): CustomStreamDataSource = CustomStreamsLocalDataSource(scope.get())
}

object TvRepositoryFactory : (Scope, ParametersHolder) -> TvRepository {
    /**
     * The argument order is local TV, network TV, local EPG, network EPG, local streams; the types
     * repeat, so swapping two of them would still compile.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TvRepository = DefaultTvRepository(
        scope.get(named("localTvChannels")), scope.get(named("NetworkTvChannels")),
        scope.get(named("localEpg")), scope.get(named("networkEpg")), scope.get(named("localStreams"))
    )
}

object Modules {
    /** Adds a definition to the module, as a single or a factory by its kind. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun addDefinition(module: Module, bean: BeanDefinition<*>) {
        // Anything that is not Kind.Singleton, including scoped definitions, gets a factory that
        // builds a new instance on every get.
        module.indexPrimaryType(if (bean.kind == Kind.Singleton) SingleInstanceFactory(bean) else FactoryInstanceFactory(bean))
    }
}
