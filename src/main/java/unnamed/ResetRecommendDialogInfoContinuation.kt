package unnamed

/**
 * Stores false, 0 and 0L as the reset values for the recommend-dialog info.
 */
suspend fun AppUpdaterViewModel.resetRecommendDialogInfo() {
    preferenceRepository.updateRecommendDialogInfo(false, 0, 0L)
}
