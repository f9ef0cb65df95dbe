package unnamed;

public final class TvChannelsApiFactory extends Lambda implements Function2 {
    public static final TvChannelsApiFactory INSTANCE = new TvChannelsApiFactory();

    public TvChannelsApiFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        DependencyScope single = (DependencyScope) o;
        DefinitionParams it = (DefinitionParams) o1;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Qualifier qualifier = ContextDrawables.wrapString("retrofit-tv-channels");
        return (TvChannelsApi) ((ApiClient) single.get(Reflection.getOrCreateKotlinClass(ApiClient.class), qualifier, null)).create(TvChannelsApi.class);
    }
}
