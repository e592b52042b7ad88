/*
 * Immutable list over the first length slots of an Object array, read through get and bulk-copied
 * through copyIntoArray. It always starts at offset 0 and never reports itself as a partial view,
 * so its backing array, offset and end index describe the whole prefix.
 */
package valvovia;

import com.google.common.base.Preconditions;

public final class ArrayBackedList extends AbstractImmutableList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * Keeps the given array itself rather than a copy, so later writes to objArr show through this
     * list.
     */
    public ArrayBackedList(int i, Object[] objArr) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // The destination must hold at least length slots, otherwise arraycopy throws.
        System.arraycopy(this.elements, 0, objArr, 0, this.length);
        return this.length;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        // Throws NullPointerException when the slot holds null, so a null element fails on read.
        obj.getClass();
        return obj;
    }

    @Override
    public final Object[] getBackingArray() {
        return this.elements;
    }

    @Override
    public final int getEndIndex() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
