package unnamed

/**
 * An analytics event: its name and one parameter, key and value.
 */
data class EventParams(val name: String, val key: String, val value: String)

/**
 * An analytics user property: its name and value.
 */
data class EventData(@JvmField val name: String, @JvmField val value: Any)
