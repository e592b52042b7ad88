package valvovia

import java.io.Serializable
import java.util.Arrays
import java.util.RandomAccess

/**
 * Array-backed list. Slots from size up to the array length stay null, and capacity only sets the
 * initial array length.
 */
internal class GrowableList<T> @JvmOverloads public constructor(capacity: Int = 10): BaseMutableList<T>(0), MutableList<T>, RandomAccess, Serializable{
    init {
        if (capacity < 0) {
            ThrowHelper.throwIllegalArgumentMessage("capacity must be non-negative.")
        }
    }

    /**
     * Elements occupy slots 0 until size. The array is replaced, not resized, when it grows.
     */
    var elements: Array<Any?> = arrayOfNulls<Any?>(capacity)
    /**
     * Returns the size of this list.
     */
    override var size: Int = 0
      private set
    /**
     * Only the EMPTY instance sets this; on it every mutator throws through checkIsMutable.
     */
    var isReadOnly = false
    /**
     * Inserts the specified element at the specified [index] into this list.
     */
    public override fun add(index: Int, element: T) {
        checkIsMutable()
        // The index may equal size, which appends.
        ReadOnlyListBase.Companion.checkPositionIndex(index, size)
        // modCount rises on every structural change; set leaves it as is.
        modCount++
        makeRoomAt(index, 1)
        elements[index] = element
    }

    /**
     * Inserts all of the elements in the specified collection into this list at the specified [index].
     *
     * @return `true` if this list was changed as the result of the operation.
     */
    public override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkIsMutable()
        ReadOnlyListBase.Companion.checkPositionIndex(index, size)
        // The size is read once and the iterator advanced exactly n times, so the collection must
        // not change size during the call.
        val n = elements.size
        insertAll(index, elements, n)
        return n > 0
    }

    /**
     * Removes an element at the specified [index] from this list.
     */
    public override fun removeAt(index: Int): T {
        checkIsMutable()
        ReadOnlyListBase.Companion.checkElementIndex(index, size)
        return removeAtIndex(index)
    }

    /**
     * Removes all elements from this list.
     */
    public override fun clear() {
        checkIsMutable()
        // removeRange also nulls the vacated slots, so cleared elements are not kept reachable.
        removeRange(0, size)
    }

    fun insertAll(index: Int, elements: Collection<T>, n: Int) {
        modCount++
        makeRoomAt(index, n)
        val iterator = elements.iterator()
        for (i in 0 until n) {
            this.elements[index + i] = iterator.next()
        }
    }

    private fun insertElement(index: Int, element: T) {
        modCount++
        makeRoomAt(index, 1)
        elements[index] = element
    }

    /**
     * Returns `true` if this list is equal to the [other] list.
     * Two lists are considered equal if they have equal sizes and elements at corresponding indices.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is List<*>) {
            val elements = this.elements
            val size = this.size
            if (size == other.size) {
                for (i in 0 until size) {
                    // Compares with equals and reads other by index, which is slow for lists
                    // without random access.
                    if (elements[i] != other[i]) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    private fun checkIsMutable() {
        if (this.isReadOnly) {
            ThrowHelper.throwUnsupported()
        }
    }

    /**
     * Returns the element at the specified [index] in the list.
     */
    public override fun get(index: Int): T {
        ReadOnlyListBase.Companion.checkElementIndex(index, size)
        return this.elements[index] as T
    }

    public override fun hashCode(): Int {
        val elements = this.elements
        var result = 1
        for (i in 0 until size) {
            val element = elements[i]
            // Same formula as List.hashCode: [1, 2] gives (1 * 31 + 1) * 31 + 2 = 994, and a null
            // element counts as 0.
            result = result * 31 + (element?.hashCode() ?: 0)
        }
        return result
    }

    /**
     * Returns the index of the first occurrence of the specified [element] in the list, or -1 if the specified
     * element is not contained in the list.
     */
    public override fun indexOf(element: T): Int {
        val n = size
        var i = 0
        while (i < n) {
            if (elements[i] == element) {
                return i
            }
            i++
        }
        return -1
    }

    public override fun isEmpty(): Boolean = size == 0

    public override fun iterator(): MutableIterator<T> = listIterator()

    // Grows the backing array if needed and shifts the tail right by n slots.
    private fun makeRoomAt(index: Int, n: Int) {
        // A negative sum means size + n overflowed Int, which is reported as OutOfMemoryError.
        val closure1 = size + n
        if (closure1 < 0) {
            throw OutOfMemoryError()
        } else {
            var elements = this.elements
            // The array is copied only when the needed size exceeds the current length.
            if (closure1 > elements.size) {
                val newCapacity = ReadOnlyListBase.Companion.newCapacity(elements.size, closure1)
                elements = Arrays.copyOf(this.elements, newCapacity)
                this.elements = elements
            }
            ArrayCopies.copyInto(elements, index + n, elements, index, size)
            // Size grows before the new slots are filled, so callers must write every slot from
            // index to index + n - 1.
            size += n
        }
    }

    fun removeAtIndex(index: Int): T {
        modCount++
        val elements = this.elements
        val element = elements[index]
        ArrayCopies.copyInto(elements, index, elements, index + 1, size)
        // Clears the now-duplicate last slot so the array does not keep the shifted-out reference.
        this.elements[size - 1] = null
        size--
        return element as T
    }

    /**
     * Returns the index of the last occurrence of the specified [element] in the list, or -1 if the specified
     * element is not contained in the list.
     */
    public override fun lastIndexOf(element: T): Int {
        var i: Int = size - 1
        while (i >= 0) {
            if (elements[i] == element) {
                return i
            }
            i--
        }
        return -1
    }

    /**
     * Returns a list iterator over the elements in this list (in proper sequence).
     */
    public override fun listIterator(): MutableListIterator<T> = listIterator(0)

    /**
     * Returns a list iterator over the elements in this list (in proper sequence),
     * starting at the specified [index].
     */
    public override fun listIterator(index: Int): MutableListIterator<T> {
        ReadOnlyListBase.Companion.checkPositionIndex(index, size)
        return GrowableListIterator(this, index)
    }

    private fun removeRange(rangeOffset: Int, rangeSize: Int) {
        // An empty range leaves modCount unchanged.
        if (rangeSize > 0) {
            modCount++
        }
        val elements = this.elements
        ArrayCopies.copyInto(elements, rangeOffset, elements, rangeOffset + rangeSize, size)
        ArrayRanges.resetRange(size - rangeSize, size, this.elements)
        size -= rangeSize
    }

    // Keeps the elements of the range whose membership in the collection equals retain; returns the removed count.
    private fun filterRange(rangeOffset: Int, rangeLength: Int, collection: Collection<T>, retain: Boolean): Int {
        var i = 0
        var i2 = 0
        while (i2 < rangeLength) {
            val index = rangeOffset + i2
            // Kept elements are compacted in place toward the start of the range, i counting how
            // many are kept.
            if (collection.contains(elements[index] as T) == retain) {
                elements[i + rangeOffset] = elements[index]
                i++
            }
            i2++
        }
        // Number removed. For range [a, b, c] with collection {b} and retain false, a and c are
        // kept, i is 2, and 1 is removed.
        val rangeLength2 = rangeLength - i
        ArrayCopies.copyInto(elements, rangeOffset + i, elements, rangeLength + rangeOffset, size)
        ArrayRanges.resetRange(size - rangeLength2, size, elements)
        // modCount changes only if something was actually removed.
        if (rangeLength2 > 0) {
            modCount++
        }
        size -= rangeLength2
        return rangeLength2
    }

    /**
     * Removes the first occurrence of the specified [element] from the list.
     * @return `true` if the element has been successfully removed, `false` if it was not present in the list.
     */
    public override fun remove(element: T): Boolean {
        checkIsMutable()
        val indexOf = indexOf(element)
        if (indexOf >= 0) {
            // removeAt repeats the mutability and bounds checks.
            removeAt(indexOf)
        }
        return indexOf >= 0
    }

    /**
     * Removes from this list all its elements that are contained in the specified [elements] collection.
     * @return `true` if any of the specified elements were removed from the collection, `false` if the collection was not modified.
     */
    public override fun removeAll(elements: Collection<T>): Boolean {
        checkIsMutable()
        return filterRange(0, size, elements, false) > 0
    }

    /**
     * Retains only the elements in this list that are contained in the specified [elements] collection.
     * @return `true` if any element was removed from the list, `false` if the list was not modified.
     */
    public override fun retainAll(elements: Collection<T>): Boolean {
        checkIsMutable()
        return filterRange(0, size, elements, true) > 0
    }

    /**
     * Replaces the element at the specified position in this list with the specified [element].
     */
    public override operator fun set(index: Int, element: T): T {
        checkIsMutable()
        ReadOnlyListBase.Companion.checkElementIndex(index, size)
        val elements = elements
        val element2 = elements[index]
        elements[index] = element
        return element2 as T
    }

    /**
     * Returns a view of the portion of this list between the specified [fromIndex] (inclusive) and [toIndex] (exclusive).
     * The returned list is backed by this list, so non-structural changes in the returned list are reflected in this list, and vice-versa.
     */
    public override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        ReadOnlyListBase.Companion.checkRangeIndexes(fromIndex, toIndex, size)
        // The view gets the current backing array plus this list as its parent.
        return GrowableSubList(this.elements, fromIndex, toIndex - fromIndex, null, this)
    }

    public override fun <E> toArray(array: Array<E>): Array<E> {
        val length = array.size
        val size = size
        if (length >= size) {
            ArrayCopies.copyInto(elements, 0, array, 0, size)
            val size2 = this.size
            val size3 = array.size
            // When the array has room, the slot just after the last element is set to null, as
            // Collection.toArray requires.
            if (size2 < size3) {
                (array as Array<Any?>)[size2] = null
            }
            return array
        } else {
            // An array that is too small is replaced by a new one of the same runtime type, sized
            // to the list.
            val g = Arrays.copyOfRange(elements, 0, size, array.javaClass)
            return g
        }
    }

    public override fun toArray(): Array<Any?> = ArrayCopies.copyOfRange(0, size, elements)

    /**
     * Returns a string representation of the object.
     */
    public override fun toString(): String = ArrayRanges.subarrayToString(this.elements, 0, size, this)

    /**
     * Appends the specified element to the end of this list.
     */
    public override fun add(element: T): Boolean {
        checkIsMutable()
        val size = size
        modCount++
        makeRoomAt(size, 1)
        // Uses the size captured before makeRoomAt incremented it.
        elements[size] = element
        return true
    }

    /**
     * Appends all of the elements in the specified collection to the end of this list.
     */
    public override fun addAll(elements: Collection<T>): Boolean {
        checkIsMutable()
        val n = elements.size
        insertAll(size, elements, n)
        return n > 0
    }

    private companion object {
        // Shared read-only empty instance.
        private val EMPTY = GrowableList<Nothing>(0).also { it.isReadOnly = true }

    }

}
