/*
 * Wraps a call to setRadioListViewType as a suspend function of a CoroutineScope, so it can be
 * passed where such a block is expected.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SetListViewTypeAction(
    private val viewModel: RadioListViewModel,
    private val listViewType: ListViewType
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored.
     */
    constructor(viewModel: RadioListViewModel, listViewType: ListViewType, completion: Any?) : this(viewModel, listViewType)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setRadioListViewType(listViewType)
    }
}
