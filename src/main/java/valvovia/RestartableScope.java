/*
 * Holds a value loader's configuration and runs it in its own coroutine scope, whose context adds
 * a dedicated job element. start attaches a completion handler once and launches a SuspendTask
 * while started is false. restart cancels through that job element, clears started, restores
 * currentValue to initialValue and then starts again.
 */
package valvovia;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function2;

public final class RestartableScope {
    public final Integer initialValue;
    public final Function1 transform;
    public final SuspendFunction3 loader;
    public final Function2 combiner;
    public final Function1 onError;
    public final ComposableFunction4 render;
    public Object currentValue;
    public final ContextElement contextElement;
    public final CoroutineScopeHolder scope;
    public boolean started;
    /**
     * Keeps the completion handler from being added a second time when restart calls start.
     */
    private boolean completionHandlerAdded;

    public RestartableScope(Integer initialValue, Function1 transform, SuspendFunction3 loader, Function2 combiner, Function1 onError, ComposableFunction4 render) {
        this.initialValue = initialValue;
        this.transform = transform;
        this.loader = loader;
        this.combiner = combiner;
        this.onError = onError;
        this.render = render;
        this.currentValue = initialValue;
        this.contextElement = ComposeSerialUtils.newJob();
        CoroutineDispatcher coroutineDispatcher = Dispatchers.a;
        this.scope = CoroutineScopeKt.CoroutineScope(DispatcherKey.BASE_CONTEXT.plus(this.contextElement));
    }

    public final void start() {
        CoroutineScopeHolder coroutineScopeHolder = this.scope;
        // A completion handler is added on the first call only.
        if (!this.completionHandlerAdded) {
            this.completionHandlerAdded = true;
            FeatureTrace.getJob(coroutineScopeHolder.context).invokeOnCompletion(new ScopeCompletionHandler(this, 0));
        }
        // A launch happens only while started is false, and start itself never sets it.
        if (this.started) {
            return;
        }
        CoroutineLauncher2.launch(coroutineScopeHolder, null, null, new SuspendTask(this, null), 3);
    }

    /**
     * currentValue is restored before start, so start runs with currentValue equal to
     * initialValue.
     */
    public final void restart() {
        FeatureTrace.cancelChildren(this.contextElement);
        this.started = false;
        this.currentValue = this.initialValue;
        start();
    }
}
