/*
 * A no-argument callback that runs one of two deferred actions, chosen by which constructor built
 * it. Kind 0 writes two numbers and an update spec into a DeferredState, marking it pending with a
 * new UpdateJob, but only when either number changed. Kind 1 handles back navigation in three
 * tiers: pop the stack when it holds more than one entry, otherwise close the app while a snackbar
 * shows, otherwise send a back or home event.
 */
package valvovia;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredUpdate implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    /**
     * Takes number, state, number, spec, but stores them as first, third, second, fourth, matching
     * how invoke reads them back.
     */
    public DeferredUpdate(Number first, DeferredState third, Number second, UpdateSpec fourth) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    public DeferredUpdate(NavStackHost first, EventSink second, Activity third, StateHolder fourth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                Number number = (Number) obj4;
                DeferredState block = (DeferredState) obj2;
                Number number2 = (Number) obj3;
                UpdateSpec job = (UpdateSpec) obj;
                // Equality uses equals, so Integer 10 and Long 10 count as a change. Example: with
                // held values (10, 20), a call with (10, 20) does nothing. A call with (10, 25)
                // stores the new pair, creates a job, sets the flag true, and marks the state not
                // running but pending.
                if (!number.equals(block.firstValue) || !number2.equals(block.secondValue)) {
                    block.firstValue = number;
                    block.secondValue = number2;
                    block.job = new UpdateJob(job, block.scope, number, number2, null);
                    block.flag.state.setValue(Boolean.TRUE);
                    block.isRunning = false;
                    block.pending = true;
                }
                return Unit.INSTANCE;
            default:
                NavStackHost navigator = (NavStackHost) obj4;
                EventSink viewModel = (EventSink) obj3;
                Activity activity = (Activity) obj2;
                FloatStateSource rootState = (FloatStateSource) obj;
                // Example: a stack of 2 entries pops one. With a single entry, the snackbar and
                // tab checks decide instead.
                if (((ListValue) navigator.stack.value()).items.size() > 1) {
                    RectConverter.popBackStack(navigator);
                } else if (((RootNavStackState) rootState.getValue()).isSnackbarShowing) {
                    viewModel.send(CloseAppEvent.INSTANCE);
                    // The activity may be null; CloseAppEvent is still sent, only finishAffinity
                    // is skipped.
                    if (activity != null) {
                        activity.finishAffinity();
                    }
                } else {
                    RootNavStackState state = (RootNavStackState) rootState.getValue();
                    // Off the home tab a back event goes out; on it a home event goes out.
                    if (!state.isOnHomeTab) {
                        viewModel.send(BackEvent.INSTANCE);
                    } else {
                        viewModel.send(HomeEvent.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
