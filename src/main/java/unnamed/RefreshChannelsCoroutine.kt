package unnamed

import kotlinx.coroutines.CancellationException

class RefreshChannelsCoroutine(val viewModel: TvOverviewLeanbackViewModel) {

    /**
     * Failures other than cancellation are not rethrown; the message, or a fixed fallback when it
     * is null, is shown.
     */
    suspend fun refresh() {
        viewModel.setState(LoadState.Loading)
        try {
            viewModel.syncTv()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            viewModel.showMessage(ex.message ?: "TV Channels may be outdated")
        }
    }
}
