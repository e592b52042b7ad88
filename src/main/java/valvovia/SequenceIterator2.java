/*
 * Iterates a generated sequence lazily: the first item comes from the seed function, each later
 * item from nextFunction applied to the previous one, and the first null ends the sequence.
 * hasNext and next both compute on demand, so they can be called in any order.
 */
package valvovia;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceIterator2 implements Iterator, KMappedMarker {
    public Object nextItem;
    public final SeedSequence sequence;
    // -2: not started, -1: next item must be computed, 0: finished, 1: item ready
    public int nextState;

    public SequenceIterator2(SeedSequence sequence) {
        this.sequence = sequence;
        nextState = -2;
    }

    public final void computeNext() {
        int state = this.nextState;
        SeedSequence sequence = this.sequence;
        Object item;
        if (state == -2) {
            item = ((Function0) sequence.seedFunction).invoke();
        } else {
            Function1 nextFunction = (Function1) sequence.nextFunction;
            Object current = this.nextItem;
            // When state is -1 the previous item was non-null, so this check does not fail in
            // normal use.
            current.getClass();
            item = nextFunction.invoke(current);
        }
        this.nextItem = item;
        this.nextState = item == null ? 0 : 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (nextState < 0) {
            computeNext();
        }
        return nextState == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.nextState < 0) {
            computeNext();
        }
        if (this.nextState != 0) {
            Object item = this.nextItem;
            item.getClass();
            // The returned item stays in nextItem, so the next computation derives its successor
            // from it.
            this.nextState = -1;
            return item;
        }
        // Once state reaches 0 it stays there, so every later call throws.
        throw new java.util.NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
