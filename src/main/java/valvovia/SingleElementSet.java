/*
 * Immutable set that holds exactly one non-null element. Its size is 1, membership uses the
 * element's equals, and its hash code is the element's hash code.
 */
package valvovia;

import java.util.Iterator;

public final class SingleElementSet extends BaseImmutableSet {
    public final transient Object element;

    public SingleElementSet(Object obj) {
        // getClass throws NullPointerException for null, so element is never null.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final FlagFactory createAsList() {
        return FlagFactory.of(this.element);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return ComposeScreensKt.stateHolderOf(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        // Writes the element at index i and returns i + 1, the next free slot. objArr must have
        // room at i.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // contains(null) is false, because it asks the non-null element whether it equals null.
        return this.element.equals(obj);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Iterator iterator() {
        return ComposeScreensKt.stateHolderOf(this.element);
    }
}
