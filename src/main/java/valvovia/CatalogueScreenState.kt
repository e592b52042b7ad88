/*
 * Immutable catalogue screen state: a tab list and selected index, with an empty default.
 */
package valvovia

data class CatalogueScreenState(
    val tabs: List<Any>,
    val selectedTab: Int,
    val defaultSelectedTab: Int = -1,
) {
    companion object {
        val DEFAULT = CatalogueScreenState(tabs = emptyList(), selectedTab = -1)
    }
}
