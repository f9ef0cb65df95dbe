/*
 * Lays out a guide grid, one row per channel, from GuideData using plain views. setEPGData only
 * stores the data, and nothing is drawn until redraw. redraw discards all rows and rebuilds them
 * in the order the channels map iterates.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The guide's time grid: one row a channel, its logo first, then its shows, each as wide as it
 * is long. Tapping a show or a logo goes to the click listener.
 */
class TvGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var data: GuideData = GuideData(emptyMap())
    private var clickListener: TvGuideClickListener? = null
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    init {
        orientation = VERTICAL
    }

    fun setEPGData(data: GuideData) {
        this.data = data
    }

    fun setTvGuideClickListener(listener: TvGuideClickListener) {
        // The listener is read at click time, so a listener set after redraw still receives
        // clicks.
        clickListener = listener
    }

    /** Rebuilds the rows from the data; [keepScroll] is accepted for the callers' form. */
    fun redraw(keepScroll: Boolean) {
        removeAllViews()
        // Converts dp to pixels: at density 2.0 a row is 112 pixels high, and the logo is a square
        // of that size.
        val rowHeight = (ROW_HEIGHT_DP * resources.displayMetrics.density).toInt()
        data.channels.forEach { (logo, events) ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            row.addView(ImageView(context).apply {
                contentDescription = logo.channelId
                load(logo.imageUrl)
                setOnClickListener { clickListener?.onChannelClick(logo) }
            }, LayoutParams(rowHeight, rowHeight))
            events.forEach { event ->
                val minutes = ((event.end - event.start) / 60_000L).toInt().coerceAtLeast(1)
                row.addView(TextView(context).apply {
                    // Each cell shows the start time and the title on one line.
                    text = "${timeFormat.format(event.start)} ${event.title}"
                    gravity = Gravity.CENTER_VERTICAL
                    setSingleLine()
                    setOnClickListener { clickListener?.onEventClick(event) }
                }, LayoutParams((minutes * MINUTE_WIDTH_DP * resources.displayMetrics.density).toInt(), rowHeight))
            }
            addView(row)
        }
    }

    private companion object {
        const val ROW_HEIGHT_DP = 56
        const val MINUTE_WIDTH_DP = 4
    }
}
