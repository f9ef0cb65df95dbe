/*
 * Reordering or removing entries changes what every saved ordinal maps to.
 */
package unnamed

/**
 * How a list of radios or channels is laid out. The preferences store the ordinal.
 */
enum class ListViewType {
    LIST,
    GRID,
    COMPACT_GRID
}
