/*
 * A coroutine Job that gives its value either by suspending or through getNow.
 */
package valvovia;

import kotlin.coroutines.Continuation;

public interface SuspendableSource extends kotlinx.coroutines.Job {
    Object loadSuspending(Continuation continuation);

    Object getNow();
}
