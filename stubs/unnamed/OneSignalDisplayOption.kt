/* Stand-in for a OneSignal display option, which is not served here. */
package unnamed

enum class OneSignalDisplayOption { D }
