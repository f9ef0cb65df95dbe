package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activity base: the action bar's Up goes to handleNavigateUp.
 */
abstract class AppActivity : AppCompatActivity() {

    abstract fun handleNavigateUp(): Boolean

    override fun onSupportNavigateUp(): Boolean = handleNavigateUp() || super.onSupportNavigateUp()
}
