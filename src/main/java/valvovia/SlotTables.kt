/*
 * Helpers over a Compose slot table, where groups live in a flat IntArray of five ints per group.
 * binarySearch requires the anchor list to be ordered by effective location, and insertionIndex
 * turns a miss into the index where a new anchor belongs. groupSize and setDataIndex read and
 * write fields of one group record. The file-level suppression reaches Compose's internal Anchor
 * and composeRuntimeError.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.composeRuntimeError
import java.util.ArrayList
import java.util.ConcurrentModificationException

object SlotTables {

    fun requireComposition(owner: EntryOwner?): EntryOwner {
        val composition = owner as? EntryOwner
        if (composition != null) {
            return composition
        }
        // composeRuntimeError returns Nothing, so a null owner always throws.
        composeRuntimeError("Inconsistent composition");
    }

    fun insertionIndex(list: ArrayList<*>, index: Int, size: Int): Int {
        val found = binarySearch(list, index, size);
        // A miss at low 3 returns -4, which maps back to 3.
        return if (found >= 0) found else -(found + 1);
    }

    fun binarySearch(list: ArrayList<*>, index: Int, size: Int): Int {
        var low = 0
        var high = list.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1;
            var midVal = (list.get(mid) as Anchor).location;
            // Negative locations are counted from the end.
            if (midVal < 0) {
                // For example, location -2 with size 10 compares as 8.
                midVal += size
            }
            val cmp = midVal.compareTo(index);

            if (cmp < 0)
                low = mid + 1
            else if (cmp > 0)
                high = mid - 1
            else
                return mid // key found
        }
        return -(low + 1) // key not found
    }

    fun groupSize(index: Int, groups: IntArray): Int {
        return groups[(index * 5) + 4] + Integer.bitCount((groups[(index * 5) + 1] shr 28));
    }

    fun throwConcurrentModification() {
        throw ConcurrentModificationException();
    }

    // Keeps the upper six flag bits and ORs the value into the slot.
    fun setDataIndex(index: Int, value: Int, groups: IntArray) {
        val slot = (index * 5) + 1;
        groups[slot] = value or (groups[slot] and 0xfc000000.toInt());
    }
}
