/*
 * Runs one of three single-suspension routines chosen by `variant`. Step 0 starts the routine, and
 * step 1 only rethrows a failure delivered on resume. Variant 0 runs a ScopeBlock through
 * runScoped, and variant 1 runs a PressBlock through detect. Any other variant builds drag start,
 * end and cancel handlers that share `store` and passes them to detect inside a DragGestureBlock.
 * `create` copies client, store and variant, so each invocation starts again at step 0.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

// Suspend block whose `variant` picks which gesture/scope routine runs against `client`.
class PairedSuspendAction(
	@JvmField val client: CoroutineScope2?,
	@JvmField val store: GestureState?,
	continuation: Continuation<*>?,
	@JvmField val variant: Int,
) : CoroutineLambda(2, continuation), Function2<Any?, Any?, Any?> {

	/**
	 * 0 before the call and 1 after it; any other value reaches illegalState.
	 */
	@JvmField var step = 0

	override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = PairedSuspendAction(client, store, completion, variant)

	override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as PairedSuspendAction).invokeSuspend(Unit)

	override fun invokeSuspend(result: Any?): Any? {
		val store = store
		val client = client
		when (variant) {
			0 -> {
				val suspended = CoroutineState.COROUTINE_SUSPENDED
				when (step) {
					0 -> {
						ResultUtils.throwOnFailure(result)
						// The step is set before the call so that a resume lands in the step 1
						// branch.
						step = 1
						val outcome = ScopeBuilders.runScoped(ScopeBlock(client, store, null, 7), this)
						// The nested check is equivalent to comparing `outcome` with `suspended`,
						// so any non-suspended result ends with Unit.
						if ((if (outcome != suspended) Unit else outcome) == suspended) return suspended
					}
					1 -> ResultUtils.throwOnFailure(result)
					else -> {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				return Unit
			}
			1 -> {
				val suspended = CoroutineState.COROUTINE_SUSPENDED
				when (step) {
					0 -> {
						ResultUtils.throwOnFailure(result)
						step = 1
						val outcome = MediaUtils2.detect(client, PressBlock(store, null, 1), this)
						if ((if (outcome != suspended) Unit else outcome) == suspended) return suspended
					}
					1 -> ResultUtils.throwOnFailure(result)
					else -> {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				return Unit
			}
			else -> {
				val suspended = CoroutineState.COROUTINE_SUSPENDED
				when (step) {
					0 -> {
						ResultUtils.throwOnFailure(result)
						step = 1
						// All three handlers act on the same `store`. Two DragEndHandler
						// instances, built with different integers, serve as the end and the
						// cancel callbacks.
						val startHandler = DragStartHandler(store, 0)
						val endHandler = DragEndHandler(store, 0)
						val cancelHandler = DragEndHandler(store, 1)
						val bounds = BoundsPredicate(14, store)
						val wrappedStart = ComposeContentLambda(7, startHandler)
						val wrappedEnd = com.appsflyer.internal.c0(20, endHandler)
						val noOp = NoOpCallback(18)
						// The arguments go in this order: the no-op, the wrapped start, the bounds
						// predicate, the cancel handler and the wrapped end.
						val outcome = MediaUtils2.detect(client, DragGestureBlock(noOp, wrappedStart, bounds, cancelHandler, wrappedEnd, null), this)
						if (outcome == suspended) return suspended
					}
					1 -> ResultUtils.throwOnFailure(result)
					else -> {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
			}
		}
		return Unit
	}
}
