@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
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
    continuation: Continuation<*>?
) : SuspendLambda(1, continuation), Function1<Continuation<*>, Any?> {

    @JvmField
    var resultHolder: ChangeFlag? = null

    @JvmField
    var label = 0

    override fun create(completion: Continuation<*>) =
        BooleanResultContinuation(holder, source, completion)

    override fun invoke(c: Continuation<*>) = (create(c) as BooleanResultContinuation).invokeSuspend(Unit)

    /**
     * Label 0 starts the load and label 1 resumes with its result. Any other label means resume
     * was called before invoke.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var outcome = result
        val target = when (label) {
            0 -> {
                throwOnFailure(result)

                holder.also {
                    // The holder is kept in a field so it is still reachable when the coroutine
                    // resumes at label 1.
                    resultHolder = it
                    label = 1
                    val r = source.load(this)
                    if (r === coroutineSuspended) return coroutineSuspended
                    outcome = r
                }
            }

            1 -> {
                throwOnFailure(result)
                resultHolder!!
            }

            else -> {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A null result is stored as null. Any value that is not a Boolean throws
        // ClassCastException here.
        target.value = outcome as Boolean?
        return Unit
    }
}
