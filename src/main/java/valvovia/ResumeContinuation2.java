/*
 * Continuation that holds getAdSlot's suspended state: the spilled view, the last result and a
 * state word.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends ContinuationImpl {
    public VastAdView2 spilledView;
    public Object result;
    public int state;
    public final VastAdView2 this$0;

    public ResumeContinuation2(VastAdView2 vastAdView2, Continuation continuation) {
        super(continuation);
        this.this$0 = vastAdView2;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state, stores the resumed result and re-enters getAdSlot with this
        // same continuation.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getAdSlot(this);
    }
}
