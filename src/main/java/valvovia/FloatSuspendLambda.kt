/*
 * Packs four suspend lambdas into one class: classId picks the body, and obj holds that body's
 * receiver, cast to bm, w21, FloatSetting or u52. invoke makes a fresh copy through create and
 * runs it from label 0. label then records that the body has made its one suspending call, so a
 * resume at label 1 only checks the result. Bodies 0 to 2 take their float from amount as fixed at
 * construction, while body 3 (any classId above 2) takes the float passed to invoke. Body 3 also
 * returns a float; the others return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Several suspend lambdas taking a float, merged into one class and selected by [classId]. */
class FloatSuspendLambda(
    @JvmField val obj: Any?,
    @JvmField var amount: Float,
    continuation: Continuation<*>?,
    @JvmField val classId: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the body runs and 1 once it has made its suspending call; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Used for body 3: amount starts at 0f and create overwrites it afterwards.
     */
    constructor(source: u52?, continuation: Continuation<*>?) : this(source, 0f, continuation, 3)

    /**
     * For ids 0 to 2, p1 is cast to vj2 but create ignores it. Only the else branch reads p1, and
     * there it must be a Number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.classId) {
            0 -> return (create(p1 as vj2?, p2 as Continuation<*>) as FloatSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> return (create(p1 as vj2?, p2 as Continuation<*>) as FloatSuspendLambda).invokeSuspend(Result.success(Unit))
            2 -> return (create(p1 as vj2?, p2 as Continuation<*>) as FloatSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> {
                // Worked case: invoke(3, cont) gives 3.0f, which create stores in the new copy's
                // amount.
                val floatValue = (p1 as Number).toFloat()
                val continuation = p2 as Continuation<*>
                return (create(floatValue, continuation) as FloatSuspendLambda).invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Each copy keeps obj and classId and takes completion as its continuation, so each invoke
     * runs its own state machine starting at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val classId = this.classId
        val obj = this.obj
        return when (classId) {
            0 -> FloatSuspendLambda(obj as bm?, this.amount, completion, 0)
            1 -> FloatSuspendLambda(obj as w21?, this.amount, completion, 1)
            2 -> FloatSuspendLambda(obj as FloatSetting?, this.amount, completion, 2)
            else -> {
                // The secondary constructor sets amount to 0f, and the next line replaces it with
                // value. A value that is not a Number throws ClassCastException.
                val floatSuspendLambda = FloatSuspendLambda(obj as u52?, completion)
                floatSuspendLambda.amount = (value as Number).toFloat()
                floatSuspendLambda
            }
        } as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val classId = this.classId
        val obj = this.obj
        when (classId) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val state = obj as bm
                    val velocity = this.amount
                    // label is set to 1 before the call that may suspend, so the resume lands in
                    // the label-1 branch.
                    this.label = 1
                    // current is read from g before c is called with e(), the velocity and
                    // current; the result is then tested with d.
                    val current = state.g.value
                    val target = state.c(state.e(), velocity, current)
                    // Settle on the computed target when it is accepted, otherwise go back to the current value.
                    val settled = if ((state.d as (Any?) -> Any?).invoke(target) as Boolean) {
                        FlowUtils.animateTo(state, target, velocity, this)
                    } else {
                        FlowUtils.animateTo(state, current, velocity, this)
                    }
                    // If animateTo completes without suspending, the body returns Unit straight
                    // away.
                    if (settled == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val state = obj as w21
                    val target = this.amount
                    this.label = 1
                    // The result of p(target) is passed to b with a null second argument. Unit is
                    // returned whether b suspends and resumes later or finishes at once.
                    if (state.b(state.p(target), null, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val store = (obj as FloatSetting).store
                    val key = FloatSetting.KEY
                    val newValue = this.amount
                    this.label = 1
                    // Stores amount under FloatSetting.KEY in the setting's store. The write's own
                    // result is dropped, and the body returns Unit.
                    if (store.write(key, newValue, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                val source = obj as u52
                val label = this.label
                val scrolled: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scrolled = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val distance = this.amount
                    val config = source.a.d
                    val actionKey = oxc.e
                    // The action is looked up by oxc.e. A null lookup throws before anything is
                    // scrolled.
                    val action = config.b.g(actionKey)
                    val scrollBy = action as Function2<Any?, Any?, Any?>?
                        ?: throw Helpers.unreachableError("Required value was null.")
                    source.a.d.c(xxc.w) as roc?
                    // Offset of (0, distance), both floats packed into one long.
                    val packed = (0.0f.toRawBits().toLong() shl 32) or (distance.toRawBits().toLong() and 0xffffffffL)
                    // Worked case: distance 1.0f has bits 0x3F800000, so packed is
                    // 0x000000003F800000. The high half is 0.0f, whose bits are all zero.
                    val offset = s3a(packed)
                    this.label = 1
                    // scrollBy receives the offset and this coroutine. If it suspends, the value
                    // comes back at label 1 through result.
                    scrolled = scrollBy.invoke(offset, this)
                    if (scrolled == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reads back the low 32 bits of the returned s3a as a float, the half that held
                // the distance. For example, 0x000000003F800000 gives 1.0f.
                return Float.fromBits(((scrolled as s3a).a and 0xffffffffL).toInt())
            }
        }
    }
}
