package unnamed

import com.sollevel.tvradio_gr.R

suspend fun AddEditStreamViewModel.deleteStream() {
    // Zero affected rows counts as failure; loading is hidden either way.
    this@deleteStream.deleteCustomStreamUseCase(this@deleteStream.streamId).let { rowsEffected ->
        if (rowsEffected > 0) {
            showToast(R.string.text_deleted)
            hideLoading()
        } else {
            showToast(R.string.toast_error)
            hideLoading()
        }
    }
}
