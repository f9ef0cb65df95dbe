/*
 * Koin factory lambda that resolves a TvRepository from the given scope and wraps it in a new
 * StreamHolder on each invocation. A single shared instance is created when the class loads.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SingleFactory extends Lambda implements Function2 {

    public static final SingleFactory INSTANCE;

    public SingleFactory() {
        // Declares an arity of 2 for the Kotlin function, matching the scope and parameter
        // arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope $this$single = (Scope) scope;
        ParametersHolder it = (ParametersHolder) parameters;
        NullChecks.checkParameter($this$single, "$this$single");
        // The parameters holder must also be non-null, even though it is not used further.
        NullChecks.checkParameter(it, "");
        return new StreamHolder(
                (TvRepository) $this$single.get(Reflection.getOrCreateKotlinClass(TvRepository.class), null, null)
        );
    }

    static {
        INSTANCE = new SingleFactory();
    }
}
