/*
 * Creates a Handler for a Looper, aiming for asynchronous message delivery. On first use, the
 * object tries this once for the main looper and wraps the result in a HandlerContext.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val mainDispatcher: HandlerDispatcher? = runCatching {
            HandlerContext(createMainHandler(Looper.getMainLooper()), null, false)
        }.getOrNull()
    }

    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Below API 28, the constructor that takes a callback and an async flag is looked up
            // by reflection. Only NoSuchMethodException falls back to an ordinary, synchronous
            // Handler; other reflection exceptions propagate.
            try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
