/*
 * Slot for a kotlinx shared flow. It is taken by storing a marker in an atomic reference and freed
 * by clearing that reference.
 */
package valvovia;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;
import kotlinx.coroutines.internal.Symbol;

public final class ClaimGate extends AbstractSharedFlowSlot<AbstractSharedFlow> {
    /** The mark of a taken slot with no suspended collector (kotlinx calls it NONE). */
    public static final Symbol EMPTY_MARKER = new Symbol("NONE");
    /**
     * Null means the slot is free, and EMPTY_MARKER means it is taken.
     */
    public final AtomicReference state = new AtomicReference<>(null);

    @Override // kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
    public final Continuation[] freeLocked(AbstractSharedFlow flow) {
        this.state.set(null);
        // Returns no continuations to resume, because clearing this slot leaves nothing waiting.
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }

    @Override // kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
    public final boolean allocateLocked(AbstractSharedFlow flow) {
        AtomicReference atomicReference = this.state;
        // A non-null state means the slot is already taken, so the flow gets false and must try
        // another slot.
        if (atomicReference.get() != null) {
            return false;
        }
        atomicReference.set(EMPTY_MARKER);
        return true;
    }
}
