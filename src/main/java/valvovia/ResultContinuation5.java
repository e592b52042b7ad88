/*
 * Suspension frame for FlagSource.resolve. The state, key and value fields keep locals alive
 * across suspension. On resumption it stores the result, sets the sign bit of label, and calls
 * resolve again with a null first argument and itself.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation5 extends ContinuationImpl {
    public KeyState state;
    public int label;
    public Object key;
    public final FlagSource owner;
    public Object result;
    public Object value;

    public ResultContinuation5(FlagSource nestedAwaited, Continuation completion) {
        super(completion);
        this.owner = nestedAwaited;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
