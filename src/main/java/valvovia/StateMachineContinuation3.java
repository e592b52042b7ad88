/*
 * Resumption record for reportAppInfo: it holds the resumed result, a label and saved locals, and
 * re-enters reportAppInfo with itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation3 extends ContinuationImpl {
    public Object argument;
    public UsedeskRequestApi state;
    public Object result;
    public int label;
    public final AppInfoReporter this$0;

    public StateMachineContinuation3(AppInfoReporter appInfoReporter, Continuation continuation) {
        super(continuation);
        this.this$0 = appInfoReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry, marking this as a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reportAppInfo(null, null, this);
    }
}
