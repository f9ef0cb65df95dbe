/*
 * Stand-in for Coil's internal types the library files use (the served Coil keeps them internal):
 * the weak memory cache (over Coil's own memory cache keys and values), the engine interceptor and
 * the request, result, options, callback and loader it is called with, and the logger.
 */
package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** A weak memory cache: get, set, trim to a level. */
interface WeakMemoryCache {
    fun get(cacheKey: MemoryCache.Key): MemoryCache.Value?

    fun set(cacheKey: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any?>, size: Int)

    fun trimMemory(level: Int)
}

open class EngineRequestBase

class EngineRequest : EngineRequestBase()

interface EngineResult

interface EngineExtras

interface EngineCallback

interface EngineImageLoader

/** Runs a request through the image engine. */
interface EngineInterceptor {
    suspend fun b(request: EngineRequest, result: EngineResult, extras: EngineExtras, data: Any?, callback: EngineCallback, imageLoader: EngineImageLoader): Any?
}

/** A logger: its level (a, the least priority logged) and logging (b). */
interface CoilLogger {
    fun a(): Int

    /**
     * Takes no arguments here, where Coil's Logger.log gets a tag, priority, message and
     * throwable.
     */
    fun b()
}
