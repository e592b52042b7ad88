/*
 * Holds one bottom bar entry's label, icon and test tag, compared by value.
 */
package valvovia

internal data class BottomBarItem(
    val label: String,
    val icon: BottomBarIcon,
    val testTag: String,
)
