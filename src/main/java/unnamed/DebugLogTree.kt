package unnamed

import timber.log.Timber

/**
 * The Timber tree LoggerInitializer plants: log lines go to the Android log, tagged by class.
 */
class DebugLogTree : Timber.DebugTree()
