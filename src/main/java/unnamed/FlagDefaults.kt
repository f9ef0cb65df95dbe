/*
 * Provides the flag defaults as one lazily made instance, and a flag supplier whose value is
 * always null.
 */
package unnamed

import java.util.function.Supplier

/** Gives the default value of a flag. */
interface DefaultValueProvider {
    fun getDefaultValue(): Any?
}

/** A flag's value. */
fun interface FlagValue {
    fun value(): Any?
}

/** The flag defaults, made on first use. */
class FlagDefaults private constructor() {
    companion object {
        /**
         * The lazy delegate makes the instance once, on first read, with synchronized
         * initialization by default.
         */
        @JvmStatic
        val instance by lazy { FlagDefaults() }
    }
}

/** The supplier of the flag the defaults are read through; it holds no value. */
object FlagHolder {
    @JvmField
    val supplier: Supplier<FlagValue> = Supplier { FlagValue { null } }
}
