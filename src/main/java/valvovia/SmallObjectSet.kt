/*
 * Set whose storage shape in data depends on elementCount: null when empty, the element itself for
 * one, an array for two to four, and a LinkedHashSet from five on. add is the only operation that
 * grows the set; it checks for duplicates before it changes anything. contains and iterator read
 * data according to the same count thresholds, so data and elementCount must always change
 * together. clear resets both, and no other operation removes elements.
 */
package valvovia

import java.util.Collections
import java.util.LinkedHashSet

// Stores nothing, a single element, an array of up to four elements, or a set beyond that.
internal class SmallObjectSet2 : java.util.AbstractSet<Any>() {

    @JvmField var data: Any? = null

    /**
     * Must agree with the shape of data, because every reader casts data by this count.
     */
    @JvmField var elementCount: Int = 0

    companion object {
        @JvmField
        val EMPTY_MARKER: Int = 0
    }

    fun computeSize(): Int = elementCount

    override val size: Int get() = computeSize()

    /**
     * Adding a, b, c, d, e in turn stores a, then [a, b], [a, b, c], [a, b, c, d] and finally the
     * set {a, b, c, d, e}. Each step first rejects an element already present and returns false.
     */
    public override fun add(element: Any): Boolean {
        val count = elementCount
        if (count != 0) {
            val current = data
            if (count != 1) {
                if (count < 5) {
                    @Suppress("UNCHECKED_CAST")
                    val items = current as Array<Any?>
                    if (items.contains(element)) {
                        return false
                    }
                    val grown: Any
                    // The fifth element moves the four array items into a LinkedHashSet, which
                    // keeps their insertion order.
                    if (elementCount == 4) {
                        val copy = items.copyOf(items.size)
                        val set = linkedSetOf(*copy)
                        set.add(element)
                        grown = set
                    } else {
                        // The array grows by exactly one slot, so its length always equals
                        // elementCount.
                        val copy = items.copyOf(elementCount + 1)
                        copy[copy.size - 1] = element
                        grown = copy
                    }
                    data = grown
                } else {
                    // From five elements on, a duplicate is found by the set's own add returning
                    // false, and the count is left unchanged.
                    if (!kotlin.jvm.internal.TypeIntrinsics.asMutableSet(current!!).add(element)) {
                        return false;
                    }
                }
            } else {
                if (current == element) {
                    return false;
                } else {
                    data = arrayOf<Any?>(data, element);
                }
            }
        } else {
            data = element;
        }

        // The count is raised only on the paths that stored a new element; each duplicate path
        // returns before this point.
        elementCount++;
        return true;
    }

    public override fun clear() {
        data = null;
        elementCount = 0;
    }

    /**
     * An empty set answers false; otherwise the same thresholds as add pick whether data is
     * compared directly, scanned as an array or queried as a set.
     */
    public override fun contains(element: Any): Boolean {
        val count: Int
        val current: Any?
        if (computeSize() == 0) {
            return false
        }
        if (computeSize() == 1) {
            return data == element
        } else {
            count = computeSize()
            current = data
            if (count < 5) {
                @Suppress("UNCHECKED_CAST")
                return (current as Array<Any?>).contains(element)
            } else {
                return (current as Set<*>).contains(element)
            }
        }
    }

    /**
     * An empty set returns the shared empty iterator, and one element is wrapped in
     * SingleValueIterator; larger sets iterate the array or the set held in data.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun iterator(): MutableIterator<Any> {
        val current: Any?
        if (elementCount == 0) {
            return Collections.EMPTY_SET.iterator() as MutableIterator<Any>
        }
        current = data
        if (elementCount == 1) {
            return SingleValueIterator(current) as MutableIterator<Any>
        }
        val count = elementCount
        if (count < 5) {
            return (current as Array<Any?>).iterator() as MutableIterator<Any>
        }
        return kotlin.jvm.internal.TypeIntrinsics.asMutableSet(current!!).iterator() as MutableIterator<Any>
    }

}
