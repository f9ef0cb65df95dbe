/*
 * Messages a view model hands to its screen; text stays a resource id plus arguments until a
 * Context resolves it.
 */
package unnamed

import android.content.Context

/**
 * A string resource with its format arguments, resolved when it is shown.
 */
class TextRes(val resId: Int, val formatArgs: Array<Any> = emptyArray()) {
    /**
     * With no arguments, this gives the plain string.
     */
    fun resolve(context: Context): String = context.getString(resId, *formatArgs)
}

/**
 * A toast a view model asks its screen to show; duration is Toast.LENGTH_SHORT or LENGTH_LONG.
 */
class Toast(val message: TextRes, val duration: Int)

/**
 * A plain text message a view model asks its screen to show.
 */
class Message(val text: String)
