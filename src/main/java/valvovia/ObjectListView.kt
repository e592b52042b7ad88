/*
 * Adapts MutableNodeList to MutableList. get and set check the index against size, then read or
 * write backing.elements directly. Structural changes go to the backing list's insert, append,
 * remove and clear. Iterators and subList wrap this view, so changes made through them reach the
 * backing list.
 */
package valvovia

// Mutable list view over a MutableNodeList
class ObjectListView(private val backing: MutableNodeList) :
    MutableList<Any?> {

    override val size: Int get() = backing.size
    override fun indexOf(element: Any?): Int = backing.indexOf(element)

    /**
     * Scans only slots below size, from the end, comparing with ==, so a null element matches a
     * null slot.
     */
    override fun lastIndexOf(element: Any?): Int {
        val b = backing.elements
        for (i in backing.size - 1 downTo 0) {
            if (element == b[i]) return i
        }
        return -1
    }

    override fun get(index: Int): Any? {
        Preconditions.checkIndex(index, this)
        return backing.elements[index]
    }

    /**
     * Overwrites the slot in place, with no structural change, and returns the previous value.
     */
    override fun set(index: Int, element: Any?): Any? {
        Preconditions.checkIndex(index, this)
        val b = backing.elements
        val old = b[index]
        b[index] = element
        return old
    }

    override fun clear() = backing.clear()
    override fun removeAt(index: Int): Any? {
        Preconditions.checkIndex(index, this)
        return backing.removeAt(index)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean = backing.insertAll(index, elements)
    override fun add(index: Int, element: Any?) = backing.insert(index, element)
    /**
     * Always returns true because append always adds.
     */
    override fun add(element: Any?): Boolean {
        backing.append(element)
        return true
    }

    override fun remove(element: Any?): Boolean = backing.remove(element)

    override fun contains(element: Any?): Boolean = backing.contains(element)
    /**
     * An empty collection gives true.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean = elements.all { it in backing }
    /**
     * Appends by inserting at the current size.
     */
    override fun addAll(elements: Collection<Any?>): Boolean =
        backing.insertAll(backing.size, elements)

    override fun isEmpty(): Boolean = backing.size == 0
    override fun iterator(): MutableIterator<Any?> = ObjectListIterator(0, this)
    override fun listIterator(): MutableListIterator<Any?> = ObjectListIterator(0, this)
    override fun listIterator(index: Int): MutableListIterator<Any?> =
        ObjectListIterator(index, this)

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        Preconditions.checkRange(fromIndex, toIndex, this)
        return SubListView(this@ObjectListView, fromIndex, toIndex, 1)
    }

    /**
     * Each element is removed again and again until none is left, so every occurrence goes. Only a
     * drop in size makes the result true; for example, [a, b, a] with [a] becomes [b] and gives
     * true.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        var changed = false
        if (elements.isEmpty()) return changed
        val before = backing.size
        for (e in elements) while (backing.remove(e)) { }
        if (backing.size != before) changed = true
        return changed
    }

    /**
     * Walks backward so removeAt never shifts an index still to be visited. For example, [a, b, c]
     * keeping [b] removes c, then a, leaving [b]. An empty elements collection clears the list.
     */
    override fun retainAll(elements: Collection<Any?>): Boolean {
        val before = backing.size
        var i = backing.size - 1
        while (i >= 0) {
            if (backing.elements[i] !in elements) backing.removeAt(i)
            i--
        }
        return before != backing.size
    }
}
