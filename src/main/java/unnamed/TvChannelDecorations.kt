/*
 * Aliases for grid layout helpers, plus a navigation direction to the show details screen.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.sollevel.tvradio_gr.R

/** The column count a grid decoration lays its cells out by. */
typealias SpanCount = ColumnCountProvider

/** Even spacing around grid cells, without divider bars. */
typealias GridSpacingDecoration = SpacingItemDecoration

typealias ViewType = ListViewType

/** Opens the details of a channel's current show. */
class PlayParams(val title: String, val channelId: Int, val previousShows: Boolean, val nextShows: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.fragmentEpgShowDetails
    override val arguments: Bundle
        get() = bundleOf("title" to title, "channelId" to channelId, "previousShows" to previousShows, "nextShows" to nextShows)
}
