/*
 * An entry view onto one slot of BackingMap's keys and values arrays, located by index. It records
 * the map's modification count when it is created. Every accessor throws
 * ConcurrentModificationException once that count has changed.
 */
package valvovia

import java.util.ConcurrentModificationException

internal class BackingMapEntry(
    private val map: BackingMap,
    private val index: Int
) : MutableMap.MutableEntry<Any?, Any?> {

    /**
     * Captured once, so any later change to the map invalidates this entry permanently.
     */
    private val expectedModCount = map.modCount

    private fun checkForComodification() {
        if (map.modCount != expectedModCount)
            throw ConcurrentModificationException("The backing map has been modified after this entry was obtained.")
    }

    override val key: Any?
        get() {
            checkForComodification()
            return map.keys[index]
        }

    override val value: Any?
        get() {
            checkForComodification()
            return map.values!![index]
        }

    override fun setValue(newValue: Any?): Any? {
        checkForComodification()
        map.checkIsMutable()
        // setValue checks that the map is mutable first, then writes into the array
        // allocateValuesArray returns and gives back the previous value.
        val values = map.allocateValuesArray()
        val oldValue = values[index]
        values[index] = newValue
        return oldValue
    }

    /**
     * Equal to any Map.Entry with equal key and value; hashCode xors both hashes, and a null
     * contributes 0.
     */
    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun hashCode(): Int =
        (key.hashCode()) xor (value.hashCode())

    override fun toString(): String = "$key=$value"
}
