package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.media3.ui.compose.state.SeekBackButtonState;

public final class SuspendStateMachineA extends ContinuationImpl {
    public Object savedResult;
    public final SeekBackButtonState owner;
    public int label;

    public SuspendStateMachineA(SeekBackButtonState owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Setting the sign bit marks a resumed call; observe is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.observe(this);
    }
}
