// Stands in for androidx.core.splashscreen's SplashScreen implementations (before and from API 31):
// installs nothing, the activity keeps its own theme.
package unnamed

import android.app.Activity

open class SplashScreenImpl(val activity: Activity) {
    open fun install() {}
}

class SplashScreenImpl31(activity: Activity) : SplashScreenImpl(activity)
