/*
 * Collects the intro-shown preference flow and navigates on every emitted value.
 */
package unnamed

suspend fun MainViewModel.initializeIntroFlow(introShown: Boolean) {
    val navigator = this
    introPreferences.appIntroShown
        .collect(IntroFlowCollector(introShown, navigator))
}
