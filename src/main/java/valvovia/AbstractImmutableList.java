package valvovia;

import com.google.common.base.Preconditions;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Base of the read-only, random-access lists (SubListView, ImmutableEntryList2). Every mutator
 * throws (AbstractList's defaults). A list that reads straight from an array exposes it through
 * getBackingArray, getOffset and getEndIndex; the others return no array.
 */
public abstract class AbstractImmutableList extends AbstractList implements RandomAccess {
    /** The kind the subclasses pass (2 for both callers). */
    public final int kind;

    public AbstractImmutableList(int kind) {
        this.kind = kind;
    }

    /** For the array-backed lists (ArrayBackedList, ArrayRangeList), which pass no kind. */
    public AbstractImmutableList() {
        this(2);
    }

    /** True when the list is a view over part of a larger structure (ArrayRangeList). */
    public boolean isPartialView() {
        return false;
    }

    /** Copies the elements to the start of dst and returns how many were copied. */
    public int copyIntoArray(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    /** The array the elements are read from, or null when the list has none. */
    public Object[] getBackingArray() {
        return null;
    }

    /** First index of this list in getBackingArray(); only lists with an array have one. */
    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    /** End index (exclusive) of this list in getBackingArray(). */
    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    /** A view over [fromIndex, toIndex) of this list, with no copy. */
    @Override
    public AbstractImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        return new SubListView(this, fromIndex, length);
    }
}
