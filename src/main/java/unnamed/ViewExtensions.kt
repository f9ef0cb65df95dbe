@file:JvmName("ViewExtensions")

package unnamed

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.showAnimated() {
    if (visibility == View.VISIBLE) return
    alpha = 0f
    show()
    animate().alpha(1f)
}

fun View.hideAnimated() {
    if (visibility != View.VISIBLE) return
    animate().alpha(0f).withEndAction {
        hide()
        alpha = 1f
    }
}

fun View.visible() = show()

fun View.gone() = hide()

/** Loads the image at the API's image path [path] into this view; nothing for an empty path. */
fun android.widget.ImageView.loadImage(path: String?) {
    if (path.isNullOrEmpty()) return
    coil.Coil.imageLoader(context).enqueue(
        coil.request.ImageRequest.Builder(context).data(RadioViewBindingsKt.getBaseUrl() + path).target(this).build()
    )
}
