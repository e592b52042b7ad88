/*
 * Continuation for ParentalPinViewModel.handleInput. On resume it stores the result, sets the sign
 * bit of resultState, and calls handleInput again with itself and a null first argument so that
 * the call can continue where it suspended.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object result;
    public final ParentalPinViewModel owner;
    public int resultState;

    public SuspendStateMachine(ParentalPinViewModel parentalPinViewModel, Continuation continuationBase) {
        super(continuationBase);
        this.owner = parentalPinViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.handleInput(null, this);
    }
}
