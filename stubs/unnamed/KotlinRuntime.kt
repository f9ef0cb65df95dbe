/*
 * Stand-in for Kotlin runtime classes under the shortened names the library files use: lambda
 * and function-reference bases, no-argument and one-argument functions, class references.
 */
package unnamed

/** kotlin.jvm.internal.Lambda. */
abstract class lx1(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)

/** A function of no arguments. */
interface a91 {
    fun l(): Any?
}

/** A function of one argument. */
interface c91 {
    fun d(p1: Any?): Any?
}

/** A reference to a class, package or file that declares callables. */
class du1(val jClass: Class<*>)

/** Builds references to declaring containers. */
object h73 {
    @JvmStatic
    fun a(jClass: Class<*>): du1 = du1(jClass)
}

/** A reference to a named function: its owner (H), JVM signature (J) and name. */
abstract class ia1(val arity: Int) {
    abstract fun H(): du1

    abstract fun J(): String

    abstract fun getName(): String
}

/** kotlin.Unit under its shortened name. */
class b84 private constructor() {
    override fun toString() = "kotlin.Unit"

    companion object {
        @JvmField
        val a = b84()
    }
}
