/*
 * Continuation state for ContentRepository.loadGenres: on resumption it stores the result, sets
 * the sign bit of label and calls loadGenres again with itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRetryContinuation extends ContinuationImpl {
    public final ContentRepository outer;
    public Object result;
    public int label;

    public SuspendRetryContinuation(ContentRepository contentRepository, Continuation continuationBase) {
        super(continuationBase);
        this.outer = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The set top bit tells loadGenres that it is resuming this continuation rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadGenres(null, this);
    }
}
