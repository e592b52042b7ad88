/*
 * Holds a merged history list and an index into it, and rejects any out-of-range index when the
 * object is built. The no-argument constructor gives the empty state, with index -1. Equality and
 * hash use both fields.
 */
package valvovia

internal class NavigationEventHistory(val currentIndex: Int, val mergedHistory: List<Any?>) {
    public constructor() : this(-1, emptyList())

    init {
        // Only two states are valid: an empty list with -1, or a non-empty list with an index in
        // its bounds. With size 3, indices 0 to 2 pass, while 3 or -1 makes error throw
        // IllegalStateException.
        mergedHistory.isEmpty() && currentIndex == -1
            || (mergedHistory.isNotEmpty() && currentIndex in mergedHistory.indices)
            || error(
                buildString {
                    append("Invalid 'NavigationEventHistory' state: ")
                    append(" 'currentIndex' must be within the bounds of")
                    append(" 'mergedHistory' (or -1 if empty). Received:")
                    append(" currentIndex = '")
                    append(currentIndex)
                    append("', bounds = '")
                    append(mergedHistory.indices)
                    append("'.")
                },
            )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NavigationEventHistory
        if (currentIndex != other.currentIndex) return false
        if (mergedHistory != other.mergedHistory) return false
        return true
    }

    override fun hashCode(): Int {
        var result = currentIndex
        result = 31 * result + mergedHistory.hashCode()
        return result
    }

    override fun toString(): String =
        "NavigationEventHistory(currentIndex=$currentIndex, mergedHistory=$mergedHistory)"
}
