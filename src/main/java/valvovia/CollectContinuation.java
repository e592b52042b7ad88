/*
 * Holds the suspended locals of a collecting coroutine owned by a ResultHolder2. On resume it
 * stores the incoming result and re-enters the owner's collect with this same object, so collect
 * can pick up from the saved collection, iterator, item and target.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class CollectContinuation extends ContinuationImpl {
    public CollectState state;
    public Collection collection;
    public Iterator iterator;
    public CollectedItem item;
    public Collection target;
    public Object result;
    public int resultFlags;
    public final ResultHolder2 owner;

    public CollectContinuation(ResultHolder2 resultHolder2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = resultHolder2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of resultFlags marks the frame as resumed before collect runs again;
        // the other bits are left as they were.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
