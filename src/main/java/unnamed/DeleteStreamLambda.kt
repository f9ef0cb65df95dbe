/*
 * Deletes a custom stream by id in the view model's scope and shows the error toast unless
 * deleteCustomStream returns exactly 1.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.launch

/**
 * Delete a custom stream
 */
public fun TvOverviewLeanbackViewModel.DeleteStreamLambda(stream: CustomStream) {
    viewModelScope.launch {
        val result = deleteCustomStream(stream.id)
        if (result != 1) {
            invokeVmAction(R.string.toast_error)
        }
    }
}
