/*
 * A Koin definition lambda that builds the TV channels API. Given the resolving scope and its
 * parameters, it fetches the Retrofit instance registered under the name retrofit-tv-channels and
 * asks it to create a TvChannelsApi implementation. The parameters are only null-checked, never
 * read.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class TvChannelsApiFactory extends Lambda implements Function2 {
    public static final TvChannelsApiFactory INSTANCE = new TvChannelsApiFactory();

    public TvChannelsApiFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope single = (Scope) o;
        ParametersHolder it = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // This qualifier must match the name the Retrofit instance was registered with, otherwise
        // Koin finds no definition and resolution fails.
        Qualifier qualifier = QualifierKt.named("retrofit-tv-channels");
        return (TvChannelsApi) ((Retrofit) single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null)).create(TvChannelsApi.class);
    }
}
