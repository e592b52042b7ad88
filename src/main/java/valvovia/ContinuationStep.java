/*
 * Kotlin suspend lambda of two arguments bound to one TvPlayerController; invoke builds a fresh
 * instance through create, with the same controller, and runs its body right away.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContinuationStep extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TvPlayerController controller;

    public ContinuationStep(TvPlayerController controller, Continuation<? super ContinuationStep> continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContinuationStep(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationStep) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Calling getClass throws NullPointerException if playerSettings or settings is null;
        // otherwise the body returns Unit and never suspends.
        this.controller.playerSettings.settings.getClass();
        return Unit.INSTANCE;
    }
}
