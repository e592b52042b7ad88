package valvovia

import com.belroro.navigation.tab.bottom.menu.BottomTab
import com.belroro.navigation.tab.bottom.menu.tabByIndex
import com.belroro.navigation.tab.bottom.menu.tabIndex

/**
 * Tab positions of the bottom bar for the tab navigator's [MainTab]s, by the live bottom tab of
 * the same name. The compact layout is the one without a catalogue tab.
 */
object TabMapping {
    fun indexOf(tab: MainTab, compact: Boolean): Int = toBottomTab(tab).tabIndex(compact)

    fun tabAt(index: Int, compact: Boolean): MainTab = when (tabByIndex(index, compact)) {
        BottomTab.GENERAL -> MainTab.General
        BottomTab.CATALOGUE -> MainTab.Catalogue
        BottomTab.SEARCH -> MainTab.Search
        BottomTab.WATCHING -> MainTab.Watching
        BottomTab.SETTINGS -> MainTab.Settings
        BottomTab.Unspecified -> throw IllegalStateException("Cant resolve tab by index of $index.")
    }

    private fun toBottomTab(tab: MainTab): BottomTab = when (tab) {
        MainTab.General -> BottomTab.GENERAL
        MainTab.Catalogue -> BottomTab.CATALOGUE
        MainTab.Search -> BottomTab.SEARCH
        MainTab.Watching -> BottomTab.WATCHING
        MainTab.Settings -> BottomTab.SETTINGS
        // No bottom tab has this place, so tabIndex throws as it does for Unspecified.
        MainTab.Downloads -> BottomTab.Unspecified
    }
}
