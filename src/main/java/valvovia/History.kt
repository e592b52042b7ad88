/*
 * Snapshot of untyped history items, with refresh and selection flags both off by default.
 */
package valvovia

data class History(
    val items: List<Any>,
    val isRefreshing: Boolean = false,
    val selectionMode: Boolean = false
) : Tag3
