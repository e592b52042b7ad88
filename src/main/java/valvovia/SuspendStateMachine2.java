/*
 * Continuation that resumes TaskRunner.execute: on resumption it stores the result, sets the sign
 * bit of label to mark a resumed call, and calls execute again with 0, null and itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class SuspendStateMachine2 extends ContinuationImpl {
    public long savedLong;
    public JobHandle job;
    public final TaskRunner owner;
    public Function0 callback;
    public Object result;
    public int label;

    public SuspendStateMachine2(TaskRunner owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(0L, null, this);
    }
}
