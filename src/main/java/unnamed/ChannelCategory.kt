/*
 * Data holders for the TV overview rows; each id gives its row a stable key, the name for a genre
 * row and a fixed string for the custom-streams row.
 */
package unnamed

/** A row of the TV overview: the channels of one genre (or the favourites), keyed by name. */
data class ChannelCategory(val name: String, val count: Int, val group: List<TvChannelEpg>) {
    @JvmField
    val id: String = name
}

/** The TV overview's custom-streams row, with its add button. */
data class CustomStreamCategory(val count: Int, @JvmField val streams: List<CustomStream>) {
    /**
     * id and title are declared in the class body, so equals, hashCode and copy ignore them and
     * only count and streams decide equality.
     */
    @JvmField
    val id: String = "custom_streams"

    @JvmField
    val title: String? = null
}
