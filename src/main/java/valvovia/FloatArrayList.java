/*
 * A list of floats stored in a float array plus a logical size, where only the first size slots
 * hold elements. Float objects are unboxed on add and set and boxed again on get and remove.
 * Mutators call ensureMutable first, so EMPTY_LIST, built with isMutable false, rejects changes. A
 * full array is replaced by a larger one sized by HashUtils.computeCapacity. Equality and hashing
 * compare raw float bits, while indexOf compares with ==.
 */
package valvovia;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractFloatList implements RandomAccess, MutableFloatList {
    public static final float[] EMPTY = new float[0];
    public static final FloatArrayList EMPTY_LIST = new FloatArrayList(FloatArrayList.EMPTY, 0, false);
    /**
     * Slots from size up to data.length are spare capacity and hold no elements.
     */
    public float[] data;
    public int size;

    public FloatArrayList(float[] arr, int size, boolean isMutable) {
        super(isMutable);
        this.data = arr;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        float value = ((Float)element).floatValue();
        this.ensureMutable();
        if(index < 0 || index > this.size) {
            Exceptions.throwIndexOutOfBounds(MessageUtils.indexMessage(this.size, index, (byte) 13, "Index:", ", Size:"));
            return;
        }

        // After the increment, index - 1 is the insertion slot; e.g. size 3, capacity 5, insert at
        // 1 moves slots 1..2 to 2..3 and then writes slot 1.
        ++index;
        float[] array = this.data;
        int length = array.length;
        // With room left, the tail shifts right in place; otherwise a new array takes the prefix
        // and the shifted tail in two copies, leaving the insertion slot open.
        if(this.size < length) {
            System.arraycopy(array, index - 1, array, index, this.size - (index - 1));
        }
        else {
            float[] grown = new float[HashUtils.computeCapacity(length, 3, 2, 1, 10)];
            System.arraycopy(this.data, 0, grown, 0, index - 1);
            System.arraycopy(this.data, index - 1, grown, index, this.size - (index - 1));
            this.data = grown;
        }

        this.data[index - 1] = value;
        ++this.size;
        ++this.modCount;
    }

    @Override
    public final boolean addAll(Collection collection) {
        this.ensureMutable();
        Charset charset = Encodings.DEFAULT_CHARSET;
        // getClass() makes a null collection fail with NullPointerException before anything is
        // added.
        collection.getClass();
        // Collections other than FloatArrayList are added one element at a time through the
        // superclass.
        if(!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }

        FloatArrayList other = (FloatArrayList)collection;
        int otherSize = other.size;
        if(otherSize == 0) {
            return false;
        }

        // Guards against int overflow of size + otherSize; e.g. size 0x7FFFFFF0 plus 32 leaves
        // only 15 free, so it throws rather than wrapping negative.
        if(0x7FFFFFFF - this.size < otherSize) {
            throw new OutOfMemoryError();
        }

        int newSize = this.size + otherSize;
        float[] array = this.data;
        // Grows to exactly newSize, with no spare capacity left over.
        if(newSize > array.length) {
            this.data = Arrays.copyOf(array, newSize);
        }

        System.arraycopy(other.data, 0, this.data, this.size, other.size);
        this.size = newSize;
        ++this.modCount;
        return true;
    }

    public final void checkIndex(int index) {
        if(index >= 0 && index < this.size) {
            return;
        }

        Exceptions.throwIndexOutOfBounds(MessageUtils.indexMessage(this.size, index, (byte) 13, "Index:", ", Size:"));
    }

    @Override
    public final boolean contains(Object o) {
        return this.indexOf(o) != -1;
    }

    @Override
    public final boolean equals(Object o) {
        // Another FloatArrayList is compared by floatToIntBits, so NaN equals NaN and 0.0 differs
        // from -0.0; other objects fall back to the superclass comparison.
        if(this != o) {
            if(!(o instanceof FloatArrayList)) {
                return super.equals(o);
            }

            if(this.size != ((FloatArrayList)o).size) {
                return false;
            }

            float[] otherData = ((FloatArrayList)o).data;
            int i;
            for(i = 0; i < this.size; ++i) {
                if(Float.floatToIntBits(this.data[i]) != Float.floatToIntBits(otherData[i])) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final Object get(int index) {
        this.checkIndex(index);
        return this.data[index];
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        int i;
        // Multiplies by 31 over the element bit patterns, matching equals; an empty list hashes to
        // 1.
        for(i = 0; i < this.size; ++i) {
            hash = hash * 0x1F + Float.floatToIntBits(this.data[i]);
        }

        return hash;
    }

    @Override
    public final int indexOf(Object o) {
        if(o instanceof Float) {
            int count = this.size;
            for(int i = 0; i < count; ++i) {
                // Uses == on the values, so NaN is never found and -0.0 matches 0.0, unlike
                // equals.
                if(this.data[i] == ((Float)o).floatValue()) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public final FloatListView copyWithCapacity(int capacity) {
        // A capacity below size throws IllegalArgumentException; capacity 0 (possible only when
        // the list is empty) reuses EMPTY, and the result is always mutable.
        if(capacity >= this.size) {
            float[] copy = capacity == 0 ? FloatArrayList.EMPTY : Arrays.copyOf(this.data, capacity);
            return new FloatArrayList(copy, this.size, true);
        }

        Exceptions.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object remove(int index) {
        this.ensureMutable();
        this.checkIndex(index);
        float removed = this.data[index];
        int count = this.size;
        // No shift is needed when the last element is removed.
        if(index < count - 1) {
            System.arraycopy(this.data, index + 1, this.data, index, count - index - 1);
        }

        --this.size;
        ++this.modCount;
        return removed;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        this.ensureMutable();
        if(toIndex < fromIndex) {
            Exceptions.throwIndexOutOfBounds("toIndex < fromIndex");
            return;
        }

        float[] array = this.data;
        // Range bounds other than toIndex < fromIndex are left to System.arraycopy, which throws
        // on out-of-range indices; e.g. size 5 with range [1,3) moves slots 3..4 to 1..2 and size
        // becomes 3.
        System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        ++this.modCount;
    }

    @Override
    public final Object set(int index, Object element) {
        float value = ((Float)element).floatValue();
        this.ensureMutable();
        this.checkIndex(index);
        float previous = this.data[index];
        this.data[index] = value;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object element) {
        float value = ((Float)element).floatValue();
        this.ensureMutable();
        int count = this.size;
        float[] array = this.data;
        // When the array is full, all size elements are copied into a larger array before the
        // value is appended.
        if(count == array.length) {
            array = new float[HashUtils.computeCapacity(array.length, 3, 2, 1, 10)];
            System.arraycopy(this.data, 0, array, 0, this.size);
            this.data = array;
        }

        array[this.size++] = value;
        return true;
    }
}
