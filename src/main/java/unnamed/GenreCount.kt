package unnamed

/**
 * A genre or region with the number of rows that carry it.
 */
data class GenreCount(
    val caption: String?,
    val count: Int
) {
    /** The genre or region key the radio queries filter by. */
    val id: String get() = caption.orEmpty()

    /** The genre or region with its number of stations. */
    val name: String get() = "${caption.orEmpty()} ($count)"
}
