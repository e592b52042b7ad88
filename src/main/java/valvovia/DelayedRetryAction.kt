/*
 * Suspends through two change waits on a MediaSourceHandle, resets the captured state, then
 * follows the pointer and reports the result through one of two callbacks.
 */
package valvovia

import java.util.concurrent.CancellationException

class DelayedRetryAction(
    private val owner: MultiLambda,
    private val onSuccess: ActionCallback,
    private val onFailure: ActionCallback,
    private val action: ActionHandler
) {
    suspend fun run(scope: MediaSourceHandle) {
        try {
            val first = AdSourceLoader.awaitFirstChange(scope)
            // If no next change is returned, the block is skipped and neither callback runs.
            VelocityHelper.awaitNextChange(scope, first.id)?.let { pending ->
                val l = owner
                // The owner's captures must hold these three types in this order, or the casts
                // throw.
                val c = l.capture0 as AnimatedFloatHolder
                val d = l.capture1 as DigitParser
                val e = l.capture2 as (Any) -> Unit
                c.value = 0f
                d.value = 0
                e(ResetSignal)
                val ok = VelocityHelper.followPointer(scope, pending.id, com.appsflyer.internal.c0(21, action))
                if (ok) {
                    scope.mediaHost.sources.slots
                        .filter { it -> SharedComposables.isHiddenInactive(it) }
                        .forEach { it -> it.consume() }
                    onSuccess.invoke()
                } else {
                    onFailure.invoke()
                }
            }
        } catch (e: CancellationException) {
            onFailure.invoke()
            throw e
        }
    }
}
