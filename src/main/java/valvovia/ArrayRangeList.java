/*
 * Presents every second slot of an array, starting at a given offset, as a list of a fixed length
 * that reports itself as a partial view.
 */
package valvovia;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class ArrayRangeList extends AbstractImmutableList {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    public ArrayRangeList(Object[] array, int offset, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.length);
        // Element i is read from array[i * 2 + offset], so offset 1 and i 2 read slot 5. A null
        // slot throws.
        return Objects.requireNonNull(this.array[(i * 2) + this.offset]);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
