/*
 * Zero-argument action whose behaviour is fixed by the constructor used. Mode 0 reports progress
 * times duration to a callback, then sets the visibility state to false. Mode 1 cancels the job
 * held in jobState, if there is one, and stores a newly launched coroutine that runs
 * SuspendTaskLambda3 with the duration and source.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateUpdateAction implements Function0 {
    public final int mode;
    public final long duration;
    public final Object target;
    public final MutableValueState source;
    public final MutableValueState holder;

    public StateUpdateAction(long duration, Function1 callback, FloatValueState progress, MutableValueState visibility) {
        this.mode = 0;
        this.duration = duration;
        this.target = callback;
        this.source = progress;
        this.holder = visibility;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        MutableValueState holder = this.holder;
        Object target = this.target;
        long duration = this.duration;
        switch (mode) {
            case 0:
                ((Function1) target).invoke(Long.valueOf((long) (((FloatValueState) this.source).readValue() * duration)));
                holder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) target;
                // The old value is cancelled before it is replaced, so a previously launched task
                // is asked to stop before its successor starts.
                AdListener adListener = (AdListener) holder.getValue();
                if (adListener != null) {
                    adListener.cancel(null);
                }
                holder.setValue(CoroutineLauncher2.launch(coroutineScope2, null, null, new SuspendTaskLambda3(duration, this.source, null, 3), 3));
                return Unit.INSTANCE;
        }
    }

    public StateUpdateAction(CoroutineScope2 scope, MutableValueState jobState, long duration, MutableValueState source) {
        this.mode = 1;
        this.target = scope;
        this.holder = jobState;
        this.duration = duration;
        this.source = source;
    }
}
