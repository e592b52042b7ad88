/*
 * Read-only Collection view over an int array whose elements are treated as UnsignedInt values.
 * The array is stored as given, so later writes to it show through this view. Every mutator throws
 * UnsupportedOperationException. Lookups and hashing both work on the raw int values.
 */
package valvovia;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyUIntArray implements Collection, KMappedMarker
{
    public final int[] storage;

    public ReadOnlyUIntArray(int[] storage)
    {
        this.storage = storage;
    }

    @Override
    public final int size()
    {
        return storage.length;
    }

    @Override
    public final Iterator iterator()
    {
        return new UIntArrayIterator(storage);
    }

    @Override
    public final boolean contains(Object element)
    {
        // Only UnsignedInt elements can match. Their raw value is found by a linear scan. For
        // example, with storage [1, 2, 3], an element with value 2 is found at index 1, so the
        // result is true.
        if (!(element instanceof UnsignedInt)) {
            return false;
        }
        return ArraysKt.indexOf(storage, ((UnsignedInt) element).getValue()) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements)
    {
        // An empty argument collection is always contained. Otherwise a single non-UnsignedInt
        // element, or a value not in the array, returns false.
        if (!elements.isEmpty()) {
            for (Object element : elements) {
                if (element instanceof UnsignedInt && ArraysKt.indexOf(storage, ((UnsignedInt) element).getValue()) >= 0) {
                    continue;
                }
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean add(Object element)
    {
        // This and every other mutator below throw at once, without changing the array.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(Object element)
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements)
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements)
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements)
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear()
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Compares the backing arrays by reference
    @Override
    public final boolean equals(Object other)
    {
        if (other instanceof ReadOnlyUIntArray) {
            int[] otherStorage = ((ReadOnlyUIntArray) other).storage;
            if (this.storage.equals(otherStorage)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // The hash depends on the array contents, not on which array is used.
        return Arrays.hashCode(storage);
    }

    @Override
    public final boolean isEmpty()
    {
        return storage.length == 0;
    }

    @Override
    public final String toString()
    {
        return "UIntArray(storage=" + Arrays.toString(storage) + ")";
    }

    @Override
    public final Object[] toArray()
    {
        // Both `toArray` forms delegate to the Kotlin helper, which walks this collection through
        // its iterator.
        return CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array)
    {
        return CollectionToArray.toArray(this, array);
    }
}
