/*
 * Shows the user's custom streams as LiveData and deletes single streams with a toast. The
 * observed Result list is wrapped in StreamsFlow, whose collector hides loading on every emission
 * and forwards a plain list. As a result, state never sees a Result, even when the source fails.
 */
package unnamed

import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

class CustomStreamListViewModel(
    observeCustomStreams: ObserveCustomStreamsUseCase,
    private val deleteCustomStream: DeleteCustomStreamUseCase,
    deleteAllCustomStreams: DeleteAllCustomStreamsUseCase,
) : BaseViewModel() {
    /**
     * Collection of the source starts only after a 300 ms delay.
     */
    private val streams = StreamsFlow(
        observeCustomStreams().onStart { delay(300) },
        this,
    )

    val state = streams.toLiveData()

    /** Deletes the stream; a toast tells whether it was deleted. */
    fun deleteStream(stream: CustomStream) = launch {
        // Any deleted count above zero counts as success, and zero shows the error toast.
        showToast(if (deleteCustomStream(stream.id) > 0) R.string.text_deleted else R.string.toast_error)
    }

    private inner class StreamsFlow(
        private val source: Flow<Result<List<CustomStream>>>,
        private val viewModel: CustomStreamListViewModel,
    ) : Flow<List<CustomStream>> {
        override suspend fun collect(collector: FlowCollector<List<CustomStream>>) {
            source.collect(StreamsFlowCollector(collector, viewModel))
        }

        private inner class StreamsFlowCollector(
            private val collector: FlowCollector<List<CustomStream>>,
            private val viewModel: CustomStreamListViewModel,
        ) : FlowCollector<Result<List<CustomStream>>> {
            /**
             * Both the success and the failure branch call hideLoading, since a Result is always
             * one or the other.
             */
            override suspend fun emit(value: Result<List<CustomStream>>) {
                if (value.isSuccess) {
                    viewModel.hideLoading()
                }
                if (value.exceptionOrNull() != null) viewModel.hideLoading()
                // A failed result is passed on as an empty list.
                collector.emit(value.getOrDefault(emptyList()))
            }
        }
    }
}
