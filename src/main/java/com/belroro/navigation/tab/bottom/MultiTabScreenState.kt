/*
 * Holds a bottom-tab screen's immutable state: tabs, selected index, kids-profile flag, first
 * active download, progress-bar visibility and navigation mode.
 */
package com.belroro.navigation.tab.bottom

import com.belroro.navigation.tab.bottom.menu.BottomMenuTab
import com.belroro.navigation.tab.bottom.menu.generalTabs
import com.belroro.repositories.models.DownloadStateAndVideo
import com.belroro.repositories.models.NavigationMode

/**
 * Defaults give a starting state: generalTabs, index 0, no active download, the progress bar shown
 * and navigation mode UNKNOWN.
 */
data class MultiTabScreenState(
    val tabs: List<BottomMenuTab> = generalTabs,
    val isKidsProfile: Boolean = false,
    val selectedTabIndex: Int = 0,
    val firstActiveDownload: DownloadStateAndVideo? = null,
    val showDownloadProgressBar: Boolean = true,
    val navigationMode: NavigationMode = NavigationMode.UNKNOWN,
)
