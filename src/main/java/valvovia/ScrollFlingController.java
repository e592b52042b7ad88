/*
 * Drives scrolling and flinging along one axis of a scrollable container. flingOrDrag drops wheel
 * input when configured to, reshapes the velocity by orientation, and either hands it to the fling
 * behaviour or runs PerformFlingBlock directly. performFling keeps isFlinging set while
 * mutateScroll runs a ScrollSnapAnimation, then returns the velocity still left. performScroll
 * splits each delta between the parent node's pre-scroll, the caller's FloatMapper and the
 * parent's post-scroll. Offsets and velocities are packed longs of two floats, x in the high 32
 * bits and y in the low, and orientation and reverseDirection steer every axis helper.
 */
package valvovia;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollFlingController {
    public ScrollableState scrollableState;
    public FlingOverscroll flingBehavior;
    public Animator3 ownerConnection;
    public Orientation orientation;
    /**
     * When true, negateIfReversed and negateOffset flip the sign, so a delta of 10 reaches the
     * mapper in performScroll as -10 and its result is flipped back.
     */
    public boolean reverseDirection;
    public int flingCount;
    /**
     * True from the start of performFling until it returns or throws, including the time it is
     * suspended inside mutateScroll.
     */
    public boolean isFlinging;
    public NestedScrollConnector layoutInfoHolder;
    public FloatMapper scrollConsumer;
    public final ScrollableContainer ownerView;
    public final FocusLookup dispatcher;
    public final GestureScope scrollConnection;
    public final DispatchFunction5 stopAnimationAction;

    /**
     * Stores the collaborators as given; scrollConnection and stopAnimationAction are both built
     * around this controller.
     */
    public ScrollFlingController(ScrollableState scrollableState, FlingOverscroll flingBehavior, Animator3 animator3, Orientation orientation, boolean reverseDirection, NestedScrollConnector nestedScrollConnector, ScrollableContainer scrollableContainer, FocusLookup focusLookup) {
        this.scrollableState = scrollableState;
        this.flingBehavior = flingBehavior;
        this.ownerConnection = animator3;
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
        this.layoutInfoHolder = nestedScrollConnector;
        this.ownerView = scrollableContainer;
        this.dispatcher = focusLookup;
        this.flingCount = 1;
        // The mapper used until a caller assigns scrollConsumer.
        this.scrollConsumer = ScrollFlingDefaults.noOpMapper;
        this.scrollConnection = new GestureScope(this);
        this.stopAnimationAction = new DispatchFunction5(26, this);
    }

    // Suspending fling: label 0 starts the scroll, label 1 resumes after it and returns the velocity left over.
    public final Object performFling(long velocity, Continuation continuation) {
        try {
            PerformFlingFrame frame;
            reuse: {
                // A frame from an earlier suspension carries the high bit in label; the bit is
                // cleared and the frame reused, otherwise a fresh frame wraps the caller's
                // continuation.
                if (continuation instanceof PerformFlingFrame) {
                    frame = (PerformFlingFrame) continuation;
                    int label = frame.label;
                    if ((label & 0x80000000) != 0) {
                        frame.label = label - Integer.MIN_VALUE;
                        break reuse;
                    }
                }
                frame = new PerformFlingFrame(this, continuation);
            }
            Object result = frame.result;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = frame.label;
            LongHolder remaining;
            done: {
                Throwable error;
                if (label != 0) {
                    if (label != 1) {
                        // Only labels 0 and 1 exist, so any other label means the frame was
                        // resumed out of order.
                        ErrorReporter2.throwIllegalState("call to 'resume' before 'invoke' with coroutine");
                        return null;
                    }
                    // On resume the holder saved in the frame before suspending is read back,
                    // since ScrollSnapAnimation was given it and may have written to it.
                    remaining = frame.remaining;
                    try {
                        ResultUtils.throwOnFailure(result);
                        break done;
                    } catch (Throwable e) {
                        error = e;
                    }
                    // The flag is cleared on this failure path too, so it does not stay true after
                    // a failed fling.
                    this.isFlinging = false;
                    throw error;
                }
                ResultUtils.throwOnFailure(result);
                // The holder starts at the full velocity; e.g. 1200 is returned as 1200 if the
                // animation never changes it.
                remaining = new LongHolder();
                remaining.value = velocity;
                this.isFlinging = true;
                Object outcome;
                try {
                    MutatePriority priority = MutatePriority.Default;
                    ScrollSnapAnimation scrollSnapAnimation = new ScrollSnapAnimation(this, remaining, velocity, null);
                    // Saving the holder and setting label 1 before the call lets a suspended run
                    // resume in the label-1 branch with the same holder.
                    frame.remaining = remaining;
                    frame.label = 1;
                    outcome = mutateScroll(priority, scrollSnapAnimation, frame);
                } catch (Throwable e) {
                    error = e;
                    this.isFlinging = false;
                    throw error;
                }
                // When mutateScroll suspends, isFlinging stays true and the result arrives later
                // through the label-1 branch.
                if (outcome == suspended) {
                    return suspended;
                }
            }
            this.isFlinging = false;
            return VelocityValue.box(remaining.value);
        } catch (Throwable undeclared) {
            // Rethrows any throwable unchanged without declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns Unit when finished or COROUTINE_SUSPENDED when the fling suspends; a wheel fling is
     * dropped at once when ownerConnection is a WheelIgnoredFling.
     */
    public final Object flingOrDrag(long velocity, boolean isMouseWheel, FlingContinuation continuation) {
        if (isMouseWheel) {
            Animator3 animator3 = this.ownerConnection;
            if (animator3 instanceof WheelIgnoredFling) {
                return Unit.INSTANCE;
            }
        }
        // The flag passed to copy is 1 for Horizontal and 2 otherwise, so the velocity is reshaped
        // per orientation before any fling code sees it.
        long singleAxis = VelocityValue.copy(velocity, 0.0f, 0.0f, this.orientation == Orientation.Horizontal ? 1 : 2);
        PerformFlingBlock performFlingBlock = new PerformFlingBlock(this, null);
        FlingOverscroll flingBehavior = this.flingBehavior;
        // The fling behaviour is used only when it is set and scrollableState.d() or
        // scrollableState.b() is true; otherwise PerformFlingBlock gets the velocity directly.
        if (flingBehavior != null && (this.scrollableState.d() || this.scrollableState.b())) {
            Object outcome = flingBehavior.applyToFling(singleAxis, performFlingBlock, continuation);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
            return Unit.INSTANCE;
        }
        Object outcome = performFlingBlock.invoke(VelocityValue.box(singleAxis), continuation);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the total consumed from pre, own and post steps. Example: delta 100 with a parent
     * pre-scroll taking 30 leaves 70; if the mapper consumes 50, leftover is 20, and a parent
     * post-scroll taking 20 gives 30 + 50 + 20 = 100. With no parent node both parent steps count
     * as 0.
     */
    public final long performScroll(FloatMapper scope, long delta, int source) {
        ScrollConnectionNode node = this.layoutInfoHolder.node;
        ScrollConnectionNode parent = node != null ? node.parentNode() : null;
        long preConsumed = parent != null ? parent.preScroll(source, delta) : 0L;
        long available = LongOffset.minus(delta, preConsumed);
        // The available offset is reshaped by orientation, sign-flipped when reversed, reduced to
        // its main-axis float, mapped, put back on the axis and flipped again, so the mapper works
        // in this container's own direction.
        long consumed = negateOffset(toOffsetOnAxis(scope.map(getMainAxisComponent(negateOffset(this.orientation == Orientation.Horizontal
                        ? LongOffset.copy(available, 0.0f, 1)
                        : LongOffset.copy(available, 0.0f, 2))))));
        ScrollableContainer scrollableContainer = this.ownerView;
        if (scrollableContainer.isAttached) {
            // Lets classic view-tree scroll listeners know that content moved.
            ViewTreeObserver viewTreeObserver = ((AndroidComposeView) CoroutineLauncher2.requireOwner(scrollableContainer)).getViewTreeObserver();
            try {
                // The reflective lookup runs once; the Method is kept in AndroidComposeView.Q0 and
                // reused by later calls, and any failure to find or call it is ignored so
                // scrolling goes on.
                Method declaredMethod = AndroidComposeView.Q0;
                if (declaredMethod == null) {
                    declaredMethod = viewTreeObserver.getClass().getDeclaredMethod("dispatchOnScrollChanged");
                    declaredMethod.setAccessible(true);
                    AndroidComposeView.Q0 = declaredMethod;
                }
                declaredMethod.invoke(viewTreeObserver);
            } catch (Exception unused) {
            }
        }
        long leftover = LongOffset.minus(available, consumed);
        // The parent is looked up again here rather than reusing the earlier one, so the node
        // present after the scroll is the one that receives postScroll.
        ScrollConnectionNode node2 = this.layoutInfoHolder.node;
        ScrollConnectionNode parent2 = node2 != null ? node2.parentNode() : null;
        long postConsumed = parent2 != null ? parent2.postScroll(source, consumed, leftover) : 0L;
        return LongOffset.plus(LongOffset.plus(preConsumed, consumed), postConsumed);
    }

    public final float negateIfReversed(float value) {
        return this.reverseDirection ? value * (-1) : value;
    }

    public final long negateOffset(long offset) {
        return this.reverseDirection ? LongOffset.times(-1.0f, offset) : offset;
    }

    /**
     * Wraps block in a PushServiceContinuation with this controller and passes it with the
     * priority to scrollableState.c; any result other than COROUTINE_SUSPENDED becomes Unit.
     */
    public final Object mutateScroll(MutatePriority priority, Function2 block, Continuation continuation) {
        Object outcome = this.scrollableState.c(priority, new PushServiceContinuation(this, block, null, 16), continuation);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    /**
     * Reads the x float from the high 32 bits for Horizontal and the y float from the low 32 bits
     * otherwise.
     */
    public final float getMainAxisComponent(long offset) {
        return this.orientation == Orientation.Horizontal ? Float.intBitsToFloat((int) (offset >> 32)) : Float.intBitsToFloat((int) (offset & 4294967295L));
    }

    /**
     * Packs a float into the main-axis half of an offset with 0f in the other half; 0f (and -0f,
     * which compares equal) returns 0L at once. Example: 1.0f, bits 0x3F800000, on a horizontal
     * axis gives 0x3F80000000000000.
     */
    public final long toOffsetOnAxis(float value) {
        if (value == 0.0f) {
            return 0L;
        }
        if (this.orientation == Orientation.Horizontal) {
            return (Float.floatToRawIntBits(0.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(value)) << 32);
        }
        return (Float.floatToRawIntBits(value) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32);
    }

    /**
     * Picks the axis the velocity mostly points along and returns that component only when it
     * matches orientation, else 0f. atan2(|y|, |x|) at or above π/4 (45°) counts as vertical, so a
     * tie goes to vertical. Example: x 100, y 300 gives about 1.25 rad, so Vertical returns 300
     * and Horizontal returns 0.
     */
    public final float selectAxisVelocity(long velocity) {
        float fAbs = Math.abs(Float.intBitsToFloat((int) (velocity & 4294967295L)));
        float fAbs2 = Math.abs(Float.intBitsToFloat((int) (velocity >> 32)));
        double angle = (float) Math.atan2(fAbs, fAbs2);
        Orientation orientation = this.orientation;
        if (angle >= 0.7853981633974483d) {
            if (orientation == Orientation.Vertical) {
                return Float.intBitsToFloat((int) (velocity & 4294967295L));
            }
            return 0.0f;
        }
        if (orientation == Orientation.Horizontal) {
            return Float.intBitsToFloat((int) (velocity >> 32));
        }
        return 0.0f;
    }

    /**
     * Generic cast erasure lets a checked throwable leave performFling without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
