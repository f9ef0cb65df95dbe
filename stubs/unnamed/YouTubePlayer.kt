/*
 * Stand-in for the YouTube Android Player API's player and its initialization listener, as the API
 * is not served here: YouTubePlayer is the player, YouTubePlayer.OnInitializedListener the
 * initialization listener, YouTubePlayerImpl the player the fragment hands out with the remote
 * service it drives, PlayerServiceException the wrapper of that service's RemoteException.
 * The service plays nothing: it records the calls it gets.
 */
package unnamed

import android.os.RemoteException

interface YouTubePlayer {
    interface OnInitializedListener {
        /**
         * Takes no arguments here, while in the YouTube API it gets the provider and an
         * initialization result, and onInitializationSuccess also gets the provider first.
         */
        fun onInitializationFailure()

        fun onInitializationSuccess(player: YouTubePlayer?, wasRestored: Boolean)
    }
}

class YouTubePlayerImpl(@JvmField val service: YouTubePlayerService = YouTubePlayerService()) : YouTubePlayer

class YouTubePlayerService {
    val calls = mutableListOf<String>()
    var url: String? = null
        private set
    var mode: String? = null
        private set

    @Throws(RemoteException::class)
    fun clearQueue() {
        url = null
        calls += "clearQueue"
    }

    @Throws(RemoteException::class)
    fun setUrl(url: String) {
        this.url = url
        calls += "setUrl $url"
    }

    @Throws(RemoteException::class)
    fun setMode(mode: String) {
        this.mode = mode
        calls += "setMode $mode"
    }

    @Throws(RemoteException::class)
    fun stop() {
        calls += "stop"
    }
}

class PlayerServiceException(cause: RemoteException) : IllegalStateException(cause)
