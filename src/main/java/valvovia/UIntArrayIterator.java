/*
 * Walks an int array once from front to back, boxing each element as an UnsignedInt.
 */
package valvovia;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterates an int array read as unsigned values, boxing each one as an {@link UnsignedInt}.
 */
public final class UIntArrayIterator implements Iterator, KMappedMarker {
    public final int[] array;
    /**
     * The position of the next element, starting at 0; it only grows.
     */
    public int index;

    public UIntArrayIterator(int[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public Object next() {
        if (this.index >= this.array.length) {
            // Past the end, the message is the index, for example "3" for a three-element array.
            throw new NoSuchElementException(String.valueOf(this.index));
        }
        // Reads the element, then advances index.
        return new UnsignedInt(this.array[this.index++]);
    }

    @Override
    public void remove() {
        // Every call throws, so elements can't be removed.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
