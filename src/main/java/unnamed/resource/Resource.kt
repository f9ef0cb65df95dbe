package unnamed.resource

import unnamed.Fallbacks
import unnamed.emptyResult

/**
 * Wraps a data source's value as its result: Fallbacks.empty stands for "no data" and becomes
 * emptyResult(). (The type unnamed.Resource is Result; this builder lives apart from it.)
 */
@Suppress("UNCHECKED_CAST")
fun <T> Resource(value: Any?): Result<T> =
    if (value === Fallbacks.EMPTY) emptyResult() else Result.success(value as T)
