/*
 * Immutable snapshot of the watching screen's UI: its tabs, the selected index, menu contents,
 * selection count, header texts and visibility flags. The defaults describe an empty screen with
 * no default tab (-1).
 */
package com.belroro.compose.watching

data class WatchingScreenState(
  val tabs: List<WatchingTab> = emptyList(),
  val selectedTab: Int = 0,
  val defaultSelectedTab: Int = -1,
  val isMenuAvailable: Boolean = false,
  val selectionMenu: List<ImageMenuItem> = listOf(),
  val dropdownMenu: List<ContextMenuItem> = emptyList(),
  val selectedCount: Int? = null,
  val headerTitle: String = "",
  val headerSubTitle: String = "",
  val backButtonVisible: Boolean = false,
  val selectionMode: Boolean = false,
)
