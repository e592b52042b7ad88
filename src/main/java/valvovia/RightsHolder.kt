/*
 * Immutable id and title pair, with a shared EMPTY instance whose id is 0.
 */
package valvovia

data class RightsHolder(val id: Long, val title: String) {
    companion object {
        val EMPTY = RightsHolder(0L, "")
    }
}
