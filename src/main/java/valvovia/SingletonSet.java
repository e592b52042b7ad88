/*
 * Immutable set holding exactly one element; every query is answered directly from that element.
 */
package valvovia;

import java.util.Iterator;

public final class SingletonSet extends CompactImmutableSet {

    public final transient Object element;

    public SingletonSet(Object obj) {
        super(2);
        this.element = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Equals the element's hash, which is the Set contract's sum over a single element.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingleElementIterator(this.element);
    }

    @Override
    public final int copyInto(Object[] objArr) {
        // Writes slot 0 only and returns the count 1.
        objArr[0] = this.element;
        return 1;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String text = this.element.toString();
        // Capacity is the text length plus 2 for the brackets; for example, "ab" gives "[ab]" of
        // length 4.
        return new StringBuilder(String.valueOf(text).length() + 2).append("[").append(text).append("]").toString();
    }
}
