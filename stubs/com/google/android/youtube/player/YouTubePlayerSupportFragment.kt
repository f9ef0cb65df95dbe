/*
 * Stand-in for the YouTube Android Player API's player fragment, which is not served here: once
 * its view is made it calls its initialization listener back with a ready player (restored when
 * the fragment is recreated from saved state), and its view tells the calls that player got.
 * It plays nothing and sends nothing.
 */
package com.google.android.youtube.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import unnamed.YouTubePlayer
import unnamed.YouTubePlayerImpl

class YouTubePlayerSupportFragment : Fragment() {
    var developerKey: String? = null
        private set
    private var listener: YouTubePlayer.OnInitializedListener? = null
    val player = YouTubePlayerImpl()

    fun initialize(developerKey: String, listener: YouTubePlayer.OnInitializedListener) {
        this.developerKey = developerKey
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listener?.onInitializationSuccess(player, savedInstanceState != null)
        (view as TextView).text = "YouTube player: " + player.service.calls.joinToString()
    }
}
