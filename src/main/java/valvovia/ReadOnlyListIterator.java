/*
 * Bidirectional iterator over a list whose size is captured at construction. The cursor sits
 * between elements, from 0 to size. next reads at the cursor and then advances, while previous
 * steps back and then reads, so a next followed by a previous returns the same element. Every
 * mutator throws.
 */
package valvovia;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.ListIterator;

public final class ReadOnlyListIterator implements ListIterator {
    /**
     * Fixed at construction; hasNext compares against this value, not against the list's current
     * size.
     */
    public final int size;
    public int cursor;
    public final List list;

    public ReadOnlyListIterator(List immutablelist, int i) {
        int size = immutablelist.size();
        // i may equal size, which places the cursor after the last element. A bad index throws
        // IndexOutOfBoundsException.
        Preconditions.checkPositionIndex(i, size, "index");
        this.size = size;
        this.cursor = i;
        this.list = immutablelist;
    }

    /**
     * Delegates directly to the list, so indices beyond its bounds fail there.
     */
    public final Object get(int i) {
        return this.list.get(i);
    }

    /**
     * The list is read-only, so add, remove and set always throw.
     */
    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        // For the list [a, b, c] with the cursor at 2, this returns c and leaves the cursor at 3,
        // where hasNext is false.
        if (this.hasNext()) {
            int cursor = this.cursor;
            this.cursor = cursor + 1;
            return this.get(cursor);
        }
        ThrowHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        // Equals size once the iterator is exhausted.
        return this.cursor;
    }

    @Override
    public final Object previous() {
        // From cursor 3 this moves to 2 and returns c.
        if (this.hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return this.get(i);
        }
        ThrowHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Is -1 at the start, when hasPrevious is false.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
