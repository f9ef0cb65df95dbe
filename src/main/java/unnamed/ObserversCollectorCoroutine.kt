package unnamed

/**
 * Shows a toast for each message collected from the view model's loadState.
 */
suspend fun BaseBottomSheetDialog<*, *>.observeState() = getViewModel().loadState.collect { state ->
    ToastHelper.show(state.message, requireContext())
}
