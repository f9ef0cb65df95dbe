/*
 * Passes a log message, null included, on to Logger.
 */
package unnamed


fun logMessage(message: String?) {
    Logger.log(message)
}
