/*
 * Registers the radio and TV bindings into the Koin module it is invoked on. Each binding pairs a
 * type, an optional string qualifier, a factory instance and a kind, all in the root scope, and is
 * added to the module in turn. Data source types are bound once per qualifier, so callers resolve
 * them by name. The two repositories and the local EPG source use the Singleton kind and the rest
 * use Factory. It returns Unit to fit Kotlin's one-argument function shape.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class RadioModuleDefinition extends Lambda implements Function1 {
    /**
     * One shared stateless instance, which RadioModule invokes from its static initializer.
     */
    public static final RadioModuleDefinition INSTANCE = new RadioModuleDefinition();

    @Override
    public final Object invoke(Object o) {
        Module module = (Module) o;
        // A null receiver fails here with Kotlin's standard null-parameter exception, which names
        // the receiver parameter.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // RadioDataSource is bound twice, local and network, so only the qualifier tells the two
        // bindings apart.
        Qualifier localRadiosQualifier = new StringQualifier("localRadios");
        LocalRadiosFactory localRadiosFactory = LocalRadiosFactory.INSTANCE;
        // An empty list is passed as BeanDefinition's last argument, the secondary types, so this
        // binding resolves only under its declared class.
        List<KClass<?>> localRadiosOptions = Collections.emptyList();
        // Each binding here uses the root scope qualifier, so it belongs to the global scope and
        // not to a nested scope.
        Qualifier localRadiosScope = ScopeRegistry.Companion.getRootScopeQualifier();
        // One Factory kind value is reused by every qualified binding below. Only RadioRepository and
        // TvRepository use Single.
        Kind factoryKind = Kind.Factory;
        // Koin keys a definition by KClass, so the Java class is turned into its Kotlin class
        // first.
        BeanDefinition localRadiosBean = new BeanDefinition<>(localRadiosScope, Reflection.getOrCreateKotlinClass(RadioDataSource.class), localRadiosQualifier, localRadiosFactory, factoryKind, localRadiosOptions);
        Modules.addDefinition(module, localRadiosBean);
        // StringQualifier matches on its exact text, so a lookup must spell NetworkRadios with
        // this capital N.
        Qualifier networkRadiosQualifier = new StringQualifier("NetworkRadios");
        NetworkRadiosFactory networkRadiosFactory = NetworkRadiosFactory.INSTANCE;
        List<KClass<?>> networkRadiosOptions = Collections.emptyList();
        Qualifier networkRadiosScope = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition networkRadiosBean = new BeanDefinition<>(networkRadiosScope, Reflection.getOrCreateKotlinClass(RadioDataSource.class), networkRadiosQualifier, networkRadiosFactory, factoryKind, networkRadiosOptions);
        Modules.addDefinition(module, networkRadiosBean);
        RadioRepositoryFactory radioRepositoryFactory = RadioRepositoryFactory.INSTANCE;
        List<KClass<?>> radioRepositoryOptions = Collections.emptyList();
        Qualifier radioRepositoryScope = ScopeRegistry.Companion.getRootScopeQualifier();
        // Null qualifier: RadioRepository has exactly one unqualified binding, so resolving it needs
        // no name.
        Kind singleKind = Kind.Singleton;
        // With the Singleton kind, the factory runs at most once and every resolution returns the
        // same repository.
        BeanDefinition radioRepositoryBean = new BeanDefinition<>(radioRepositoryScope, Reflection.getOrCreateKotlinClass(RadioRepository.class), null, radioRepositoryFactory, singleKind, radioRepositoryOptions);
        Modules.addDefinition(module, radioRepositoryBean);
        Qualifier localTvChannelsQualifier = new StringQualifier("localTvChannels");
        LocalTvChannelsFactory localTvChannelsFactory = LocalTvChannelsFactory.INSTANCE;
        List<KClass<?>> localTvChannelsOptions = Collections.emptyList();
        Qualifier localTvChannelsScope = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition localTvChannelsBean = new BeanDefinition<>(localTvChannelsScope, Reflection.getOrCreateKotlinClass(TvChannelDataSource.class), localTvChannelsQualifier, localTvChannelsFactory, factoryKind, localTvChannelsOptions);
        Modules.addDefinition(module, localTvChannelsBean);
        Qualifier networkTvChannelsQualifier = new StringQualifier("NetworkTvChannels");
        NetworkTvChannelsFactory networkTvChannelsFactory = NetworkTvChannelsFactory.INSTANCE;
        List<KClass<?>> networkTvChannelsOptions = Collections.emptyList();
        Qualifier networkTvChannelsScope = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition networkTvChannelsBean = new BeanDefinition<>(networkTvChannelsScope, Reflection.getOrCreateKotlinClass(TvChannelDataSource.class), networkTvChannelsQualifier, networkTvChannelsFactory, factoryKind, networkTvChannelsOptions);
        Modules.addDefinition(module, networkTvChannelsBean);
        // EpgDataSource follows the same local and network pattern, but both of its names start
        // lowercase. The local one is the in-memory store, so it is a single that the repository
        // and the guide share.
        Qualifier localEpgQualifier = new StringQualifier("localEpg");
        LocalEpgFactory localEpgFactory = LocalEpgFactory.INSTANCE;
        List<KClass<?>> localEpgOptions = Collections.emptyList();
        Qualifier localEpgScope = ScopeRegistry.Companion.getRootScopeQualifier();
        // This one binding uses singleKind, while networkEpg below uses factoryKind, so a single
        // local EPG source is kept but network sources are built anew.
        BeanDefinition localEpgBean = new BeanDefinition<>(localEpgScope, Reflection.getOrCreateKotlinClass(EpgDataSource.class), localEpgQualifier, localEpgFactory, singleKind, localEpgOptions);
        Modules.addDefinition(module, localEpgBean);
        Qualifier networkEpgQualifier = new StringQualifier("networkEpg");
        NetworkEpgFactory networkEpgFactory = NetworkEpgFactory.INSTANCE;
        List<KClass<?>> networkEpgOptions = Collections.emptyList();
        Qualifier networkEpgScope = ScopeRegistry.Companion.getRootScopeQualifier();
        // With the Factory kind, each resolution of the networkEpg binding creates a new source.
        BeanDefinition networkEpgBean = new BeanDefinition<>(networkEpgScope, Reflection.getOrCreateKotlinClass(EpgDataSource.class), networkEpgQualifier, networkEpgFactory, factoryKind, networkEpgOptions);
        Modules.addDefinition(module, networkEpgBean);
        // CustomStreamDataSource has only a local qualified binding here. TvRepository below is a separate,
        // unqualified type.
        Qualifier localStreamsQualifier = new StringQualifier("localStreams");
        LocalStreamsFactory localStreamsFactory = LocalStreamsFactory.INSTANCE;
        List<KClass<?>> localStreamsOptions = Collections.emptyList();
        Qualifier localStreamsScope = ScopeRegistry.Companion.getRootScopeQualifier();
        // Its key is CustomStreamDataSource with the localStreams qualifier, and no network
        // counterpart is registered in this module.
        BeanDefinition localStreamsBean = new BeanDefinition<>(localStreamsScope, Reflection.getOrCreateKotlinClass(CustomStreamDataSource.class), localStreamsQualifier, localStreamsFactory, factoryKind, localStreamsOptions);
        Modules.addDefinition(module, localStreamsBean);
        TvRepositoryFactory tvRepositoryFactory = TvRepositoryFactory.INSTANCE;
        List<KClass<?>> tvRepositoryOptions = Collections.emptyList();
        Qualifier tvRepositoryScope = ScopeRegistry.Companion.getRootScopeQualifier();
        // A Single binding with no qualifier, like RadioRepository.
        BeanDefinition tvRepositoryBean = new BeanDefinition<>(tvRepositoryScope, Reflection.getOrCreateKotlinClass(TvRepository.class), null, tvRepositoryFactory, singleKind, tvRepositoryOptions);
        Modules.addDefinition(module, tvRepositoryBean);
        // The Unit result only satisfies Function1 and carries no value.
        return Unit.INSTANCE;
    }

    public RadioModuleDefinition() {
        // Arity 1 tells Kotlin's Lambda base that this takes one argument, the module.
        super(1);
    }
}
