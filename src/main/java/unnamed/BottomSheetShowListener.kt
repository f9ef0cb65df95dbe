/*
 * When a bottom sheet dialog is shown, finds its sheet view and forces it fully expanded, with an
 * automatic peek height and no saved behavior flags.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sollevel.tvradio_gr.R

class BottomSheetShowListener(val owner: BaseBottomSheetDialog<*, *>) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // Any dialog other than a BottomSheetDialog makes this cast throw.
        val bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        // A missing sheet view leaves the dialog unchanged.
        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                state = BottomSheetBehavior.STATE_EXPANDED
                saveFlags = BottomSheetBehavior.SAVE_NONE
            }
        }
    }
}
