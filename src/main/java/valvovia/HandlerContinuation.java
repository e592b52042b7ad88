/*
 * Coroutine continuation frame for ResultHolder2.loadPair: on resume it stores the result, sets
 * the sign bit of label, and calls loadPair again with itself.
 */
package valvovia;

public final class HandlerContinuation extends Continuation3 {
    public int label;
    public final ResultHolder2 owner;
    public Object result;
    public PlayBackEntity state;

    public HandlerContinuation(ResultHolder2 owner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPair(null, this);
    }
}
