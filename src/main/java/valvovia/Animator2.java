/*
 * Declares a single animate call that takes a float mapper, two Float values, a one-argument
 * function and a continuation.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface Animator2 {
    Object animate(
            FloatMapper converter,
            Float req,
            Float req2,
            Function1 function1,
            Continuation continuation);
}
