/*
 * Both extensions pass the string, null included, to the same logMessage function.
 */
package unnamed

fun String?.logMessage() = logMessage(this)

/** Writes the message to the app log at debug level. */
fun String?.logMessageOnDebugConsole() = logMessage(this)
