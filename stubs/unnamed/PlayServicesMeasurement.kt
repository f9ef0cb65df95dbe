/*
 * Stand-in for Play services measurement and basement internals under the short names the
 * Kotlin library files use (kept in Kotlin so that they see them): a call made under the
 * caller's identity, flags read at their defaults, small callback interfaces, and the package
 * whose resources are searched.
 */
package unnamed

import android.content.Context

/** A call made under the caller's identity (zza). */
fun interface cu8 {
    fun zza(): Any?
}

/** Gives the current flag value (zza_2). */
interface wo1 {
    fun zza_2(): Any?
}

/** A flag (b), and the supplier of the flag values (B.zza()), read at their defaults (J). */
object h27 {
    @JvmField val b: Any = false
}

class x69 {
    private val flags = Flags()

    fun zza() = flags

    class Flags {
        fun J(): Any = false
    }

    companion object {
        @JvmField val B = x69()
    }
}

/** A listener of values (a). */
interface hn2 {
    fun a(value: wu)
}

class wu

/** Hands an object on (d); dr6 is what it runs (s). */
interface yt6 {
    fun d(o: Any?)
}

fun interface dr6 {
    fun s()
}

/** Makes a new map (e). */
interface ry6 {
    fun e(): Any
}

/** The package whose resources are searched: the app's own. */
object vx7 {
    @JvmStatic
    fun a(context: Context): String = context.packageName
}
