package valvovia;

import kotlin.coroutines.Continuation;

/**
 * A suspending operation with one argument, resumed through OwnerContinuation.
 */
public interface SuspendOwner {
    Object execute(Object argument, Continuation continuation);
}
