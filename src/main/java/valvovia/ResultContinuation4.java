/*
 * Continuation used when ActionOwner.perform suspends: invokeSuspend saves the resumed value in
 * result, sets the sign bit of label and re-enters perform with two null arguments and itself.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResultContinuation4 extends ContinuationImpl {
    public PendingTarget target;
    public SourceStore source;
    public Object result;
    public int label;
    public final ActionOwner outer;

    public ResultContinuation4(ActionOwner actionOwner, Continuation continuation) {
        super(continuation);
        this.outer = actionOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.perform(null, null, this);
    }
}
