package unnamed

import androidx.databinding.ViewDataBinding

/**
 * Suspends until the state flow completes, handing each state to handleChannelResult.
 */
suspend fun observeState(binding: BaseFragment<BaseViewModel, ViewDataBinding>) {
    binding.viewModel.state.collect(binding::handleChannelResult)
}
