/*
 * Continuation for SessionCoordinator.awaitSession. invokeSuspend stores the resumed value, sets
 * the sign bit of label to mark a resumption, and calls awaitSession again with itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public final SessionCoordinator coordinator;
    public Object result;
    public int label;

    public SessionContinuation(SessionCoordinator sessionCoordinator, Continuation continuation) {
        super(continuation);
        this.coordinator = sessionCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.awaitSession(this);
    }
}
