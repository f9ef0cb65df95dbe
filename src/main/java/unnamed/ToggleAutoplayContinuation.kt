package unnamed

import com.sollevel.tvradio_gr.R

suspend fun TvPlayerViewModel.toggleAutoplay() {
    this@toggleAutoplay.getAutoplayTvOnStart().apply {
        this@toggleAutoplay.setAutoplayTvOnStart(!this).let {
            // `this` is the value before the toggle, so true means autoplay is now disabled.
            if (this) showToast(R.string.toast_autoplay_disabled)
            else showToast(R.string.toast_autoplay_enabled)
        }
    }
}
