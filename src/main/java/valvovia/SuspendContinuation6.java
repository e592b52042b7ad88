/*
 * Resumes a suspended local-store read by saving the delivered value and calling read again with
 * itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl {
    public final LocalStore store;
    public Object result;
    public int label;

    public SuspendContinuation6(LocalStore localStore, Continuation continuationBase) {
        super(continuationBase);
        this.store = localStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets label's top bit before calling read again, always passing 0L.
        return this.store.read(0L, this);
    }
}
