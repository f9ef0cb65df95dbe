/*
 * Maps an intro page index to its title, text, image and background through view extension
 * functions. Indexes 0 to 4 pick the five pages' resources. The text setters clear their view for
 * other indexes, while the image and background setters fall back to the first page.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.sollevel.tvradio_gr.R

/**
 * Positions 0 to 4 map to the five intro pages, and any other position clears the text.
 */
fun TextView.setIntroContent(position: Int) {
    when (position) {
        0 -> text = context.getString(R.string.text_intro_content_1)
        1 -> text = context.getString(R.string.text_intro_content_2)
        2 -> text = context.getString(R.string.text_intro_content_3)
        3 -> text = context.getString(R.string.text_intro_content_4)
        4 -> text = context.getString(R.string.text_intro_content_5)
        else -> text = ""
    }
}

/**
 * The same mapping as the content text: 0 to 4 pick the five titles, and any other index empties
 * the view.
 */
fun TextView.setIntroTitle(position: Int) {
    when (position) {
        0 -> text = context.getString(R.string.text_intro_title_1)
        1 -> text = context.getString(R.string.text_intro_title_2)
        2 -> text = context.getString(R.string.text_intro_title_3)
        3 -> text = context.getString(R.string.text_intro_title_4)
        4 -> text = context.getString(R.string.text_intro_title_5)
        else -> text = ""
    }
}

/**
 * Positions outside 0 to 4 fall back to the first intro image.
 */
fun ImageView.setIntroImage(position: Int) {
    val resource = when (position) {
        0 -> R.drawable.ic_intro_1
        1 -> R.drawable.ic_intro_2
        2 -> R.drawable.ic_intro_3
        3 -> R.drawable.ic_intro_4
        4 -> R.drawable.ic_intro_5
        else -> R.drawable.ic_intro_1
    }

    // Any exception while building or enqueuing the request is dropped, so the view keeps
    // whatever it showed before.
    try {
        // The image loads through Coil's shared loader, asynchronously, so the view updates after
        // the request finishes.
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(resource)
            .target(this)
            .build()
        imageLoader.enqueue(request)
    } catch (e: Exception) {
    }
}

/**
 * Positions outside 0 to 4 fall back to the first intro color.
 */
fun ViewGroup.setIntroBackground(position: Int) {

    val resource = when (position) {
        0 -> R.color.bg_intro_1
        1 -> R.color.bg_intro_2
        2 -> R.color.bg_intro_3
        3 -> R.color.bg_intro_4
        4 -> R.color.bg_intro_5
        else -> R.color.bg_intro_1
    }

    // The color resource is resolved with the view's context, so the theme in use there applies.
    setBackgroundColor(
        ContextCompat.getColor(context, resource)
    )
}
