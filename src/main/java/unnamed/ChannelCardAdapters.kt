/*
 * Static binding adapters for channel cards: the favourite icon's state and spoken label, the
 * card's tag, the logo image, the progress bar of the current show and plain text setters.
 * TitleTextAdapter and TextAdapter always set the text, null included, while
 * BindingAdapters.setText leaves the text as it is when given null.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.sollevel.tvradio_gr.R

/** The channel card's favourite icon: filled for a favourite. */
object FavoriteIconAdapter {
    @JvmStatic
    fun bindFavorite(view: ImageView, isFavorite: Boolean) {
        // The spoken label names what a tap does: remove for a favourite, add otherwise.
        view.isActivated = isFavorite
        view.contentDescription = view.context.getString(
            if (isFavorite) R.string.text_remove_from_favorites else R.string.text_add_to_favorites
        )
    }
}

/** The channel card's description: the logo's address, for readers of the screen. */
object CardIconAdapter {
    @JvmStatic
    fun bindIcon(view: MaterialCardView, icon: String?) {
        // The icon string goes into the view's tag, not its content description, and a null icon
        // clears the tag.
        view.tag = icon
    }
}

object ChannelBindingAdapters {
    @JvmStatic
    fun loadIcon(view: ShapeableImageView, icon: String?) = view.loadImage(icon)

    /** How much of the show has run, in percent; 0 without a show. */
    @JvmStatic
    fun bindProgress(progress: LinearProgressIndicator, show: EpgProgram?) {
        // Same arithmetic as ChannelBindings.bindProgress, but for an EpgProgram: a show a quarter
        // of the way through gives 25.
        progress.progress = if (show == null || show.end <= show.start) 0
        else ((System.currentTimeMillis() - show.start) * 100 / (show.end - show.start)).toInt().coerceIn(0, 100)
    }
}

object TitleTextAdapter {
    @JvmStatic
    fun bindTitle(view: TextView, text: String?) {
        view.text = text
    }
}

object TextAdapter {
    @JvmStatic
    fun bindText(view: TextView, text: String?) {
        view.text = text
    }
}

object BindingAdapters {
    /** A row title: the given text, or the layout's own when there is none. */
    @JvmStatic
    fun setText(view: TextView, text: String?) {
        // With null the text is left untouched, so a reused view keeps the text it held before.
        if (text != null) view.text = text
    }
}
