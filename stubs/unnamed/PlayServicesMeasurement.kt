/*
 * Stand-in for Play services measurement and basement internals that the Kotlin helpers call
 * (kept in Kotlin so that they see them), named by what they do: a call made under the
 * caller's identity, flags read at their defaults, small callback interfaces, and the package
 * whose resources are searched.
 */
package unnamed

import android.content.Context

/** A call made under the caller's identity (zza). */
fun interface IdentityCall {
    fun zza(): Any?
}

/** Gives the current flag value (zza_2). */
interface FlagValueSupplier {
    fun zza_2(): Any?
}

/** A flag (b), and the supplier of the flag values (B.zza()), read at their defaults (J). */
object DefaultFlag {
    @JvmField val b: Any = false
}

class MeasurementFlagSupplier {
    private val flags = Flags()

    fun zza() = flags

    class Flags {
        fun J(): Any = false
    }

    companion object {
        @JvmField val B = MeasurementFlagSupplier()
    }
}

/** A listener of values (a). */
interface ValueListener {
    fun a(value: ListenedValue)
}

class ListenedValue

/** Hands an object on (d); HandledTask is what it runs (s). */
interface TaskHandler {
    fun d(o: Any?)
}

fun interface HandledTask {
    fun s()
}

/** Makes a new map (e). */
interface MapFactory {
    fun e(): Any
}

/** The package whose resources are searched: the app's own. */
object ResourcePackage {
    @JvmStatic
    fun a(context: Context): String = context.packageName
}
