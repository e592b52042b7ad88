/*
 * Pairs a canvas wrapper with a coroutine scope. The scope's context is a default key context plus
 * DispatcherHolder.MAIN plus a new ParentJob.
 */
package valvovia;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineHolder {
    public static final ContextHolder DEFAULT_CONTEXT = new ContextHolder(CoroutineKeys.DEFAULT, 0);

    public final CanvasWrapper store;

    public final CoroutineScopeHolder scope;

    public CoroutineHolder(CanvasWrapper canvasWrapper) {
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        this.store = canvasWrapper;
        CoroutineContext plus = DEFAULT_CONTEXT.plus(DispatcherHolder.MAIN).plus(emptyContext);
        // Each holder creates its own ParentJob and adds it last, just before the scope is built.
        this.scope = CommonUtils.createScope(plus.plus(new ParentJob(null)));
    }
}
