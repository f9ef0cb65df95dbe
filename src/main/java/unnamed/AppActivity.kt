/*
 * Gives the app's activities shared Up handling and toolbar control. Up first asks the subclass's
 * handleNavigateUp and uses the default only when that returns false. A screen can make its own
 * Toolbar the support action bar through toolbarManager, and restoreToolbar detaches it again.
 * While a screen's toolbar is attached, hideToolbar does nothing.
 */
package unnamed

import androidx.appcompat.widget.Toolbar

/**
 * The app's activity base: the action bar's Up goes to handleNavigateUp, and the screens hide,
 * show or replace the action bar through the toolbar controller.
 */
abstract class AppActivity : LocalizedActivity(), ToolbarActivity {

    abstract fun handleNavigateUp(): Boolean

    override fun onSupportNavigateUp(): Boolean = handleNavigateUp() || super.onSupportNavigateUp()

    /**
     * The toolbar a screen attached, or null while the activity's own action bar is in use.
     */
    private var screenToolbar: Toolbar? = null

    override val toolbarController: ToolbarController = object : ToolbarController {
        override fun hideToolbar() {
            // A screen's own toolbar stays; only the activity's bar is hidden.
            if (screenToolbar == null) supportActionBar?.hide()
        }

        override fun showToolbar() {
            supportActionBar?.show()
        }

        override fun restoreToolbar() {
            if (screenToolbar != null) {
                screenToolbar = null
                // The field is cleared first, so hideToolbar works again; passing null removes the
                // screen's toolbar as the support action bar.
                setSupportActionBar(null)
            }
        }
    }

    override val toolbarManager: ToolbarManager = object : ToolbarManager {
        override fun attach(toolbar: Toolbar) {
            screenToolbar = toolbar
            setSupportActionBar(toolbar)
        }
    }
}
