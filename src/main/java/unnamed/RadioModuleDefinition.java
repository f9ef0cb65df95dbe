package unnamed;

/**
 * Module body run with a ModuleDefinition receiver. It registers radio, TV channel, EPG and stream
 * beans in the root scope.
 */
public final class RadioModuleDefinition extends Lambda implements Function1 {
    public static final RadioModuleDefinition INSTANCE = new RadioModuleDefinition();

    @Override
    public final Object invoke(Object o) {
        ModuleDefinition module = (ModuleDefinition) o;
        // Throws if the receiver is null, before any definition is added.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // RadioEntity2 is bound twice, local and network, so only the qualifier tells the two
        // bindings apart.
        Qualifier localRadiosQualifier = new Qualifier("localRadios");
        LocalRadiosFactory localRadiosFactory = LocalRadiosFactory.INSTANCE;
        Options localRadiosOptions = module.makeOptions(false);
        Qualifier localRadiosScope = module.rootScope;
        // One Factory kind value is reused by every qualified binding below. Only RadioEntity3 and
        // StreamEntity use Single.
        Kind factoryKind = Kind.Factory;
        BeanDefinition localRadiosBean = new BeanDefinition<>(localRadiosScope, Reflection.getOrCreateKotlinClass(RadioEntity2.class), localRadiosQualifier, localRadiosFactory, factoryKind, localRadiosOptions);
        Modules.addDefinition(module.definitions, localRadiosBean);
        Qualifier networkRadiosQualifier = new Qualifier("NetworkRadios");
        NetworkRadiosFactory networkRadiosFactory = NetworkRadiosFactory.INSTANCE;
        Options networkRadiosOptions = module.makeOptions(false);
        Qualifier networkRadiosScope = module.rootScope;
        BeanDefinition networkRadiosBean = new BeanDefinition<>(networkRadiosScope, Reflection.getOrCreateKotlinClass(RadioEntity2.class), networkRadiosQualifier, networkRadiosFactory, factoryKind, networkRadiosOptions);
        Modules.addDefinition(module.definitions, networkRadiosBean);
        RadioEntity3Factory radioEntity3Factory = RadioEntity3Factory.INSTANCE;
        Options radioEntity3Options = module.makeOptions(false);
        Qualifier radioEntity3Scope = module.rootScope;
        // Null qualifier: RadioEntity3 has exactly one unqualified binding, so resolving it needs
        // no name.
        Kind singleKind = Kind.Single;
        BeanDefinition radioEntity3Bean = new BeanDefinition<>(radioEntity3Scope, Reflection.getOrCreateKotlinClass(RadioEntity3.class), null, radioEntity3Factory, singleKind, radioEntity3Options);
        Modules.addDefinition(module.definitions, radioEntity3Bean);
        // Qualifier strings differ in case between the local and network pairs, for example
        // "localTvChannels" and "NetworkTvChannels". Lookups must use the exact spelling.
        Qualifier localTvChannelsQualifier = new Qualifier("localTvChannels");
        LocalTvChannelsFactory localTvChannelsFactory = LocalTvChannelsFactory.INSTANCE;
        Options localTvChannelsOptions = module.makeOptions(false);
        Qualifier localTvChannelsScope = module.rootScope;
        BeanDefinition localTvChannelsBean = new BeanDefinition<>(localTvChannelsScope, Reflection.getOrCreateKotlinClass(TvChannel.class), localTvChannelsQualifier, localTvChannelsFactory, factoryKind, localTvChannelsOptions);
        Modules.addDefinition(module.definitions, localTvChannelsBean);
        Qualifier networkTvChannelsQualifier = new Qualifier("NetworkTvChannels");
        NetworkTvChannelsFactory networkTvChannelsFactory = NetworkTvChannelsFactory.INSTANCE;
        Options networkTvChannelsOptions = module.makeOptions(false);
        Qualifier networkTvChannelsScope = module.rootScope;
        BeanDefinition networkTvChannelsBean = new BeanDefinition<>(networkTvChannelsScope, Reflection.getOrCreateKotlinClass(TvChannel.class), networkTvChannelsQualifier, networkTvChannelsFactory, factoryKind, networkTvChannelsOptions);
        Modules.addDefinition(module.definitions, networkTvChannelsBean);
        // EpgEntity follows the same local and network pattern, but both of its names start
        // lowercase.
        Qualifier localEpgQualifier = new Qualifier("localEpg");
        LocalEpgFactory localEpgFactory = LocalEpgFactory.INSTANCE;
        Options localEpgOptions = module.makeOptions(false);
        Qualifier localEpgScope = module.rootScope;
        BeanDefinition localEpgBean = new BeanDefinition<>(localEpgScope, Reflection.getOrCreateKotlinClass(EpgEntity.class), localEpgQualifier, localEpgFactory, factoryKind, localEpgOptions);
        Modules.addDefinition(module.definitions, localEpgBean);
        Qualifier networkEpgQualifier = new Qualifier("networkEpg");
        NetworkEpgFactory networkEpgFactory = NetworkEpgFactory.INSTANCE;
        Options networkEpgOptions = module.makeOptions(false);
        Qualifier networkEpgScope = module.rootScope;
        BeanDefinition networkEpgBean = new BeanDefinition<>(networkEpgScope, Reflection.getOrCreateKotlinClass(EpgEntity.class), networkEpgQualifier, networkEpgFactory, factoryKind, networkEpgOptions);
        Modules.addDefinition(module.definitions, networkEpgBean);
        // StreamEntity2 has only a local qualified binding here. StreamEntity below is a separate,
        // unqualified type.
        Qualifier localStreamsQualifier = new Qualifier("localStreams");
        LocalStreamsFactory localStreamsFactory = LocalStreamsFactory.INSTANCE;
        Options localStreamsOptions = module.makeOptions(false);
        Qualifier localStreamsScope = module.rootScope;
        BeanDefinition localStreamsBean = new BeanDefinition<>(localStreamsScope, Reflection.getOrCreateKotlinClass(StreamEntity2.class), localStreamsQualifier, localStreamsFactory, factoryKind, localStreamsOptions);
        Modules.addDefinition(module.definitions, localStreamsBean);
        StreamEntityFactory streamEntityFactory = StreamEntityFactory.INSTANCE;
        Options streamEntityOptions = module.makeOptions(false);
        Qualifier streamEntityScope = module.rootScope;
        // A Single binding with no qualifier, like RadioEntity3.
        BeanDefinition streamEntityBean = new BeanDefinition<>(streamEntityScope, Reflection.getOrCreateKotlinClass(StreamEntity.class), null, streamEntityFactory, singleKind, streamEntityOptions);
        Modules.addDefinition(module.definitions, streamEntityBean);
        // Returns Unit as the Function1 result, since the block is run for its side effects.
        return Unit.INSTANCE;
    }

    public RadioModuleDefinition() {
        // The arity is 1, matching the single receiver argument of invoke.
        super(1);
    }
}
