/*
 * Callbacks for the intro's two navigation buttons.
 */
package unnamed

/**
 * The intro's Skip and Next buttons.
 */
interface IntroCallback {
    fun onSkip()
    fun onNext()
}
