/*
 * Suspension frame for LocalStore.load. invokeSuspend stores the resumed result, sets the sign bit
 * of label to mark the resume, and calls load again with this frame, passing 0L and null for the
 * other arguments.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocalStoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalStore store;

    public LocalStoreContinuation(LocalStore localStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = localStore;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.load(0L, null, this);
    }
}
