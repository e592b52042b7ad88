/*
 * Holds the state that CanvasWrapper.loadValue keeps across a suspension: saved fields, the resume
 * result and a label. On resume it stores the result, sets the label's sign bit and calls
 * loadValue again with itself.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowSuspendState extends ContinuationImpl {
    public CanvasWrapper flowOwner;
    public String key;
    public long timestamp;
    public Object result;
    public int label;
    public final CanvasWrapper owner;

    public FlowSuspendState(CanvasWrapper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadValue(null, null, this);
    }
}
