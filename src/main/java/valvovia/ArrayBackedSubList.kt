/*
 * Presents a window of count elements, starting at offset in a GrowableList's backing array, as a
 * mutable list. Reads go straight to the shared array. Each structural change is forwarded up the
 * parent chain to the root; on the way back, every sublist on the path adjusts its count and bumps
 * its own counter. Each sublist copies the root's counter when created, and checkForComodification
 * reports an error once the two no longer match. Writes throw UnsupportedOperationException when
 * the root is read-only.
 */
package valvovia

import java.io.Serializable
import java.util.RandomAccess

/**
 * Sublist implementation that uses an array provided by the parent list
 */
internal class ArrayBackedSubList<E> : MutableListBase<E>, RandomAccess, Serializable {

    /**
     * Re-read from root.elements after each insertion, so this sublist keeps reading the array the
     * root currently holds.
     */
    var array: Array<E>
    /**
     * Absolute index in array of this window's first element, fixed for the sublist's lifetime.
     */
    val offset: Int
    /**
     * Number of visible elements, changed by every add or remove routed through this sublist.
     */
    var count: Int
    /**
     * Null for a sublist taken directly from the root; otherwise changes pass through this parent
     * so its count stays in step.
     */
    val parent: ArrayBackedSubList<E>?
    val root: GrowableList<E>

    constructor(
        array: Array<E>,
        offset: Int,
        count: Int,
        parent: ArrayBackedSubList<E>?,
        root: GrowableList<E>
    ) {
        this.array = array
        this.offset = offset
        this.count = count
        this.parent = parent
        this.root = root
        // Snapshot of the root's counter; any later mismatch is treated as concurrent
        // modification.
        modCount = GrowableList.modCountOf(root)
    }

    override val size: Int
        get() {
            checkForComodification()
            return count
        }

    override fun add(index: Int, element: E) {
        ensureMutable()
        checkForComodification()
        // The index may equal count, which appends at the end of this window.
        ReadOnlyListBase.checkPositionIndex(index, count)
        // Converts the local index to an absolute index in the root's array.
        insert(offset + index, element)
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        ReadOnlyListBase.checkPositionIndex(index, count)
        val size = elements.size
        // The size is read once and passed down, so every level in the chain grows its count by
        // the same amount.
        this.insertAll(offset + index, elements, size)
        // An empty collection returns false.
        return size > 0
    }

    override fun removeAt(index: Int): E {
        ensureMutable()
        checkForComodification()
        ReadOnlyListBase.checkElementIndex(index, count)
        return removeAtIndex(offset + index)
    }

    override fun clear() {
        ensureMutable()
        checkForComodification()
        // Removes the whole window, leaving count at zero.
        removeRangeInternal(offset, count)
    }

    fun insertAll(index: Int, elements: Collection<E>, size: Int) {
        modCount++
        parent?.insertAll(index, elements, size) ?: root.insertAll(index, elements, size)
        // Refreshed after the root inserts, so later reads do not use an array the root no longer
        // holds.
        array = root.elements
        count += size
    }

    fun insert(index: Int, element: E) {
        modCount++
        parent?.insert(index, element) ?: root.insert(index, element)
        array = root.elements
        count++
    }

    override fun equals(other: Any?): Boolean {
        checkForComodification()
        return when {
            other === this -> true
            other is List<*> -> {
                val otherList = other
                val array = this.array
                val count = this.count
                if (count == otherList.size) {
                    for (i in 0 until count) {
                        // Compares with the elements' equals, position by position from offset.
                        if (array[offset + i] != otherList[i]) return false
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    fun checkForComodification() {
        if (GrowableList.modCountOf(root) != modCount) {
            // Happens when the root changed since this sublist last synced, including through a
            // sibling sublist.
            ErrorReporter2.concurrentModification()
        }
    }

    override fun get(index: Int): E {
        checkForComodification()
        ReadOnlyListBase.checkElementIndex(index, count)
        return this.array[this.offset + index]
    }

    override fun hashCode(): Int {
        checkForComodification()
        val array = this.array
        val offset = this.offset
        val end = offset + count
        var hashCode = 1
        for (i in offset until end) {
            // Same 31-based formula as List.hashCode, so equal lists hash alike; for [1, 2], 31 *
            // (31 * 1 + 1) + 2 = 994.
            hashCode = hashCode * 31 + array[i].hashCode()
        }
        return hashCode
    }

    override fun indexOf(element: E): Int {
        checkForComodification()
        val array = this.array
        val offset = this.offset
        val end = offset + count
        for (i in offset until end) {
            // Converts the absolute position back to an index within this window.
            if (array[i] == element) return i - offset
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return count == 0
    }

    override fun iterator(): MutableIterator<E> {
        return listIterator(0)
    }

    override fun lastIndexOf(element: E): Int {
        checkForComodification()
        val array = this.array
        val offset = this.offset
        // When count is 0 this is offset - 1, so the loop runs zero times and -1 is returned.
        val first = offset + count - 1
        for (i in first downTo offset) {
            if (array[i] == element) return i - offset
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<E> {
        return listIterator(0)
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        checkForComodification()
        ReadOnlyListBase.checkPositionIndex(index, count)
        return SubListIterator(this, index)
    }

    override fun add(element: E): Boolean {
        ensureMutable()
        checkForComodification()
        // offset + count is the absolute slot just past this window.
        insert(offset + count, element)
        return true
    }

    override fun addAll(elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        val size = elements.size
        this.insertAll(offset + count, elements, size)
        return size > 0
    }

    override fun remove(element: E): Boolean {
        ensureMutable()
        checkForComodification()
        val index = this.indexOf(element)
        // indexOf returns a local index, which removeAt expects; only the first match is removed.
        if (index >= 0) removeAt(index)
        return index >= 0
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        // batchRemove returns how many were removed, so any positive number means the list
        // changed.
        return batchRemove(offset, count, elements, false) > 0
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        // With retain true, only elements contained in elements are kept.
        return batchRemove(offset, count, elements, true) > 0
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        ReadOnlyListBase.checkRangeIndexes(fromIndex, toIndex, count)
        // The child's offset is absolute: with offset 3 and fromIndex 2 it starts at array index
        // 5.
        return ArrayBackedSubList(array, offset + fromIndex, toIndex - fromIndex, this, root)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> toArray(destination: Array<T>): Array<T> {
        checkForComodification()
        if (destination.size < count) {
            // A destination that is too small is replaced by a new array of its runtime type
            // holding exactly this window.
            return java.util.Arrays.copyOfRange(
                array, offset, offset + count, destination.javaClass
            ) as Array<T>
        }
        ArrayCopies.copyInto(array, 0, destination, offset, count + offset)
        // Marks the end of the copied elements when the destination is larger.
        if (count < destination.size) (destination as Array<T?>)[count] = null
        return destination
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        return ArrayCopies.copyOfRange(offset, count + offset, array)
    }

    override fun toString(): String {
        checkForComodification()
        return BaseStateHolder.rangeToString(array, offset, count, this)
    }

    fun ensureMutable() {
        if (root.isReadOnly) throw UnsupportedOperationException()
    }

    fun removeAtIndex(index: Int): E {
        modCount++
        val value: E = if (parent != null) parent.removeAtIndex(index) else root.removeAtIndex(index)
        count--
        return value
    }

    /**
     * This method does not do bounds checking on the [rangeOffset] and [rangeLength]
     */
    fun removeRangeInternal(rangeOffset: Int, rangeLength: Int) {
        // The counter moves only when something is actually removed.
        if (rangeLength > 0) modCount++
        parent?.removeRangeInternal(rangeOffset, rangeLength) ?: root.removeRangeInternal(rangeOffset, rangeLength)
        count -= rangeLength
    }

    /**
     * This method does not do bounds checking, or any type of validation of [rangeOffset], [rangeLength]
     */
    fun batchRemove(
        rangeOffset: Int,
        rangeLength: Int,
        elements: Collection<E>,
        retain: Boolean
    ): Int {
        // Each ancestor lowers its count by the number the root removed, so the whole chain
        // agrees.
        val removedCount = parent?.batchRemove(rangeOffset, rangeLength, elements, retain)
            ?: root.batchRemove(rangeOffset, rangeLength, elements, retain)
        if (removedCount > 0) modCount++
        count -= removedCount
        return removedCount
    }

    override fun set(index: Int, element: E): E {
        ensureMutable()
        checkForComodification()
        ReadOnlyListBase.checkElementIndex(index, count)
        // set is not structural, so it writes in place and leaves modCount untouched.
        val old = array[offset + index]
        array[offset + index] = element
        return old
    }
}
