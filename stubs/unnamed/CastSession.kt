/*
 * Stand-in for the YouTube Android Player API's player and its initialization listener, under the
 * names the web player's callback uses, as the API is not served here: CastSession is the player,
 * CastSession.Listener the initialization listener (onSessionStarting: initialization failed;
 * onSessionConnected: the player is ready), CastSessionImpl the player the fragment hands out with
 * the remote service it drives, CastException the wrapper of that service's RemoteException.
 * The service plays nothing: it records the calls it gets.
 */
package unnamed

import android.os.RemoteException

interface CastSession {
    interface Listener {
        fun onSessionStarting()

        fun onSessionConnected(castSession: CastSession?, isResuming: Boolean)
    }
}

class CastSessionImpl(@JvmField val service: CastService = CastService()) : CastSession

class CastService {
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

class CastException(cause: RemoteException) : IllegalStateException(cause)
