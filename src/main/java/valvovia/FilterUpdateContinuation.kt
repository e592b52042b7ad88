/*
 * Suspend lambda with a CoroutineScope receiver that saves one selected filter option and then
 * reflects it in owner.state. variant picks the primary option (0) or the secondary option (any
 * other value). Each run starts at label 0, keeps the option in key, and passes itself as
 * continuation to store.write. If the write suspends, resumption re-enters invokeSuspend at label
 * 1, which takes the option back from key. Both paths then compute the option's index and publish
 * it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class FilterUpdateContinuation(
    @JvmField val source: SyncRequest,
    @JvmField val owner: SyncController,
    continuation: Continuation<*>?,
    @JvmField val variant: Int
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<*>, Any?> {

    /**
     * A fresh instance per call clears label and key; create does not use the scope argument.
     */
    override fun invoke(value: CoroutineScope, continuation: Continuation<*>) =
        (create(value, continuation) as FilterUpdateContinuation).invokeSuspend(Unit)

    // Persists the chosen option, then publishes its index (0 when not listed) to the UI state.
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val kind = when (label) {
                    0 -> {
                        throwOnFailure(result)
                        // A source of any other request type throws ClassCastException here.
                        val selected = (source as PrimaryOptionRequest).option
                        val dataSource = owner.dataSource
                        key = selected
                        // label is set before the write so that a resumption lands in branch 1,
                        // which needs key to be already stored.
                        label = 1

                        // The store gets this lambda as its continuation, so a suspended write
                        // resumes it later with the write's outcome.
                        if (dataSource.store.write(SuspendDataSource.firstKey, selected, this) === coroutineSuspended) {
                            return coroutineSuspended
                        } else {
                            selected
                        }
                    }

                    1 -> {
                        throwOnFailure(result)
                        key!!
                    }

                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // indexOf gives -1 for an option not in the list, and takeIf turns that into 0. An
                // option at position 3 gives 3, and one at position 0 also gives 0.
                val index = SyncController.firstOptions.indexOf(kind).takeIf { it > 0 } ?: 0

                val state = owner.state
                // Rereads the state and retries until compareAndSet succeeds, so a concurrent
                // update is never replaced by a copy built from a stale value.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(
                            current,
                            SyncUiState.copyDefault(current as SyncUiState, index, false, false, false, 0, false, false, false, 4093)
                        )
                    ) break
                }

                return Unit
            }

            else -> {
                val kind = when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val selected = (source as SecondaryOptionRequest).option
                        val dataSource = owner.dataSource
                        key = selected
                        label = 1

                        if (dataSource.store.write(SuspendDataSource.secondKey, selected, this) === coroutineSuspended) {
                            return coroutineSuspended
                        } else {
                            selected
                        }
                    }

                    1 -> {
                        throwOnFailure(result)
                        key!!
                    }

                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Same index rule as the primary branch, applied to secondOptions.
                val index = SyncController.secondOptions.indexOf(kind).takeIf { it > 0 } ?: 0

                val state = owner.state
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(
                            current,
                            SyncUiState.copyDefault(current as SyncUiState, 0, false, false, false, index, false, false, false, 3839)
                        )
                    ) break
                }

                return Unit
            }
        }
    }

    /**
     * Keeps variant, so a re-created lambda runs the same branch as the one it was created from.
     */
    override fun create(value: Any?, continuation: Continuation<*>) = when (variant) {
        0 -> FilterUpdateContinuation(source, owner, continuation, 0)
        else -> FilterUpdateContinuation(source, owner, continuation, 1)
    }

    /**
     * Holds the selected option across the suspension of write; branch 1 reads it back.
     */
    @JvmField
    var key: String? = null

    @JvmField
    var label = 0
}
