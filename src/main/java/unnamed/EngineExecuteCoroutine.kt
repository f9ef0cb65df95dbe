package unnamed

import kotlin.jvm.internal.Ref

/**
 * Forwards each Ref's current element to engine.b; request's element must be a vm3, or the cast
 * throws.
 */
internal suspend fun executeEngine(
    engine: EngineInterceptor,
    request: Ref.ObjectRef<py0>,
    result: Ref.ObjectRef<gz>,
    extras: ri1,
    data: Any?,
    callback: Ref.ObjectRef<lr2>,
    imageLoader: dt0
): Any? = engine.b(request.element as vm3, result.element, extras, data, callback.element, imageLoader)
