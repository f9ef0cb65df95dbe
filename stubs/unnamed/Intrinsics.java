/*
 * Stand-in for Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the shortened member
 * names the library files call: f checks a parameter is not null, e a value is not null, a
 * compares for equality, h compares two ints.
 */
package unnamed;

final class Intrinsics {
    static void f(Object value, String name) {
        NullChecks.checkParameter(value, name);
    }

    static void e(Object value, String expression) {
        NullChecks.checkValue(value, expression);
    }

    static boolean a(Object first, Object second) {
        return NullChecks.areEqual(first, second);
    }

    static int h(int first, int second) {
        return Integer.compare(first, second);
    }
}
