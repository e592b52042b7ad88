/*
 * Holds the state of a suspended call to VastAdView2.getAdUrl. It stores the resumed result and
 * label, and it re-enters getAdUrl with itself when resumed.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public VastAdView2 pending;
    public final VastAdView2 this$0;

    public SuspendingContinuation3(VastAdView2 owner, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the label, so getAdUrl can tell a resumption from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAdUrl(this);
    }
}
