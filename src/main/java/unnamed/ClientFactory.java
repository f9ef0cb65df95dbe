package unnamed;

/**
 * Builds a Retrofit service for the given base URL, with the HttpClient and JsonParser taken from
 * the scope. The parameters are not used.
 */
public final class ClientFactory extends Lambda implements Function2 {
    public final String name;

    public ClientFactory(String serviceBaseUrl) {
        super(2);
        this.name = serviceBaseUrl;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj1;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Retrofit.ServiceBuilder builder = new Retrofit.ServiceBuilder();
        builder.client((HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, null));
        builder.baseUrl(this.name);
        builder.addConverterFactory(ConverterFactories.create((JsonParser) scope.get(Reflection.getOrCreateKotlinClass(JsonParser.class), null, null)));
        return builder.build();
    }
}
