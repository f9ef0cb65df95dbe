/*
 * Feeds every value from the view model's load state to handleChannelResult while collecting.
 */
package unnamed

import androidx.databinding.ViewDataBinding

suspend fun observeState(binding: BindingFragment<BaseViewModel, ViewDataBinding>) {
    binding.viewModel.loadState.collect(binding::handleChannelResult)
}
