@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class LoadingStateEmitter(
    private val owner: TvPlayerController,
    continuation: Continuation<LoadingStateEmitter>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LoadingStateEmitter).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        return LoadingStateEmitter(owner, completion as Continuation<LoadingStateEmitter>?)
    }

    /**
     * Label 0 emits ShowFeedbackResultInfo(true, "") and may suspend. Label 1 resumes after that
     * emit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val wj = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val w = owner.commandChannel
                val s1 = PlayerEvent2.ShowFeedbackResultInfo(true, "")
                // Set before emitting so that a resume after suspension goes to step 1, not step 0
                // again.
                label = 1
                if (w.emit(s1, this) === wj) return wj
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                // Any other label means resume was called before invoke.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
