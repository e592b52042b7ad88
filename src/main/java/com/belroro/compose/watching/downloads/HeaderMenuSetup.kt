/*
 * Pushes the header's selection icons and drop-down items to the header settings producer. It
 * sends them together with the currently selected title and parent content id, so the menus are
 * tied to that item.
 */
package com.belroro.compose.watching.downloads

import com.belroro.compose.watching.ContextMenuItem
import com.belroro.compose.watching.DownloadItemData
import com.belroro.compose.watching.ImageMenuItem

class HeaderMenuSetup(private val viewModel: WatchingDownloadViewModel, private val images: List<ImageMenuItem>, private val contextItems: List<ContextMenuItem>) {
    suspend operator fun invoke() {
        viewModel.headerSettingsProducer.updateMenus(
            selectionMenu = images,
            dropDownMenu = contextItems,
            downloadItemData = DownloadItemData(
                title = viewModel.selectedTitle,
                contentId = viewModel.selectedParentContentId
            )
        )
    }
}
