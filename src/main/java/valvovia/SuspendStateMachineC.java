/*
 * Continuation that resumes TvPlayerController.prepareSchedule, re-entering it with a null first
 * argument and itself after saving the result.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachineC extends ContinuationImpl {
    public TvPlayerController pendingController;
    public Object savedResult;
    public final TvPlayerController owner;
    public int label;

    public SuspendStateMachineC(TvPlayerController tvPlayerController, Continuation<? super SuspendStateMachineC> continuation) {
        super(continuation);
        this.owner = tvPlayerController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TvPlayerController tvPlayerController = this.owner;
        this.savedResult = result;
        // The sign bit makes label negative, which marks the call as a resumption rather than a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        int i = TvPlayerController.NO_VALUE;
        return tvPlayerController.prepareSchedule(null, this);
    }
}
