/*
 * Loads the stream at streamIndex into the view model's fields; on failure it shows a toast and
 * calls onLoadError.
 */
package unnamed

import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.delay

class LoadEditStreamCoroutine(private val viewModel: AddEditStreamViewModel, private val streamIndex: Int) {
    suspend fun run() {
        delay(200L)
        val result = viewModel.streamRepository.execute(streamIndex)
        result.onSuccess { s ->
            viewModel.name.value = s.name
            viewModel.url.value = s.url
            viewModel.typeState.value = s.description
            viewModel.labelState.value = s.name
        }
        // This branch runs only for a failed result, because a successful Result carries no
        // exception.
        if (result.exceptionOrNull() != null) {
            viewModel.showToast(R.string.text_load_stream_failed)
            viewModel.onLoadError()
        }
    }
}
