/*
 * Adapter that forwards cancellable-continuation calls to a wrapped CancellableContinuation2 and
 * is tied to a PushRegistry owner. Most methods delegate directly. The two paths that resume the
 * waiter with a Unit, completeWith and a tryResume that succeeds, also clear the registry's
 * ownerField for the owner, so the owner slot is released once this waiter is resumed.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CancellableContinuationWrapper implements CancellableContinuation, SuspendWaiter {
    public final PushRegistry owner;
    public final CancellableContinuation2 continuation;

    /**
     * Constructs a new {@link CancellableContinuationWrapper}.
     *
     * @param cancellableContinuation2 The underlying continuation to wrap.
     */
    public CancellableContinuationWrapper(PushRegistry owner, CancellableContinuation2 cancellableContinuation2) {
        this.owner = owner;
        this.continuation = cancellableContinuation2;
    }

    @Override
    public final void completeWith(Object obj, Function3 suspendFunction3) {
        // The cast accepts only Unit values; any other value throws ClassCastException.
        Unit unit = (Unit) obj;
        // ownerField is cleared before resuming, so resumed code does not see the slot still held.
        // The Function3 argument is ignored, and a CaseLambda bound to the owner and this wrapper
        // is passed as the callback instead.
        PushRegistry.ownerField.set(this.owner, null);
        this.continuation.resumeUndispatched(unit, new CaseLambda(0, this.owner, this));
    }

    @Override
    public final void dispatchResume(QueueSegment segment, int i) {
        this.continuation.dispatchResume(segment, i);
    }

    @Override
    public final void resumeUndispatched(Object obj, Function1 function1) {
        Unit unit = (Unit) obj;
        this.continuation.resumeUndispatched(unit, function1);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.continuation.context;
    }

    @Override
    public final boolean isActive() {
        // Active means the wrapped state is still an IncompleteState; every other state reports
        // false.
        return this.continuation.currentState() instanceof IncompleteState;
    }

    @Override
    public final boolean isCancelled() {
        return this.continuation.currentState() instanceof CancelledState;
    }

    @Override
    public final boolean tryCancel(Throwable th) {
        return this.continuation.tryCancel(th);
    }

    @Override
    public final void resumeWith(Object obj) {
        this.continuation.resumeWith(obj);
    }

    @Override
    public final Marker7 tryResume(Object obj, Function3 suspendFunction3) {
        Unit unit = (Unit) obj;
        Marker7 resumeToken = this.continuation.tryResumeWithCallback(unit, new OwnerResumeCallback(this.owner, this));
        // A null token means the resume did not take, so ownerField is left as it was.
        if (resumeToken != null) {
            PushRegistry.ownerField.set(this.owner, null);
        }
        return resumeToken;
    }

    @Override
    public final void completeResume(Object obj) {
        this.continuation.completeResume(obj);
    }
}
