/*
 * Maps any data row to the one renderer it was built with. The row is only checked for null, and
 * an argument that is not a DataRow fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueLambda extends Lambda implements Function1 {
    public final Renderer renderer;

    public ValueLambda(Renderer renderer) {
        super(1);
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DataRow) obj, "it");
        return this.renderer;
    }
}
