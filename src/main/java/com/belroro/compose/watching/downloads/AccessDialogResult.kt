/*
 * Deletes downloads after the access dialog is confirmed with the positive button; any other
 * button does nothing. It picks candidates from the model's downloads in one of three ways, keeps
 * only those in the NOT_AVAILABLE state, starts a batch delete in the background, and then leaves
 * selection mode.
 */
package com.belroro.compose.watching.downloads

import android.content.DialogInterface
import com.belroro.dialogs.TupleDialogResult
import com.belroro.entity.DownloadEntity
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadStateAndVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

suspend fun handleAccessDialogResult(
    model: WatchingDownloadViewModel,
    downloadEntity: DownloadEntity?,
    tupleResult: TupleDialogResult,
) {
    val selectedItems = model.selectedIds
    if (tupleResult.buttonId == DialogInterface.BUTTON_POSITIVE) {
        var selectedDownloads: List<DownloadStateAndVideo> =
            when {
                downloadEntity != null -> {
                    // The entity's own items minus the entity itself, so a group entry that lists
                    // itself is not matched by its own id.
                    val selectedIds = downloadEntity.items.minus(listOf(downloadEntity)).map { selectedItem -> selectedItem.id }
                    model.allDownloads.filter { it.state.id in selectedIds }
                }

                // With a content chosen, an empty selection means every download of that content.
                model.selectedContentId > 0 -> {
                    model.allDownloads
                        .filter { it.video.parentContentId == model.selectedContentId }
                        .filter { selectedItems.isEmpty() || it.state.id in selectedItems }
                }

                else -> {
                    model.allDownloads
                        .filter { selectedItems.isEmpty() || it.state.id in selectedItems }
                        .run { model.allDownloads.filter { map { it.video.parentContentId }.contains(it.video.parentContentId) } }
                }
            }
        selectedDownloads = selectedDownloads.filter { it.state.state == DownloadState.NOT_AVAILABLE }

        val selectedIds = selectedDownloads.map { it.state.id }.distinct()
        // A fresh scope not tied to the caller, so the delete keeps running if the calling
        // coroutine is cancelled.
        val downloadHelperScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        downloadHelperScope.launch {
            model.downloadHelper.batchDeleteDownload(selectedDownloads.map { it.state })
        }
        model.setSelectAll(false)
        model.isSelectionMode = false
    }
}
