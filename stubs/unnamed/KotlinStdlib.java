/*
 * Stand-in for Kotlin standard-library helpers under the names the library files use: the null
 * and equality checks (Intrinsics) and the enum hash of a when-mapping.
 */
package unnamed;

final class NullChecks {
    static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    static void checkValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    static void checkParameter(Object value, String name) {
        if (value == null) {
            // Kotlin's message also names the calling method, but this one gives only the
            // parameter.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}

final class EnumHashes {
    static int hash(int ordinal) {
        return ordinal;
    }
}
