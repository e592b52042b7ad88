/*
 * Keeps a cursor between elements: next() reads at the cursor and then moves it forward,
 * previous() moves it back and then reads, and the index methods report the cursor's neighbours.
 * remove, set and add always throw, and every member except getElement is final, so subclasses
 * supply only the element lookup.
 */
package valvovia;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator over positions 0..size-1 of an indexed source; subclasses give the
 * element at a position (ObjectArrayIterator reads its array).
 */
public abstract class AbstractIndexedListIterator implements ListIterator {
    public final int size;
    public int position;

    public AbstractIndexedListIterator(int size, int position) {
        // The cursor may equal size, meaning past the last element: for size 3, positions 0 to 3
        // are accepted and 4 throws.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("position " + position + " is outside 0.." + size);
        }
        this.size = size;
        this.position = position;
    }

    public abstract Object getElement(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = this.position;
        this.position = index + 1;
        return getElement(index);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Moving back before reading makes next() followed by previous() return the same element:
        // from position 1, next() gives element 1 and leaves the cursor at 2, then previous()
        // gives element 1 and leaves it at 1.
        int index = this.position - 1;
        this.position = index;
        return getElement(index);
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
