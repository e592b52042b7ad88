/*
 * Runs one suspend call as a hand-built coroutine state machine. invoke makes a fresh instance
 * through create and drives invokeSuspend. On label 0 that passes the owner's cafSender to
 * connectSender and returns the suspend marker if the call suspends. A later resume then enters
 * label 1, which only rethrows a failed result.
 */
package valvovia

import kotlin.coroutines.Continuation

import ru.welsavia.channelone.tv1player.api.entries.CafSender

class CafSenderCoroutine(
    @JvmField val owner: LivePlayerFragment,
    continuation: Continuation<in CafSenderCoroutine>?
) : CoroutineBlock(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        return CafSenderCoroutine(owner, continuation as Continuation<in CafSenderCoroutine>)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScopeHandle, continuation as Continuation<*>) as CafSenderCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val suspendFun = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(obj)
                val owner = this.owner
                val sender: CafSender = owner.cafSender
                // label is set before the call, so a resume after suspension lands in branch 1
                // instead of repeating the connect.
                label = 1
                if (owner.connectSender(sender, this) === suspendFun) {
                    return suspendFun
                }
            }
            1 -> {
                ResultUtils.throwOnFailure(obj)
            }
            else -> {
                // Any label other than 0 or 1 means resume was called without a prior invoke.
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
