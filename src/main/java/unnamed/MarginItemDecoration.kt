/*
 * Gives each list item its margins from the item's adapter position and the list's length,
 * skipping items of one view type.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins around each item of a list. Unless [includeEdges], the first item gets no leading
 * margin and the last no trailing one; [horizontal] picks the list's direction.
 */
class MarginItemDecoration(
    private val start: Int,
    private val top: Int,
    private val end: Int,
    private val bottom: Int,
    private val spacing: Int,
    private val includeEdges: Boolean,
    private val horizontal: Boolean,
    private val includeLast: Boolean,
    private val skipViewType: Int?
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        // Items of skipViewType get no offsets and keep the zeroed rect that RecyclerView passes
        // in.
        if (skipViewType != null && holder.itemViewType == skipViewType) return
        val position = parent.getChildAdapterPosition(view)
        // With no adapter, or an empty one, last is -1.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val first = position == 0 && !includeEdges
        val isLast = position == last && !includeLast
        if (horizontal) {
            // Example: with start 8, top 4, end 8, bottom 4 and spacing 2, the first item without
            // includeEdges gets left 0, top 6, right 8 and bottom 6. Spacing widens only the sides
            // across the scroll direction.
            outRect.set(if (first) 0 else start, top + spacing, if (isLast) 0 else end, bottom + spacing)
        } else {
            outRect.set(start + spacing, if (first) 0 else top, end + spacing, if (isLast) 0 else bottom)
        }
    }
}
