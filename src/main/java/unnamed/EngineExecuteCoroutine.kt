package unnamed

import kotlin.jvm.internal.Ref

/**
 * Forwards each Ref's current element to engine.b; request's element must be a EngineRequest, or the cast
 * throws.
 */
internal suspend fun executeEngine(
    engine: EngineInterceptor,
    request: Ref.ObjectRef<EngineRequestBase>,
    result: Ref.ObjectRef<EngineResult>,
    extras: EngineExtras,
    data: Any?,
    callback: Ref.ObjectRef<EngineCallback>,
    imageLoader: EngineImageLoader
): Any? = engine.b(request.element as EngineRequest, result.element, extras, data, callback.element, imageLoader)
