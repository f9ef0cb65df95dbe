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
import unnamed.CastSession
import unnamed.CastSessionImpl

class YouTubePlayerSupportFragment : Fragment() {
    var developerKey: String? = null
        private set
    private var listener: CastSession.Listener? = null
    val player = CastSessionImpl()

    fun initialize(developerKey: String, listener: CastSession.Listener) {
        this.developerKey = developerKey
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listener?.onSessionConnected(player, savedInstanceState != null)
        (view as TextView).text = "YouTube player: " + player.service.calls.joinToString()
    }
}
