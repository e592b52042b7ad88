/*
 * Presents a range of a StateBackedList as its own MutableList, adding offset to each window index
 * before reaching the backing list. The view keeps its own size and a copy of the backing list's
 * modification count. Most operations compare that copy with the live count and throw on a
 * mismatch. Each write that changes the list refreshes the copy and adjusts size. retainAll
 * rewrites the backing items through snapshot records instead of calling the list's methods.
 */
package valvovia

/**
 * end is exclusive, so offset 2 and end 5 give size 3, and window indices 0, 1 and 2 map to
 * backing indices 2, 3 and 4.
 */
public class WindowedList<T>(
    public val offset: Int,
    end: Int, // exclusive
    protected val list: StateBackedList<T>
) : MutableList<T> {
    protected var expectedModCount: Int = ItemLookup2.modCount(list)

    public override var size: Int = end - offset
        protected set

    public override fun get(index: Int): T {
        checkForComodification()
        ItemLookup2.checkIndex(index, size)
        return list[index + offset]
    }

    public override fun set(index: Int, element: T): T {
        ItemLookup2.checkIndex(index, size)
        checkForComodification()
        val old = list.set(index + offset, element)
        expectedModCount = ItemLookup2.modCount(list)
        return old
    }

    /**
     * Inserts at backing index offset + size, right after the window's last element; with offset 2
     * and size 3 the element lands at backing index 5 and size becomes 4.
     */
    public override fun add(element: T): Boolean { // Elements are always added to the end of the window
        checkForComodification()
        list.add(offset + size, element)
        size++
        expectedModCount = ItemLookup2.modCount(list)
        return true
    }

    public override fun add(index: Int, element: T) {
        checkForComodification()
        list.add(index + offset, element)
        size++
        expectedModCount = ItemLookup2.modCount(list)
    }

    public override fun removeAt(index: Int): T {
        checkForComodification()
        val result = list.removeAt(index + offset)
        size--
        expectedModCount = ItemLookup2.modCount(list)
        return result
    }

    /**
     * An empty window returns without touching the backing list or checking for modification;
     * otherwise the whole range is removed in one removeRange call.
     */
    public override fun clear() {
        if (size > 0) {
            checkForComodification()
            list.removeRange(offset, offset + size)
            size = 0
            expectedModCount = ItemLookup2.modCount(list)
        }
    }

    public override operator fun contains(element: T): Boolean {
        return indexOf(element) >= 0
    }

    public override fun containsAll(other: Collection<T>): Boolean {
        if (other.isEmpty()) return true
        other.forEach {
            if (!contains(it)) return false
        }
        return true
    }

    /**
     * Scans backing indices from offset up to offset + size and subtracts offset from a hit, so
     * the result is window-relative, or -1 when absent.
     */
    public override fun indexOf(element: T): Int {
        checkForComodification()
        (offset until offset + size).forEach {
            if (element == list[it]) return it - offset
        }
        return -1
    }

    public override fun lastIndexOf(element: T): Int {
        checkForComodification()
        var index = offset + size - 1
        while (index >= offset) {
            if (element == list[index]) return index - offset
            index--
        }
        return -1
    }

    public override fun isEmpty(): Boolean {
        return size == 0
    }

    public override fun listIterator(index: Int): MutableListIterator<T> {
        checkForComodification()
        val position = IntCell(0)
        position.numIter = index - 1
        return WindowedListIterator(position, this)
    }

    public override fun listIterator(): MutableListIterator<T> {
        return listIterator(0)
    }

    public override fun iterator(): MutableIterator<T> {
        return listIterator()
    }

    /**
     * The new window adds this view's offset to both bounds, e.g. offset 2 with subList(1, 3)
     * covers backing indices 3 and 4; writes through it do not update this view's size or count.
     */
    public override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > size)
            BoundsChecks.fromToOutOfBounds("fromIndex or toIndex are out of bounds")
        checkForComodification()
        return WindowedList(fromIndex + offset, toIndex + offset, list)
    }

    // Rebuilds the backing items with only the retained elements of this window and
    // retries until the snapshot update succeeds.
    public override fun retainAll(elements: Collection<T>): Boolean {
        checkForComodification()
        val start = offset
        val end = offset + size
        val startSize = list.size
        do {
            val currentModification: Int
            val oldItems: PersistentItems<T>?
            synchronized(ItemLookup2.sync) {
                val current = SnapshotRecords.readable(list.firstRecord)
                currentModification = current.modification
                oldItems = current.items
            }
            val builder = oldItems!!.builder()
            builder.subList(start, end).retainAll(elements)
            val newItems = builder.build()
            // Equal items mean every window element is in elements; the loop then ends without a
            // write and the method returns false.
            if (newItems == oldItems) break
            val target = list.firstRecord
            val snapshot: SnapshotHandle
            val updated: Boolean
            synchronized(SnapshotRecords.lock) {
                snapshot = SnapshotRecords.currentSnapshot()
                // attemptUpdate gets the modification read above, and a false result sends the
                // loop back to re-read the record and rebuild the items.
                updated = ItemLookup2.attemptUpdate(
                    SnapshotRecords.writableRecord(target, list, snapshot),
                    currentModification,
                    newItems,
                    true
                )
            }
            SnapshotRecords.notifyWrite(snapshot, list)
        } while (!updated)
        // The removed count comes from the backing list's size change, e.g. 10 items before and 8
        // after shrink the window by 2.
        val removed = startSize - list.size
        if (removed > 0) {
            expectedModCount = ItemLookup2.modCount(list)
            size -= removed
        }
        return removed > 0
    }

    public override fun addAll(elements: Collection<T>): Boolean = addAll(size, elements)

    public override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkForComodification()
        return list.addAll(index + offset, elements).also {
            if (it) {
                size += elements.size
                expectedModCount = ItemLookup2.modCount(list)
            }
        }
    }

    /**
     * Each entry of elements goes through remove, which drops the first matching window element;
     * the result is true if any entry removed something.
     */
    public override fun removeAll(elements: Collection<T>): Boolean {
        var result = false
        elements.forEach {
            if (remove(it)) result = true
        }
        return result
    }

    public override fun remove(element: T): Boolean {
        indexOf(element).let {
            if (it >= 0) {
                removeAt(it)
                return true
            }
        }
        return false
    }

    private fun checkForComodification() {
        if (ItemLookup2.modCount(list) != expectedModCount)
            Failures.throwConcurrentModification()
    }
}
