/*
 * Shared zero-argument function that returns null on every call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda implements NoArgFunction {
    public static final NullSupplier INSTANCE = new NullSupplier();

    public NullSupplier() {
        // 0 is the function's arity.
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
