/*
 * The continuation frame for SequenceJob.execute. Its fields keep that function's locals across
 * suspensions, and each resume stores the result and re-enters execute with this frame.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class SuspendContinuation extends ContinuationImpl {
    public int value;
    public final /* synthetic */ SequenceJob stateMachine;
    public int iFlag;
    public int sequenceValue;
    public int count;
    public Object result;
    public Iterator iterator;
    public InitJob flow;

    public SuspendContinuation(SequenceJob sequenceJob, Continuation continuationBase) {
        super(continuationBase);
        this.stateMachine = sequenceJob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of iFlag lets execute tell a resumed frame from a fresh call.
        this.iFlag |= Integer.MIN_VALUE;
        return this.stateMachine.execute(this);
    }
}
