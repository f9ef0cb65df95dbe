/*
 * Writes false, 0 and 0L to the updater preferences through setAppUpdaterSettings.
 */
package unnamed

suspend fun UpdateChecker.resetRecommendDialogInfo() {
    updaterPreferences.setAppUpdaterSettings(false, 0, 0L)
}
