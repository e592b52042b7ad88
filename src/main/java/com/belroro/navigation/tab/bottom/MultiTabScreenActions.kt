/*
 * Actions the bottom-tab host sends to its view model; OnTabSelect carries the tab's index and
 * name.
 */
package com.belroro.navigation.tab.bottom

sealed interface MultiTabScreenActions {
    data object OnDownloadBarClick : MultiTabScreenActions
    data object OnBack : MultiTabScreenActions
    data object OnResume : MultiTabScreenActions
    data class OnTabSelect(
        val targetTabIndex: Int,
        val name: String,
    ) : MultiTabScreenActions
}
