/*
 * Static binding adapters for the player and the show rows: the activated state of the live row, a
 * percentage progress bar, visibility, and a dimmed alpha for disabled views.
 */
package unnamed

import android.view.View
import com.google.android.material.progressindicator.LinearProgressIndicator

/** Binding helpers of the player's views and the show rows. */
object ChannelBindings {
    /** The row of the show on the air is drawn activated. */
    @JvmStatic
    fun bindLiveState(view: View, live: Boolean) {
        view.isActivated = live
    }

    /** How much of the show has run, in percent; 0 without a show. */
    @JvmStatic
    fun bindProgress(progress: LinearProgressIndicator, show: TvShow?) {
        // Example: start 1000, end 5000 and now 3000 give 2000 * 100 / 4000 = 50. Before the start
        // the value is negative and is clamped to 0, and after the end it is clamped to 100. A
        // show whose end is not after its start gives 0, which also avoids dividing by zero.
        progress.progress = if (show == null || show.end <= show.start) 0
        else ((System.currentTimeMillis() - show.start) * 100 / (show.end - show.start)).toInt().coerceIn(0, 100)
    }

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = if (visible) view.show() else view.hide()

    /** Full alpha when enabled, 0.38 otherwise. */
    @JvmStatic
    fun setViewEnabledAlpha(view: View, enabled: Boolean) {
        view.alpha = if (enabled) 1.0f else 0.38f
    }
}
