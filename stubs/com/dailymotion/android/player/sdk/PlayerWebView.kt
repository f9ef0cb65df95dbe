/*
 * Stand-in for the Dailymotion player SDK's player view, which is not served here: a WebView that
 * records the parameters it was asked to load, its play state and whether its fullscreen button
 * shows, and tells them in its content description. It loads no player page.
 */
package com.dailymotion.android.player.sdk

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class PlayerWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    var loadedParams: Map<String, String> = emptyMap()
        private set
    var isPlaying = false
        private set
    var hasFullscreenButton = true
        private set

    fun load(params: Map<String, String>) {
        loadedParams = params
        describe()
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        isPlaying = playWhenReady
        describe()
    }

    fun setFullscreenButton(visible: Boolean) {
        hasFullscreenButton = visible
        describe()
    }

    override fun onPause() {
        super.onPause()
        isPlaying = false
        describe()
    }

    private fun describe() {
        contentDescription = "Dailymotion player: ${loadedParams.entries.joinToString { "${it.key}=${it.value}" }}" +
            (if (isPlaying) ", playing" else ", paused") + (if (hasFullscreenButton) "" else ", no fullscreen button")
    }
}
