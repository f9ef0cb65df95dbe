/*
 * Holds a read-only map keyed by class, and Default wraps an empty map.
 */
package unnamed

data class Tags private constructor(val tags: Map<Class<*>, Any?>) {
    constructor() : this(emptyMap())

    companion object {
        val Default = Tags()
    }
}
