package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateFlowContinuation extends ContinuationImpl {
    public SwitchingFlowCollector switchingCollector;
    public AdCallbacks2 owner;
    public Object result;
    public int label;

    public StateFlowContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StateFlowFactory.collect(null, null, this);
    }
}
