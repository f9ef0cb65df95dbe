/*
 * Navigation arguments of the TV overview, read from a Bundle, plus a shorter alias for the
 * overview's binding class.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The TV overview's arguments: the page to open first, -1 for the default one. */
data class TvOverviewArgs(val startIndex: Int = -1) : NavArgs {
    /**
     * A bundle without startIndex gives -1, the same as the constructor's default.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TvOverviewArgs = TvOverviewArgs(bundle.getInt("startIndex", -1))
    }
}

typealias TvOverviewBinding = FragmentTvOverviewBinding
