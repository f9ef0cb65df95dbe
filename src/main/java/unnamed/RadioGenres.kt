/*
 * Turns a stored genre into display text, which is empty when the genre is null.
 */
package unnamed

import android.content.Context

object RadioGenres {
    /** The genre as the lists show it: the stored name, or nothing for a missing one. */
    @JvmStatic
    fun displayName(genre: String?, context: Context): String = genre.orEmpty()
}
