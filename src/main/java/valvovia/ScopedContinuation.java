/*
 * Suspension frame for DefaultAccountManager.switchAccount. Its fields keep locals across
 * suspensions, and invokeSuspend stores the resumed value, sets label's sign bit, and calls
 * switchAccount again with itself and a null first argument.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public final class ScopedContinuation extends ContinuationImpl {
    public DownloadResult apiResult;
    public Profile switchData;
    public Account account;
    public ArrayList accounts;
    public Object result;
    public int label;
    public final DefaultAccountManager owner;

    public ScopedContinuation(DefaultAccountManager authRepository2, Continuation continuationBase) {
        super(continuationBase);
        this.owner = authRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.switchAccount(null, this);
    }
}
