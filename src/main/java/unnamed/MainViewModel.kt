/*
 * Holds the preference store. On start, it runs initializeIntroFlow with the device's TV flag
 * inside launchCoroutine.
 */
package unnamed

/**
 * Decides the first screen: the intro until it has been shown, else the TV overview.
 */
class MainViewModel(
    val introPreferences: PreferenceRepository
) : BaseViewModel() {

    fun start(hasTvFeature: Boolean) {
        launchCoroutine { initializeIntroFlow(hasTvFeature) }
    }
}
