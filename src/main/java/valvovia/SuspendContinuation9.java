/*
 * Continuation for a suspended load on the held FeedbackConditionChecker. Resuming stores the
 * result, sets label's sign bit, and calls load again with this object, returning whatever load
 * returns.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation9 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeedbackConditionChecker checker;

    public SuspendContinuation9(FeedbackConditionChecker feedbackConditionChecker, Continuation continuationBase) {
        super(continuationBase);
        this.checker = feedbackConditionChecker;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.checker.load(this);
    }
}
