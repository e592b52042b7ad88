/*
 * Builds a source from a FlowOperator around a delay task when block is true, otherwise uses
 * EmptyDataProvider, and emits it all into the collector.
 */
package valvovia

import kotlinx.coroutines.flow.emitAll

public suspend fun ConditionalDelayCoroutine(
  owner: ProgressDrawableBase,
  delay: Long,
  predicateValue: FlowCollector2,
  block: Boolean,
) {
  val adaptedSource: DataProvider =
    if (block) {
      val delayTask = SuspendTaskLambda3(delay, null)
      FlowOperator(2, delayTask)
    } else {
      EmptyDataProvider
    }
  predicateValue.emitAll(adaptedSource)
}
