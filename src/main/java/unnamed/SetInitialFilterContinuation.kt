/*
 * Sets the radio list's search filter to Popular when the user has no favorite radios and leaves
 * it untouched otherwise; a suspend lambda class wraps that call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun RadioListViewModel.setInitialFilter() {
    val hasFavoriteRadios = getHasFavoriteRadios()
    if (!hasFavoriteRadios) {
        radioSearchFilterFlow.value = SearchQuery.Popular
    }
}

class SetInitialFilterContinuation(private val viewModel: RadioListViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setInitialFilter()
}
