/*
 * A suspend lambda that takes a CoroutineScope2, launches one of two PurchaseModel tasks in it and
 * returns the launched Job. invoke first calls create, which builds a new instance of the same
 * variant with the scope stored in value. It then runs invokeSuspend on that copy. Variant 0
 * launches a ModelTaskLambda built with argument 7 and passes no dispatcher. Any other variant
 * launches a MultiStepSuspendLambda built with argument 20 on MainDispatcherHolder.dispatcher.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CoroutineLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final PurchaseModel model;
    /**
     * Set by create to the scope argument; invokeSuspend reads it back as a CoroutineScope2.
     */
    public Object value;

    public CoroutineLauncher(PurchaseModel purchaseModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.model = purchaseModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                PurchaseModel purchaseModel = this.model;
                CoroutineLauncher coroutineLauncher = new CoroutineLauncher(purchaseModel, continuation, 0);
                coroutineLauncher.value = value;
                return coroutineLauncher;
            }
            default: {
                PurchaseModel purchaseModel = this.model;
                CoroutineLauncher coroutineLauncher = new CoroutineLauncher(purchaseModel, continuation, 1);
                coroutineLauncher.value = value;
                return coroutineLauncher;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.variant) {
            case 0:
                // invokeSuspend runs on the new instance from create, not on this one, so it reads
                // the scope that was just passed in.
                return ((CoroutineLauncher) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineLauncher) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Job job;
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result is passed through ResultUtils.throwOnFailure before anything
                // is launched.
                ResultUtils.throwOnFailure(result);
                CoroutineScope2 scope = (CoroutineScope2) this.value;
                PurchaseModel purchaseModel = this.model;
                // No dispatcher is given here, in contrast to the other branch.
                job = CoroutineLauncher2.launch(scope, null, null, new ModelTaskLambda(purchaseModel, null, 7), 3);
                break;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                CoroutineScope2 scope = (CoroutineScope2) this.value;
                DispatcherHandle defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                // This launch passes MainDispatcherHolder.dispatcher explicitly, along with the
                // same model.
                job = CoroutineLauncher2.launch(scope, MainDispatcherHolder.dispatcher, null, new MultiStepSuspendLambda(this.model, null, 20), 2);
                break;
            }
        }
        // The Job is returned directly, so this lambda finishes without suspending.
        return job;
    }
}
