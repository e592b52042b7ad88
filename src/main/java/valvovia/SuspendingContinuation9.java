/*
 * Holds the state of a suspending Checks.perform call across suspensions. invokeSuspend stores the
 * resumed result, sets the top bit of label and re-enters perform, passing only this continuation.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation9 extends ContinuationImpl {
    public int label;
    public Object result;
    public String secondText;
    public String firstText;
    public Object secondRef;
    public Object firstRef;

    public SuspendingContinuation9(Continuation cont) {
        super(cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return Checks.perform(null, null, null, null, null, null, this);
    }
}
