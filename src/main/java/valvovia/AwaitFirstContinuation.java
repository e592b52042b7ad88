package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowKt;

public final class AwaitFirstContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public AwaitFirstContinuation(ContinuationImpl continuationBase) {
        super(continuationBase);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored and the top bit of label is set before first is re-entered
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return FlowKt.first(null, null, this);
    }
}
