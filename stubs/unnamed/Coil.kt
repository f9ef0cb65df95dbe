/*
 * Stand-in for Coil's internal types under the shortened names the library files use (the served
 * Coil keeps them internal): the weak memory cache and its keys and values, the engine
 * interceptor and the request, result, options, callback and loader it is called with.
 */
package unnamed

import android.graphics.Bitmap

/** A weak memory cache: get (a), put (c), trim to a level (b). */
interface kf4 {
    fun a(cacheKey: ua2.a): ua2.b?

    fun c(cacheKey: ua2.a, bitmap: Bitmap, extras: Map<String, Any?>, size: Int)

    fun b(level: Int)
}

class ua2 {
    /** A memory cache key. */
    class a(val key: String)

    /** A cached bitmap and its extras. */
    class b(val bitmap: Bitmap, val extras: Map<String, Any?>)
}

object jx {
    @JvmStatic
    fun <T> g0(list: List<T>): T? = list.firstOrNull()
}

open class py0

class vm3 : py0()

interface gz

interface ri1

interface lr2

interface dt0

/** Runs a request through the image engine. */
interface EngineInterceptor {
    suspend fun b(request: vm3, result: gz, extras: ri1, data: Any?, callback: lr2, imageLoader: dt0): Any?
}
