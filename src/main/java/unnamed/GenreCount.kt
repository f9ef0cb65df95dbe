package unnamed

/**
 * A genre or region with the number of rows that carry it.
 */
data class GenreCount(
    val caption: String?,
    val count: Int
)
