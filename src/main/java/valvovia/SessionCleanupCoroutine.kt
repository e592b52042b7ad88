/*
 * Finishes a login with two resumable suspend steps chosen by [variant]. Variant 1 runs a fresh
 * variant-0 block on Dispatchers.Main, with itself as the continuation. Variant 0 suspends on
 * AuthProvider.clearSession, then writes the login payload to the interactor's store and emits on
 * viewModel.events. Both variants use label 0 at start and 1 after their single suspending call.
 */
package valvovia

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation

/** Clears the session and applies a successful login result (variant 0), or runs that work on the main dispatcher (variant 1). */
class SessionCleanupCoroutine(
    @JvmField val viewModel: ScreenViewModel,
    @JvmField val loginResult: LoginResult,
    continuation: Continuation<*>?,
    @JvmField val variant: Int,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * Keeps variant 0 as 0 and maps every other value to 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (variant) {
            0 -> return SessionCleanupCoroutine(viewModel, loginResult, completion, 0)
            else -> return SessionCleanupCoroutine(viewModel, loginResult, completion, 1)
        }
    }

    /**
     * Variant 0 expects p1 to be a TaskScope while variant 1 expects Unit; a mismatched argument
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> return (create(p1 as TaskScope, p2 as Continuation<*>) as SessionCleanupCoroutine).invokeSuspend(Unit)
            else -> return (create(p1 as Unit, p2 as Continuation<*>) as SessionCleanupCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val loginResult = this.loginResult
        val viewModel = this.viewModel
        when (variant) {
            0 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val authProvider = viewModel.authProvider
                    label = 1
                    // label is 1 before this call, so a resume after suspension skips the clear
                    // and goes straight to the store update.
                    if (AuthProvider.clearSession(authProvider, this) === suspended) {
                        return suspended
                    }
                }
                // loginResult must be a LoginSuccess here, or the cast throws after the session
                // has already been cleared.
                viewModel.interactor.store.update((loginResult as LoginSuccess).payload)
                EventChannels.emitDefault(viewModel.events, null, 3)
                return Unit
            }
            else -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val mainDispatcher = Dispatchers.Main
                    // Built without a continuation; label 1 marks where to resume if
                    // runWithContext returns COROUTINE_SUSPENDED.
                    val cleanupBlock = SessionCleanupCoroutine(viewModel, loginResult, null, 0)
                    label = 1
                    if (CoroutineCalls.runWithContext(mainDispatcher, cleanupBlock, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
