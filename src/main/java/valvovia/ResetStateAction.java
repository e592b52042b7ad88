/*
 * Resets the holder's timer state to a new start and end with the timer stopped. It then passes
 * that state to the source's callback, if one is set.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction extends LambdaBase implements Function0<Object> {
    public final StateHolder $this_attachInitialState;
    public final long $newStart;
    public final long $newEnd;
    public final StateBinding this$0;

    public ResetStateAction(StateHolder stateHolder, long j, long j2, StateBinding stateBinding) {
        super(0);
        this.$this_attachInitialState = stateHolder;
        this.$newStart = j;
        this.$newEnd = j2;
        this.this$0 = stateBinding;
    }

    @Override
    public final Object invoke() {
        // All three fields are written before the callback runs, so the callback sees the new
        // range and a stopped timer.
        this.$this_attachInitialState.getTimerState().running = false;
        this.$this_attachInitialState.getTimerState().startTime = this.$newStart;
        this.$this_attachInitialState.getTimerState().endTime = this.$newEnd;
        // The callback is read from the binding's current sourceState each time this runs.
        Function1 callback = this.this$0.sourceState.getCallback();
        if (callback != null) {
            callback.invoke(this.$this_attachInitialState.getTimerState());
        }
        return Unit.INSTANCE;
    }
}
