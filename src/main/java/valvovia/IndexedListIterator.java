package valvovia;

import java.util.ListIterator;

/**
 * Base of the persistent vector's list iterators: a cursor over the positions 0 to size. The list
 * can't be changed through it, so add, remove and set throw.
 */
public abstract class IndexedListIterator implements ListIterator {
    public int position;
    public int size;

    public IndexedListIterator(int position, int size) {
        this.position = position;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public int nextIndex() {
        return this.position;
    }

    @Override
    public int previousIndex() {
        return this.position - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
