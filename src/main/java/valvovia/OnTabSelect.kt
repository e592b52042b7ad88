/*
 * Tab-selection event carrying the target tab index and a name.
 */
package valvovia

data class OnTabSelect(
    val targetTabIndex: Int,
    val name: String
) : TabSelectEvent
