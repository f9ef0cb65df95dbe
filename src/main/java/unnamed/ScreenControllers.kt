/*
 * Interfaces through which screens ask their host activity to show or hide the bottom navigation
 * and the toolbar, or to attach a toolbar of their own. By default, entering focus mode hides the
 * bottom navigation and leaving it shows the bottom navigation again.
 */
package unnamed

import androidx.appcompat.widget.Toolbar

/**
 * An activity whose bottom navigation a screen can hide: focus mode hides it, the default mode
 * shows it.
 */
interface ScreenModeController {
    fun showBottomNavigation()
    fun hideBottomNavigation()

    fun enterFocusMode() = hideBottomNavigation()

    fun exitFocusMode() = showBottomNavigation()
}

/**
 * An activity whose action bar the screens control: hidden or shown per screen, or replaced by
 * a screen's own toolbar.
 */
interface ToolbarActivity {
    val toolbarController: ToolbarController?
    val toolbarManager: ToolbarManager
}

interface ToolbarController {
    fun hideToolbar()
    fun showToolbar()

    /** Puts back the activity's own action bar after a screen's toolbar. */
    fun restoreToolbar()
}

interface ToolbarManager {
    fun attach(toolbar: Toolbar)
}
