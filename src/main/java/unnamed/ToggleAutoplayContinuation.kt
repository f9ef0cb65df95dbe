/*
 * Reads the autoplay-on-start flag once and stores its negation, then toasts disabled if it was
 * on, else enabled.
 */
package unnamed

import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.flow.first

suspend fun TvPlayerViewModel.toggleAutoplay() {
    this@toggleAutoplay.getAutoplayTvOnStart().first().apply {
        this@toggleAutoplay.setAutoplayTvOnStart(!this).let {
            if (this) showToast(R.string.toast_autoplay_disabled)
            else showToast(R.string.toast_autoplay_enabled)
        }
    }
}
