/*
 * Wraps a list's item callback so DiffUtil can compare lists that mix ordinary items with banner
 * rows.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * The list's item callback extended to the banner rows AdListAdapter splices in: a banner row is
 * the same row as the one at its position, and is bound again when it holds another ad view.
 */
class AdDiffCallback(private val items: DiffUtil.ItemCallback<Any>) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is AdItem && newItem is AdItem -> oldItem.index == newItem.index
        // A banner compared with an ordinary item is never the same row, whichever side holds the
        // banner.
        oldItem is AdItem || newItem is AdItem -> false
        else -> items.areItemsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        // Example: two banner rows at index 3 that hold different view objects count as changed,
        // so the row is bound again.
        oldItem is AdItem && newItem is AdItem -> oldItem.view === newItem.view
        else -> items.areContentsTheSame(oldItem, newItem)
    }
}
