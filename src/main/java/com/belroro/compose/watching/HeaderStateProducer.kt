/*
 * Replaces menu contents and the download item. In HeaderSettingsObserver, both update methods
 * rebuild the whole state, while setDownloadItem changes one field and does not suspend.
 */
package com.belroro.compose.watching

interface HeaderStateProducer {
    suspend fun updateMenus(
        selectionMenu: List<ImageMenuItem>,
        dropDownMenu: List<ContextMenuItem>,
        downloadItemData: DownloadItemData
    )
    suspend fun updateLists(
        selectionMenu: List<ImageMenuItem>,
        dropDownMenu: List<ContextMenuItem>
    )
    fun setDownloadItem(downloadItemData: DownloadItemData)
}
