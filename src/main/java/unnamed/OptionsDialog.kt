/*
 * Builds a bottom sheet of player options once, in init, and wires each row to the listener. show
 * and dismiss reuse that one dialog.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sollevel.feature_tv_player.OptionsListener
import com.sollevel.tvradio_gr.R

/**
 * The player's options sheet (bottom_sheet_tv_player_settings): choose a stream (with more than
 * one), toggle autoplay, report a problem, quality.
 */
class OptionsDialog(context: Context, listener: OptionsListener, channel: TvChannel2? = null) {
    private val dialog = BottomSheetDialog(context)

    init {
        // Inflated with no parent, so the layout root's own layout params are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_tv_player_settings, null)
        view.findViewById<View>(R.id.tvSelectStream).apply {
            // With no channel, or one without several streams, the row is gone. A null channel
            // makes the rows send an empty stream list and an empty name.
            visibility = if (channel?.hasMultipleStreams == true) View.VISIBLE else View.GONE
            setOnClickListener { listener.onStreamSelect(channel?.streams.orEmpty()) }
        }
        view.findViewById<View>(R.id.tvAutoplay).setOnClickListener { listener.onAutoplayToggle() }
        view.findViewById<View>(R.id.tvReportProblem).setOnClickListener { listener.onReportProblem(channel?.name.orEmpty()) }
        view.findViewById<View>(R.id.tvQuality).setOnClickListener { listener.onQualitySelect() }
        dialog.setContentView(view)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
