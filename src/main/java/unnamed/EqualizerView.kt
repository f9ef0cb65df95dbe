/*
 * Draws three bars and, while started, redraws itself every 150 ms, using a frame counter that
 * moves each bar's height.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The now-playing equalizer: three bars that move while started and rest flat when stopped. */
class EqualizerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint().apply { color = Color.WHITE }
    private var started = false
    private var frame = 0

    fun setStarted(started: Boolean) {
        this.started = started
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val barWidth = width / 5f
        for (bar in 0 until 3) {
            // Each bar cycles through five heights, offset by two frames per bar. At frame 0 the
            // bars stand at 0.3, 0.65 and 1.0 of the height.
            val level = if (started) 0.3f + 0.7f * (((frame + bar * 2) % 5) / 4f) else 0.15f
            // Bars sit at fifths 0, 2 and 4 of the width, leaving one bar-wide gap between them.
            val left = barWidth * (bar * 2)
            canvas.drawRect(left, height * (1 - level), left + barWidth, height.toFloat(), paint)
        }
        if (started) {
            // Only a started view schedules the next frame, so setStarted(false) ends the loop
            // with a draw at rest height.
            frame++
            postInvalidateDelayed(150)
        }
    }
}
