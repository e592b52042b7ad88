package valvovia;

import kotlin.coroutines.Continuation;

/**
 * A suspending operation over two long arguments, resumed through ResumeContinuation4.
 */
public interface TimedOperation {
    Object execute(long first, long second, Continuation continuation);
}
