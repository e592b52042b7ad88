/*
 * Iterates a SimpleArrayMap by index while acting as its own Map.Entry. next returns this same
 * object, so key, value and setValue always use the slot at the current index, and a held entry
 * changes as iteration moves on. entryValid is true from the first next until remove. While it is
 * false, the entry methods report through ErrorReporter2.fail and return null, 0 or false.
 */
package valvovia

import androidx.collection.SimpleArrayMap

class ContainerEntryIterator(val container: SimpleArrayMap<Any?, Any?>) :
    MutableIterator<MutableMap.MutableEntry<Any?, Any?>>, MutableMap.MutableEntry<Any?, Any?> {

    var index = -1
    var lastIndex: Int = -1
    var entryValid = false

    init {
        // The end bound is taken once from the map's size, and only remove through this iterator
        // lowers it.
        lastIndex = container.size() - 1
    }

    override val key: Any?
        get() {
            if (entryValid) return container.keyAt(index)
            ErrorReporter2
                .fail("This container does not support retaining Map.Entry objects")
            return null
        }

    override val value: Any?
        get() {
            if (entryValid) return container.valueAt(index)
            ErrorReporter2
                .fail("This container does not support retaining Map.Entry objects")
            return null
        }

    override fun hasNext() = index < lastIndex

    override fun hashCode(): Int {
        // Follows the Map.Entry rule: the key's hash xor the value's hash, with null counting as
        // 0.
        if (entryValid) return container.keyAt(index).let { key ->
            val value = container.valueAt(index)
            (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
        }
        else
            ErrorReporter2
                .fail("This container does not support retaining Map.Entry objects")


        return 0
    }

    override fun next(): MutableMap.MutableEntry<Any?, Any?> {
        if (!hasNext()) throw NoSuchElementException()

        entryValid = true

        index++

        return this
    }

    override fun remove() {
        when {
            entryValid -> {
                container.removeAt(index)
                // Stepping both back keeps the position after entries shift down. With three
                // entries, removing at index 0 makes index -1 and lastIndex 1, so the next call to
                // next reads the former second entry at index 0.
                index--
                lastIndex--
                entryValid = false
            }

            else ->
                throw IllegalStateException()
        }
    }

    override fun setValue(newValue: Any?): Any? {
        if (entryValid) return container.setValueAt(index, newValue)

        ErrorReporter2
            .fail("This container does not support retaining Map.Entry objects")

        return null
    }

    override fun equals(other: Any?): Boolean {
        return when {
            entryValid ->
                when {
                    other is Map.Entry<*, *> ->
                        (other.key == container.keyAt(index) && other.value == container.valueAt(index))
                    else -> false
                }

            else -> {
                ErrorReporter2
                    .fail("This container does not support retaining Map.Entry objects")
                false
            }
        }
    }

    override fun toString(): String = "$key=$value"
}
