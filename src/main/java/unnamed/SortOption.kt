/*
 * Ordered is the only case, and SortingOption is another name for the same class.
 */
package unnamed

/** A list's sort choice: by name in the given order. */
sealed class SortOption {
    data class Ordered(val order: SortOrder) : SortOption()
}

typealias SortingOption = SortOption
