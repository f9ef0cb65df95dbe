package unnamed

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.sollevel.tvradio_gr.R

/** The column count a grid decoration lays its cells out by. */
class SpanCount(val count: Int)

/** Even spacing around grid cells, without divider bars. */
class GridSpacingDecoration(
    spacing: Int, insetMargin: Int, spanCount: SpanCount, orientation: Int, reverseLayout: Boolean,
    visibilityPredicate: (() -> Boolean)?
) : GridDividerDecoration(Paint().apply { color = Color.TRANSPARENT }, 0, spacing, insetMargin, spanCount, orientation, reverseLayout) {
    init {
        this.visibilityPredicate = visibilityPredicate
    }
}

typealias ViewType = ListViewType

/** Opens the details of a channel's current show. */
class PlayParams(val title: String, val channelId: Int, val previousShows: Boolean, val nextShows: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.fragmentEpgShowDetails
    override val arguments: Bundle
        get() = bundleOf("title" to title, "channelId" to channelId, "previousShows" to previousShows, "nextShows" to nextShows)
}
