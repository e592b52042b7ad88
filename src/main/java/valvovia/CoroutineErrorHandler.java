/*
 * Coroutine context element that receives an exception together with the context it arose in.
 */
package valvovia;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineErrorHandler extends CoroutineContext.Element {
    void handleException(CoroutineContext coroutineContext, Throwable th);
}
