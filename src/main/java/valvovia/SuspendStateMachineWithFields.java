/*
 * Continuation for PaywallViewModel.buildMultipleProducts that keeps that function's working
 * values in fields across suspensions. On resume it stores the result, sets the sign bit of
 * resultState, and re-enters buildMultipleProducts with itself and a null first argument.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class SuspendStateMachineWithFields extends ContinuationImpl {
    public Object result;
    public PaywallViewModel nested;
    public final PaywallViewModel owner;
    public int resultState;
    /**
     * The list, the three keys and the index hold values saved before a suspension and read back
     * on re-entry.
     */
    public List items;
    public String firstKey;
    public String secondKey;
    public String thirdKey;
    public int index;

    public SuspendStateMachineWithFields(PaywallViewModel paywallViewModel, Continuation continuationBase) {
        super(continuationBase);
        this.owner = paywallViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, not a first entry.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.buildMultipleProducts(null, this);
    }
}
