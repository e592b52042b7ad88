/*
 * Two-argument suspend lambda that hands a received value to a stored function, in one of two
 * modes set by which constructor built it. invoke makes a fresh copy bound to the value and
 * continuation, then runs invokeSuspend on that copy with Unit. Mode 0 reads a ManagedTarget
 * through Transactor and returns the function's result. Mode 1 passes a PreferencesStore to the
 * function and returns Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlowCollectorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create on the fresh copy, so each invocation works on its own instance and leaves
     * this one unchanged.
     */
    public Object receivedValue;
    /**
     * 0 when built by the (continuation, function) constructor and 1 when built by the (function,
     * continuation) constructor, so argument order alone picks the mode.
     */
    public final int classId;
    public final Function1 block;

    public FlowCollectorLambda(Continuation continuation, Function1 function1) {
        // Arity 2 matches the Function2 signature.
        super(2, continuation);
        this.classId = 0;
        this.block = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.classId;
        Function1 function1 = this.block;
        switch (i) {
            case 0:
                // Each branch calls the constructor with the same argument order, so the copy
                // keeps the mode.
                FlowCollectorLambda flowCollectorLambda = new FlowCollectorLambda(continuation, function1);
                flowCollectorLambda.receivedValue = obj;
                return flowCollectorLambda;
            default:
                FlowCollectorLambda flowCollectorLambda2 = new FlowCollectorLambda(function1, continuation);
                flowCollectorLambda2.receivedValue = obj;
                return flowCollectorLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ((FlowCollectorLambda) create((ManagedTarget) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FlowCollectorLambda) create((PreferencesStore) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        Function1 function1 = this.block;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result holds a failure, before the function is called.
                ResultUtils.throwOnFailure(obj);
                ManagedTarget managedTarget = (ManagedTarget) this.receivedValue;
                // The target must also be a Transactor, or the cast throws ClassCastException.
                return function1.invoke(((Transactor) managedTarget).read());
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                function1.invoke((PreferencesStore) this.receivedValue);
                return Unit.INSTANCE;
        }
    }

    public FlowCollectorLambda(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.classId = 1;
        this.block = function1;
    }
}
