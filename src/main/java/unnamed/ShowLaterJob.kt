package unnamed

class ShowLaterJob(
    private val viewModel: UpdateChecker,
    private val laterVersion: Int
) {

    suspend operator fun invoke(){
        // Read once, so the saved time is when this job ran.
        val time = currentDate().time

        // stores the "later" choice together with the version and the time it was made
        viewModel.updaterPreferences.setAppUpdaterSettings(true, laterVersion, time)
    }
}
