/*
 * Runs a Boolean-returning suspend read() from source and stores its answer, null included, in
 * holder.value, written out as a coroutine state machine. invoke builds a fresh instance for the
 * given completion and runs invokeSuspend once. At label 0 it starts read() on this continuation.
 * If read() suspends, its later result re-enters invokeSuspend at label 1, and both paths end by
 * writing holder.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that awaits a Boolean from [source] and stores it in [holder].
 *
 * @property holder place to store the result at the end
 * @property source supplier of the result
 */
internal class BooleanResultContinuation(
    @JvmField val holder: ChangeFlag,
    @JvmField val source: BooleanSource,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Continuation<*>, Any?> {

    /**
     * Keeps holder across a suspension so that the label 1 path writes to the same target as label
     * 0 would.
     */
    @JvmField
    var resultHolder: ChangeFlag? = null

    @JvmField
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST")
        BooleanResultContinuation(holder, source, completion as Continuation<Any?>)

    /**
     * A fresh instance per call means label starts at 0 every time, and Unit is passed as the
     * starting result.
     */
    override fun invoke(c: Continuation<*>) = (create(c) as BooleanResultContinuation).invokeSuspend(kotlin.Result.success(Unit))

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        var outcome: Any? = null
        val target = when (label) {
            0 -> {
                result.getOrThrow()

                holder.also {
                    resultHolder = it
                    // label is set before read() starts so that a later resumption takes branch 1
                    // and not branch 0.
                    label = 1
                    // The source's read() runs on this continuation.
                    @Suppress("UNCHECKED_CAST")
                    val r = source::read.startCoroutineUninterceptedOrReturn(this as Continuation<Boolean?>)
                    // Returning the marker hands control back to the caller; the result of read()
                    // arrives later through resumption.
                    if (r === coroutineSuspended) return coroutineSuspended
                    outcome = r
                }
            }

            1 -> {
                outcome = result.getOrThrow()
                resultHolder!!
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // A result that is not a Boolean or null throws ClassCastException here.
        target.value = outcome as Boolean?
        return Unit
    }
}
