/*
 * Coroutine scope that returns the context it was built with and includes that context in its
 * string form.
 */
package valvovia;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeHolder implements kotlinx.coroutines.CoroutineScope {
    public final CoroutineContext context;

    public CoroutineScopeHolder(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
