/*
 * Navigation arguments for the web player; a bundle without a channel yields -1.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** fragmentWebPlayer's argument: the id of the channel to play. */
data class WebPlayerFragmentArgs(val channel: Int = -1) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WebPlayerFragmentArgs(bundle.getInt("channel", -1))
    }
}
