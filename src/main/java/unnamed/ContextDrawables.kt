@file:JvmName("ContextDrawables")

package unnamed

import android.content.Context
import androidx.annotation.BoolRes
import com.sollevel.tvradio_gr.R

fun Context.isTvMode(): Boolean = getBooleanRes(R.bool.tvMode)

fun Context.getBooleanRes(@BoolRes res: Int) = resources.getBoolean(res)
