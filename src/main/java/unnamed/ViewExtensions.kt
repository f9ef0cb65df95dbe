/*
 * Helpers that show and hide views, with fading variants, plus a grid spacing decoration and image
 * loading with Coil; JvmName lets Java call them as ViewExtensions.
 */
@file:JvmName("ViewExtensions")

package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollevel.tvradio_gr.R

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.showAnimated() {
    // An already visible view gets no fade, so repeated calls don't restart it.
    if (visibility == View.VISIBLE) return
    alpha = 0f
    show()
    animate().alpha(1f)
}

fun View.hideAnimated() {
    if (visibility != View.VISIBLE) return
    animate().alpha(0f).withEndAction {
        hide()
        // Alpha goes back to 1 once the view is hidden, so a later plain show() is opaque.
        alpha = 1f
    }
}

fun View.visible() = show()

fun View.gone() = hide()

/** Spacing between the columns of a grid of [spanCount] columns: margin_view at the edges, half between. */
fun getGridDivider(context: Context, spanCount: Int): RecyclerView.ItemDecoration {
    val space = context.getDimenRes(R.dimen.margin_view).toInt()
    return object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A removed child reports -1 and is treated as column 0. With spanCount 3 and space
            // 16, the columns get 16/8, 8/8 and 8/16 as left/right offsets.
            val column = parent.getChildAdapterPosition(view).coerceAtLeast(0) % spanCount
            outRect.set(if (column == 0) space else space / 2, 0, if (column == spanCount - 1) space else space / 2, 0)
        }
    }
}

/** Loads the image at the API's image path [path] into this view; nothing for an empty path. */
fun android.widget.ImageView.loadImage(path: String?) {
    // An empty or null path returns early, leaving the previous image in place.
    if (path.isNullOrEmpty()) return
    coil.Coil.imageLoader(context).enqueue(
        coil.request.ImageRequest.Builder(context).data(RadioViewBindingsKt.getBaseUrl() + path).target(this).build()
    )
}
