/*
 * Stand-in for Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the shortened member
 * name the library files call: f checks a parameter is not null.
 */
package unnamed;

final class Intrinsics {
    static void f(Object value, String name) {
        NullChecks.checkParameter(value, name);
    }
}
