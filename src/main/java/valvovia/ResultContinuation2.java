/*
 * Saved state for a suspended AuthRepository.request call. On resumption it stores the result,
 * sets the top bit of label and calls request again with itself.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation2 extends ContinuationImpl {
    public int label;
    public final AuthRepository owner;
    public Object result;

    public ResultContinuation2(AuthRepository authRepository, Continuation continuationBase) {
        super(continuationBase);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.request(null, this);
    }
}
