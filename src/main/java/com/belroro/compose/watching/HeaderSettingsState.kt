/*
 * Immutable header snapshot. Its defaults mean empty menus, EMPTY download data, no selected count
 * and a closed drop-down.
 */
package com.belroro.compose.watching

data class HeaderSettingsState(
    val dropDownMenu: List<ContextMenuItem> = emptyList(),
    val selectionMenu: List<ImageMenuItem> = emptyList(),
    val downloadItemData: DownloadItemData = DownloadItemData.EMPTY,
    val selectedCount: Int? = null,
    val dropDownMenuState: Boolean = false
)
