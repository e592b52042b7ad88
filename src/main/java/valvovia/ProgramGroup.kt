/*
 * Copies the vararg items into a list. Two groups are equal, and hash alike, exactly when those
 * lists hold equal items in the same order.
 */
package valvovia

class ProgramGroup(vararg items: ProgramGroupItem) {

    val items: List<ProgramGroupItem> = items.toList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramGroup) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
