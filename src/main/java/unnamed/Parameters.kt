/*
 * Immutable string-keyed set of entries whose equality and hash come from the entry map. The
 * Builder copies that map into a mutable one, and EMPTY is a shared instance with no entries.
 */
package unnamed

class Parameters private constructor(
    @JvmField val entries: Map<String, Entry>
) : Iterable<Pair<String, Parameters.Entry>> {

    constructor() : this(emptyMap())

    override fun iterator(): Iterator<Pair<String, Entry>> =
        entries.map { it.toPair() }.iterator()

    override fun toString(): String = "Parameters(entries=$entries)"

    override fun equals(other: Any?) = entries == (other as? Parameters)?.entries
    override fun hashCode() = entries.hashCode()

    class Entry {

        override fun toString(): String = "Entry(value=null, memoryCacheKey=null)"

        // Every Entry equals every other Entry, which matches the constant hash code of 0.
        override fun equals(other: Any?) = this === other || other is Entry

        override fun hashCode(): Int = 0

    }

    class Builder constructor(parameters: Parameters) {

        val map = parameters.entries.toMutableMap()

    }

    companion object {
        @JvmField val EMPTY = Parameters()
    }
}
