/*
 * Iterator over exactly one value, which may be null; the pending flag drops to false after the
 * first next call.
 */
package valvovia;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SingleValueIterator implements Iterator, KMappedMarker {
    public final Object value;
    public boolean pending;

    public SingleValueIterator(Object obj) {
        this.value = obj;
        this.pending = true;
    }

    @Override
    public final boolean hasNext() {
        return this.pending;
    }

    @Override
    public final Object next() {
        // Once pending is false, every further call goes to ThrowHelper.throwNoSuchElement.
        if (this.pending) {
            this.pending = false;
            return this.value;
        }
        ThrowHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // Removal is never supported.
        throw new UnsupportedOperationException();
    }
}
