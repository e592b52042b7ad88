/*
 * Kotlin function with two behaviours chosen by type, both bound to one AdStateHolder. Type 0
 * consumes a drag delta: it accumulates fractions and moves the offset in whole steps within the
 * holder's bounds. It then either moves to a neighbouring item or adjusts the scroll position
 * fraction, and returns how much of the delta it used. Any other type resumes a
 * ComposeContinuation with the holder's scope, with snapshot handling around the call.
 */
package valvovia;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragDeltaFunction implements Function1 {
    public final int type;
    public final AdStateHolder holder;

    public DragDeltaFunction(int i, AdStateHolder adStateHolder) {
        this.type = i;
        this.holder = adStateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                AdStateHolder adStateHolder = this.holder;
                final long currentOffset = CoroutineScopeKt.currentOffset(adStateHolder);
                // The delta is added to the leftover fraction before the tiny-delta check below. A
                // delta that check skips therefore still counts toward a later whole step.
                adStateHolder.fractionalOffset += floatValue;
                final long truncate = FloatRounding.truncate(adStateHolder.fractionalOffset);
                // Only the whole part from FloatRounding.truncate moves the offset. The remainder
                // stays in fractionalOffset for the next call.
                adStateHolder.fractionalOffset -= truncate;
                // A delta under 0.0001 in magnitude moves nothing and is returned unchanged.
                if (!(Math.abs(floatValue) < 0.0001f)) {
                    long j = currentOffset + truncate;
                    long clamp = ClampMath.clamp(j, adStateHolder.maxOffset, adStateHolder.minOffset);
                    // z records that the bounds cut the move short. For example, current 10, a
                    // whole step of 5 and a bound of 12 give clamp 12, j2 = 2 and z true.
                    boolean z = j != clamp;
                    final long j2 = clamp - currentOffset;
                    adStateHolder.lastDelta = (float) j2;
                    // The direction flags change only on a real move. A zero move leaves both as
                    // they were.
                    if (Math.abs(j2) != 0) {
                        adStateHolder.canMoveForward.setValue(Boolean.valueOf(((float) j2) > 0.0f));
                        adStateHolder.canMoveBackward.setValue(Boolean.valueOf(((float) j2) < 0.0f));
                    }
                    ScrollItem scrollItem2 = (ScrollItem) adStateHolder.itemsState.getValue();
                    int steps = (int) j2;
                    ScrollItem findNeighbor = scrollItem2.findNeighbor(-steps);
                    if (findNeighbor != null) {
                        ScrollItem scrollItem3 = adStateHolder.currentItem;
                        // If currentItem is set, it must also have a neighbour at the negated step
                        // count. Otherwise findNeighbor is cleared and the fraction path below
                        // runs. A null currentItem keeps the neighbour found in itemsState.
                        if (scrollItem3 != null) {
                            ScrollItem findNeighbor2 = scrollItem3.findNeighbor(-steps);
                            if (findNeighbor2 != null) {
                                adStateHolder.currentItem = findNeighbor2;
                            } else {
                                findNeighbor = null;
                            }
                        }
                    }
                    if (findNeighbor != null) {
                        // Switching items also sets scrollTrigger, so observers of that state see
                        // a change.
                        adStateHolder.applyItem(findNeighbor, adStateHolder.anchor, true);
                        adStateHolder.scrollTrigger.setValue(Unit.INSTANCE);
                    } else {
                        // No neighbouring item: shift the scroll fraction by the step count instead
                        io.sentry.h5 positionHolder = adStateHolder.positionHolder;
                        AdStateHolder owner = (AdStateHolder) positionHolder.b_4;
                        ScrollPosition position = (ScrollPosition) positionHolder.d_2;
                        // The step count becomes a fraction of getMaxSteps, with zero max steps
                        // adding nothing. For example, 3 steps with 12 max steps add 0.25 to the
                        // position's fraction.
                        float fraction = owner.getMaxSteps() != 0 ? (float) steps / owner.getMaxSteps() : 0.0f;
                        position.setFraction(position.getFraction() + fraction);
                        LayoutNode layoutNode = (LayoutNode) adStateHolder.layoutNodeState.getValue();
                        if (layoutNode != null) {
                            layoutNode.k();
                        }
                    }
                    // When the move was clamped, the return value is j2, the move actually made.
                    // Otherwise the full input delta is returned, fractional part included.
                    if (z) {
                        floatValue = (float) j2;
                    }
                }
                return Float.valueOf(floatValue);
            default:
                ComposeContinuation composeContinuation = (ComposeContinuation) obj;
                PlaybackState4 currentSnapshot = ComposeUtilsKt2.getCurrentSnapshot();
                Function1 applyObserver = currentSnapshot != null ? currentSnapshot.getApplyObserver() : null;
                PlaybackState4 ensureWritable = ComposeUtilsKt2.ensureWritable(currentSnapshot);
                // ComposeUtilsKt2.applyObserver is called in finally, so it runs even when resume
                // throws.
                try {
                    composeContinuation.resume(this.holder.scope);
                    return Unit.INSTANCE;
                } finally {
                    ComposeUtilsKt2.applyObserver(currentSnapshot, ensureWritable, applyObserver);
                }
        }
    }
}
