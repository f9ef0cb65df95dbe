/*
 * Builds a Retrofit client as a Koin definition. On invoke it takes the OkHttpClient and the Moshi
 * instance from the scope, sets the base URL held in name and uses Moshi for conversion.
 */
package unnamed;

import com.squareup.moshi.Moshi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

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
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
        // Retrofit throws IllegalArgumentException if the base URL's path does not end in a slash.
        builder.baseUrl(this.name);
        builder.addConverterFactory(MoshiConverterFactory.create((Moshi) scope.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null)));
        return builder.build();
    }
}
