/*
 * Unwraps each Result before forwarding it: a success passes its value, and a failure passes null
 * and drops the exception.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

@Suppress("USELESS_CAST")
class MapFlowCollector<T : Any>(
  private val downstream: FlowCollector<T?>
) : FlowCollector<Result<T>> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Result<T>) {
    downstream.emit(value.getOrNull() as T?)
  }
}
