/*
 * Keeps the suspension state of FeedbackConditionChecker.loadAt. On resumption it stores the
 * result, sets label's top bit to flag re-entry, and calls loadAt again with itself as the
 * continuation.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation5 extends ContinuationImpl {
    /*synthetic*/ public final FeedbackConditionChecker this$0;
    /*synthetic*/ public int label;
    /*synthetic*/ public int p$0;
    /*synthetic*/ public Object result;

    public SuspendingContinuation5(FeedbackConditionChecker feedbackconditionchecker, Continuation continuation) {
        super(continuation);
        this$0 = feedbackconditionchecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return this$0.loadAt(0, this);
    }

}
