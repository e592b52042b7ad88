package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Continuation with cancellation state, cancel attempts, and resume variants that take an extra
 * callback or marker.
 */
public interface CancellableContinuation extends Continuation {
    void completeResume(Object obj);

    void completeWith(Object obj, SuspendFunction3 suspendFunction3);

    boolean isActive();

    boolean isCancelled();

    void resumeUndispatched(Object obj, Function1 function1);

    boolean tryCancel(Throwable th);

    Marker7 tryResume(Object obj, SuspendFunction3 suspendFunction3);
}
