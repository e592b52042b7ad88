package valvovia;

/**
 * Suspension frame for LocalStore.load; on resume it calls load(0L, null, this) with label's sign
 * bit set.
 */
public final class LocalStoreContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final LocalStore store;

    public LocalStoreContinuation(LocalStore localStore, ContinuationBase continuation) {
        super(continuation);
        this.store = localStore;
    }

    @Override // valvovia.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.load(0L, null, this);
    }
}
