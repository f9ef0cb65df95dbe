/*
 * Adds even grid spacing through RecyclerView item decorations. The base class resolves the
 * adapter position and layout manager and skips views without a position. The spacing subclass
 * derives each cell's offsets from its column and row, split so neighbouring cells add up to the
 * full gap.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A fixed number of columns. */
class ColumnCountProvider(val spanCount: Int)

/** An item decoration that works with the item's adapter position and the layout manager. */
abstract class BaseItemDecoration : RecyclerView.ItemDecoration() {
    abstract fun getItemOffsets(
        outRect: Rect, view: View, position: Int, parent: RecyclerView,
        state: RecyclerView.State, manager: RecyclerView.LayoutManager
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION comes back for views being removed or not yet bound, and those get no
        // offsets.
        val position = parent.getChildAdapterPosition(view)
        // Without a layout manager the item count is unknown, so no offsets are set.
        val manager = parent.layoutManager ?: return
        if (position != RecyclerView.NO_POSITION) {
            getItemOffsets(outRect, view, position, parent, state, manager)
        }
    }
}

/**
 * Even gaps between grid cells: columnSpacing between columns, rowSpacing between rows, none at
 * the outer edges. Orientation 1 is a vertical grid; reverseLayout swaps the first and last row.
 */
class SpacingItemDecoration(
    private val columnSpacing: Int,
    private val rowSpacing: Int,
    private val spanCountProvider: ColumnCountProvider,
    private val orientation: Int,
    private val reverseLayout: Boolean,
    private val visibilityPredicate: (() -> Boolean)?,
) : BaseItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, position: Int, parent: RecyclerView,
        state: RecyclerView.State, manager: RecyclerView.LayoutManager
    ) {
        // A null predicate always applies spacing. A predicate returning false leaves the rect as
        // passed in.
        if (visibilityPredicate?.invoke() == false) return
        val spanCount = spanCountProvider.spanCount
        val column = position % spanCount
        val row = position / spanCount
        // For example, 7 items in 3 columns give (7 - 1) / 3 = 2, so the last row is row 2.
        val lastRow = (manager.itemCount - 1) / spanCount
        // With spacing 30 and 3 columns, columns 0, 1 and 2 get start 0, 10, 20 and end 20, 10, 0.
        // Each inner gap is then 20 + 10 = 30 and the outer edges stay 0.
        val start = columnSpacing * column / spanCount
        val end = columnSpacing - columnSpacing * (column + 1) / spanCount
        // Only the first visual row gets no top gap. Under reverseLayout that is the last data
        // row, because row indexes count from the far end.
        val top = if ((if (reverseLayout) lastRow - row else row) == 0) 0 else rowSpacing
        if (orientation == 1) {
            outRect.set(start, top, end, 0)
        } else {
            // Any orientation other than 1 is treated as horizontal. The row gap moves to the left
            // and the column split to top and bottom.
            outRect.set(top, start, 0, end)
        }
    }
}
