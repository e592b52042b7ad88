/*
 * Suspend lambda taking a coroutine scope, a float progress and a continuation. Each call builds a
 * fresh instance holding that scope and progress and runs its body. The body launches a separate
 * coroutine in the scope that passes the progress to the host, then returns Unit at once without
 * waiting for it.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProgressCollector2 extends SuspendLambda implements TriFunction {
    public CoroutineScope2 scope;
    public float progress;
    public final ProgressHost host;

    public ProgressCollector2(ProgressHost progressHost, Continuation continuation) {
        super(3, continuation);
        this.host = progressHost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        float fFloatValue = ((Number) obj2).floatValue();
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps each call's scope and progress apart, since both live in
        // fields.
        ProgressCollector2 progressCollector2 = new ProgressCollector2(this.host, continuation);
        progressCollector2.scope = coroutineScope2;
        progressCollector2.progress = fFloatValue;
        return progressCollector2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before any work starts.
        ResultUtils.throwOnFailure(obj);
        CoroutineScope2 coroutineScope2 = this.scope;
        float f = this.progress;
        // The launched work runs independently, and this lambda finishes right after starting it.
        CoroutineBuilders.launch(coroutineScope2, null, null, new FloatSuspendLambda(this.host, f, null, 0), 3);
        return Unit.INSTANCE;
    }
}
