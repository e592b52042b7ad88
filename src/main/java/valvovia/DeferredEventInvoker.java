/*
 * Wraps a no-argument callback that reads the current OfflineItem from a Compose State and sends
 * one event to a stored callback. The variant is fixed at construction and chooses the event: 0
 * sends OnSkipClick, 1 sends a ValueEvent with the item's secondary button, and any other value
 * sends one with its primary button.
 */
package valvovia;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredEventInvoker implements Function0 {
    public final int variant;
    public final Function1 $this_withContinueTask;
    public final State $this_withContinueTask$inlined;

    public DeferredEventInvoker(Function1 callback, State floatStateSource, int variant) {
        this.variant = variant;
        this.$this_withContinueTask = callback;
        this.$this_withContinueTask$inlined = floatStateSource;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        State floatStateSource = this.$this_withContinueTask$inlined;
        Function1 callback = this.$this_withContinueTask;
        // The State is read on each call, not at construction, so every invocation uses the item
        // current at that moment; a variant of 2 or -1 both fall to the primary-button branch.
        switch (variant) {
            case 0:
                callback.invoke(new OnSkipClick((OfflineItem) floatStateSource.getValue()));
                return Unit.INSTANCE;
            case 1:
                callback.invoke(new ValueEvent((OfflineItem) floatStateSource.getValue(), ((OfflineItem) floatStateSource.getValue()).getSecondaryButton()));
                return Unit.INSTANCE;
            default:
                callback.invoke(new ValueEvent((OfflineItem) floatStateSource.getValue(), ((OfflineItem) floatStateSource.getValue()).getPrimaryButton()));
                return Unit.INSTANCE;
        }
    }
}
