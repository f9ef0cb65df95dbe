/*
 * Static helpers for binding adapters and Java callers: a favourite icon, null-safe text, and a
 * radio's one-line description.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.sollevel.tvradio_gr.R

object ViewBindingUtils {
    /** A filled heart for a favourite radio, an outlined one otherwise. */
    @JvmStatic
    fun setFavoriteState(imageView: ImageView, isFavorite: Boolean) {
        imageView.setImageResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
    }
}

object TextBindingUtils {
    /** Sets the text, or clears it for null. */
    @JvmStatic
    fun setText(textView: TextView, text: String?) {
        // Null becomes an empty string, so a missing value clears the old text.
        textView.text = text.orEmpty()
    }
}

object RadioTextFormatter {
    /** The radio's genre, region and bitrate as one line. */
    @JvmStatic
    fun describe(radio: RadioEntity, context: Context): String =
        context.getString(
            R.string.format_genre_region_bitrate,
            RadioGenres.displayName(radio.genre, context), radio.region, radio.bitrate
        )
}
