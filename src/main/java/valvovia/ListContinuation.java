/*
 * Suspension frame for BaseStateHolder.collect that keeps a list of groups. On resume it stores
 * the result, sets resumeState's sign bit, and re-enters collect with this frame.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class ListContinuation extends ContinuationImpl {
    public ArrayList groups;
    public Object result;
    public int resumeState;

    public ListContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return BaseStateHolder.collect(null, 0L, this);
    }
}
