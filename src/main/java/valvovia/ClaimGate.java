package valvovia;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

/**
 * Slot that is free while state is null and taken once it holds EMPTY_MARKER.
 */
public final class ClaimGate extends FlowSlot {
    public final AtomicReference state = new AtomicReference<>(null);

    @Override // valvovia.FlowSlot
    public final Continuation[] release(SharedFlowBase flow) {
        this.state.set(null);
        return FlowConstants.EMPTY_ARRAY;
    }

    @Override // valvovia.FlowSlot
    public final boolean tryClaim(SharedFlowBase flow) {
        AtomicReference atomicReference = this.state;
        if (atomicReference.get() != null) {
            return false;
        }
        atomicReference.set(FlowUtils.EMPTY_MARKER);
        return true;
    }
}
