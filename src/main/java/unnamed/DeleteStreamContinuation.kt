package unnamed

import com.sollevel.tvradio_gr.R

suspend fun AddEditStreamViewModel.deleteStream() {
    // Zero affected rows counts as failure, and loading is not hidden then.
    this@deleteStream.deleteCustomStreamUseCase(this@deleteStream.streamId).let { rowsEffected ->
        if (rowsEffected > 0) {
            showToast(R.string.text_deleted)
            hideLoading()
        } else showToast(R.string.toast_error)
    }
}
