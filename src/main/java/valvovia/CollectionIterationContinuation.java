/*
 * Suspension state for InAppImageChecker.hasPreloadedImages. Its fields keep the collection, the
 * iterator, the current element and a value across suspensions. Resuming re-enters that method
 * with this object as its continuation.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionIterationContinuation extends ContinuationImpl {
    public Object current;
    public Object value;
    public Collection collection;
    public Iterator iterator;
    public Object result;
    public int flags;
    public final InAppImageChecker this$0;

    public CollectionIterationContinuation(InAppImageChecker inAppImageChecker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = inAppImageChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit in flags before re-entry, marking the call as a resumption of this
        // continuation rather than a fresh call.
        this.flags |= Integer.MIN_VALUE;
        return this.this$0.hasPreloadedImages(null, null, this);
    }
}
