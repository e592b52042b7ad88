/*
 * Declares a Kotlin continuation that can also be cancelled, checked for being active or
 * cancelled, and resumed with cancellation callbacks or without dispatch.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public interface CancellableContinuation extends Continuation {
    void completeResume(Object obj);

    void completeWith(Object obj, Function3 onCancellation);

    boolean isActive();

    boolean isCancelled();

    void resumeUndispatched(Object obj, Function1 function1);

    boolean tryCancel(Throwable th);

    Object tryResume(Object obj, Function3 onCancellation);
}
