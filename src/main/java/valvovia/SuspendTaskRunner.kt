/*
 * Collects a flow built from the value into the consumer, with step choosing which flow variant
 * and which action index are used.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope

class SuspendTaskRunner(
    private val value: Value,
    private val consumer: StateConsumer,
    private val step: Int
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Any step other than 0 or 1, negatives included, falls through to the last branch.
        when(step) {
            0 -> {
                FlowCollection.collectWith(ValueFlow(value, 3), ConsumerAction(consumer, null, 0))
            }
            1 -> {
                FlowCollection.collectWith(ValueFlow(value, 6), ConsumerAction(consumer, null, 1))
            }
            else -> {
                FlowCollection.collectWith(ValueFlow(value, 7), ConsumerAction(consumer, null, 2))
            }
        }
    }
}
