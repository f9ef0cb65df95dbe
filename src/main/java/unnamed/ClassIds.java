/*
 * Static Java bridge that forwards to the companion's fromString and passes isLocal on unchanged.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** ClassId's companion factory, which Kotlin code cannot reach on the shaded class. */
public final class ClassIds {
    private ClassIds() {
    }

    public static ClassId fromString(String string, boolean isLocal) {
        return ClassId.Companion.fromString(string, isLocal);
    }
}
