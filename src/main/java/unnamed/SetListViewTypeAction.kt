package unnamed

/**
 * The view type is fixed at construction, so every invoke applies that same value.
 */
class SetListViewTypeAction(
    private val viewModel: RadioListViewModel,
    private val listViewType: ListViewType
) {
    suspend operator fun invoke() {
        viewModel.setRadioListViewType(listViewType)
    }
}
