/*
 * Continuation for ResultHolder2.notifyFailure: resuming stores the result, sets the sign bit of
 * label and calls notifyFailure again with null arguments and this object.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class XSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResultHolder2 this$0;

    public XSuspendContinuation(ResultHolder2 resultHolder2, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = resultHolder2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.notifyFailure(null, null, null, this);
    }
}
