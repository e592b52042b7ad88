/*
 * Suspension state for AdSession.resume. L$0 to L$6 keep the session and six strings across
 * suspension points. invokeSuspend stores the result, sets the sign bit of label to mark a
 * resumption, and reenters resume with this object so it continues from the saved label.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation6 extends ContinuationImpl {
    public AdSession L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public Object result;
    public int label;
    public final AdSession this$0;

    public ResultContinuation6(AdSession adSession, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = adSession;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(this);
    }
}
