package valvovia;

import java.util.ListIterator;

/**
 * The list iterator of a {@link ReversedList}: walks the backing list's iterator the other way, so
 * next is the backing previous and the indexes are mirrored (size - 1 - index).
 */
public final class ReversedListIterator implements ListIterator {
    public final ReversedList owner;
    public final ListIterator delegate;

    public ReversedListIterator(ReversedList owner, ListIterator delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    private int mirror(int index) {
        return this.owner.backingList.size() - 1 - index;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        return this.delegate.previous();
    }

    @Override
    public int nextIndex() {
        return mirror(this.delegate.previousIndex());
    }

    @Override
    public Object previous() {
        return this.delegate.next();
    }

    @Override
    public int previousIndex() {
        return mirror(this.delegate.nextIndex());
    }

    @Override
    public void add(Object element) {
        // The element goes in at the cursor; stepping back over it keeps the reversed cursor after it.
        this.delegate.add(element);
        this.delegate.previous();
    }

    @Override
    public void remove() {
        this.delegate.remove();
    }

    @Override
    public void set(Object element) {
        this.delegate.set(element);
    }
}
