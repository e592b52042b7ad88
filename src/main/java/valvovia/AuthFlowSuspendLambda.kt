/*
 * Runs one of several AuthViewModel authentication steps as a coroutine body, with the step chosen
 * by caseIndex and the suspensions written out as an explicit state machine. invoke makes a fresh
 * copy through create and starts it with invokeSuspend. Before each suspending call the body sets
 * label, then returns COROUTINE_SUSPENDED if the call suspends. When invokeSuspend is called again
 * with that call's result, the nonzero label sends control to the code after the call. Cases 6 and
 * 8 start new copies for cases 5 and 7 inside withContext.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Arity 2 in SuspendLambda matches invoke(scope, continuation). caseIndex is fixed per instance
 * and passed on by create, so every copy runs the same branch.
 */
class AuthFlowSuspendLambda(
    val viewModel: AuthViewModel,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means the body has not started yet, and 1 to 3 mark which suspending call it is waiting
     * on; any other value on resume throws IllegalStateException.
     */
    var label = 0

    /**
     * result is the outcome of the call the body was waiting on. throwOnFailure rethrows it when
     * it carries a failure, before any further step runs.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val vm = viewModel
        when (caseIndex) {
            0 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Case 0 finishes only when this collection completes, so the coroutine stays
                    // active for as long as the flow keeps going.
                    val flow = AnimationBuilder.toFlow(vm.sessionFlow)
                    val collector = SwitchingCollector2(16, vm)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val source = vm.authSource
                    val api = (source as AuthRepository2).getAuthByType(AuthType.EmailOtp)
                    val id = Identifier(vm.emailInput.value.text)
                    label = 1
                    // Whether authenticate suspends or returns at once, control reaches the state
                    // update below only after it has finished.
                    if (api.authenticate(id, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Read, copy, compareAndSet loop: if another writer changes stateFlow between the
                // read and the set, compareAndSet fails and the copy is rebuilt from the newer
                // value, so that update is not overwritten. The cast throws ClassCastException if
                // the state is not a PhoneInputState.
                var expected: Any?
                do {
                    expected = vm.stateFlow.value
                    val current = expected as PhoneInputState
                } while (!vm.stateFlow.compareAndSet(
                    expected,
                    LoadMode.copy(current, null, "", null, null, null, null, 991)
                ))
                vm.clearError()
                return Unit
            }
            // Three case indices share one body that only waits for vm.loadOptions.
            2, 3, 4 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    label = 1
                    if (vm.loadOptions(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val source = vm.authSource
                    val api = (source as AuthRepository2).getAuthByType(AuthType.EmailOtp)
                    // Unlike case 1, this request carries vm.emailCode as well as the typed email.
                    val id = Identifier(vm.emailInput.value.text, code = vm.emailCode)
                    label = 1
                    if (api.send(id, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            6 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val dispatcher = AppDispatchers.shared
                    val key = DispatcherKey.instance
                    // The new case-5 copy has no completion of its own; withContext supplies one,
                    // and the outer label 1 makes the resumed call return Unit once the inner send
                    // is done.
                    val block = AuthFlowSuspendLambda(vm, null, 5)
                    label = 1
                    if (withContext(key, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            7 -> {
                val source = vm.authSource
                if (label != 0) {
                    // Labels 1, 2 and 3 mark the Email, Phone and EmailOtp sends, and each of them
                    // simply finishes once the result passes throwOnFailure.
                    if (label != 1 && label != 2 && label != 3) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(result)
                    return Unit
                }
                ResultUtils.throwOnFailure(result)
                val auth = vm.getAuthMethod()
                // An auth method other than these three falls through to return Unit without
                // sending anything.
                if (auth == AuthType.Email) {
                    val api = (source as AuthRepository2).getAuthByType(AuthType.Email)
                    val id = Identifier(vm.emailInput.value.text, vm.password)
                    label = 1
                    if (api.send(id, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (auth == AuthType.EmailOtp) {
                    val api = (source as AuthRepository2).getAuthByType(AuthType.EmailOtp)
                    val id = Identifier(vm.emailInput.value.text, code = vm.emailCode)
                    label = 3
                    if (api.send(id, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (auth == AuthType.Phone) {
                    // Example: if countryCode.format returns 15550100 for the typed number, the
                    // phone sent is +15550100.
                    val number = "+" + vm.countryCode.format(vm.phoneInput.value.text)
                    val api = (source as AuthRepository2).getAuthByType(AuthType.Phone)
                    val id = Identifier(password = vm.password, phone = number)
                    label = 2
                    if (api.send(id, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            8 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val dispatcher = AppDispatchers.shared
                    val key = DispatcherKey.instance
                    // Same wrapping as case 6, but around the case-7 branch that picks the auth
                    // method.
                    val block = AuthFlowSuspendLambda(vm, null, 7)
                    label = 1
                    if (withContext(key, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                // Every other caseIndex loads the previous emails at most once, because a non-null
                // vm.previousEmails ends the body before any request.
                val outcome: Any?
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    if (vm.previousEmails != null) return Unit
                    label = 1
                    outcome = vm.authRepository.loadDetails(this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                    // On resume, result holds what loadDetails produced.
                    outcome = result
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val dlResult = outcome as DownloadResult
                // Any result other than DownloadSuccess leaves previousEmails null, so the next
                // run of this branch requests the list again.
                if (dlResult is DownloadSuccess) {
                    val list = dlResult.value as List<*>
                    vm.previousEmails = list
                    var expected: Any?
                    do {
                        expected = vm.stateFlow.value
                        val current = expected as PhoneInputState
                    } while (!vm.stateFlow.compareAndSet(
                        expected,
                        LoadMode.copy(current, null, null, null, null, list, null, 767)
                    ))
                }
                return Unit
            }
        }
    }

    /**
     * The value argument is ignored. The copy starts at label 0, so each invocation runs its
     * branch from the beginning with its own state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AuthFlowSuspendLambda(viewModel, completion as Continuation<Any?>, caseIndex) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope or this throws ClassCastException; beyond this cast the
        // scope is not used, since create ignores it.
        val scope = p1 as CoroutineScope
        val cont = p2 as Continuation<Unit>
        return (create(scope, cont) as AuthFlowSuspendLambda).invokeSuspend(Unit)
    }
}
