package com.belroro.utils

import android.content.DialogInterface
import com.belroro.R
import com.belroro.dialogs.TupleDialogResult
import com.belroro.extensions.collectFirstAsync
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.source.network.api.CatalogueType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadHelper {

    private suspend fun openUserSelectQualityDialog(
        qualitySelectionMade: Boolean, videoType: VideoType,
        contentId: Long, catalogueType: CatalogueType,
        contentAssets: ContentAssets, contentTitle: String
    ) {
        // Once a selection has been made, this method does nothing and starts no download.
        if (!qualitySelectionMade) {
            val selectQualityText = resourceReader.getString(R.string.downloads_select_quality_title)
            val title = resourceReader.getString(R.string.downloads_select_quality)

            val result = dialogResolver.showListDialog(
                titlesList = qualityTitles,
                down = selectQualityText,
                resourceReader.getString(2131887099),
                titleText = title,
                checkedItemPosition = 0,
                valuesList = qualityValues
            )

            result.collectFirstAsync(scope) {
                if (it.buttonId == DialogInterface.BUTTON_POSITIVE) {
                    // The list position indexes VideoQuality.entries directly, so the titles and
                    // values lists must follow the enum's order.
                    val quality = VideoQuality.entries[it.position]
                    scope.launch {
                        settingsRepository.setVideoQuality(quality)
                    }
                }

                // This runs for every button, not only positive, so any other dialog result still
                // marks the choice as made and starts the download.
                scope.launch {
                    settingsRepository.setQualitySelected()
                    startDownloadVideo(videoType, contentId, catalogueType, contentAssets, contentTitle)
                }

            }
        }
    }

    private fun TupleDialogResult.showBrokenDownloadDialogResult(contentId: Long) {
        scope.launch(Dispatchers.IO) {
            // Any button other than positive or neutral leaves the download as it is.
            when (this@showBrokenDownloadDialogResult.buttonId) {
                DialogInterface.BUTTON_POSITIVE -> {
                    resetDownload(contentId)
                }
                DialogInterface.BUTTON_NEUTRAL -> {
                    retryDownload(contentId)
                }
            }
        }
    }

    private suspend fun prolongationVideo(contentId: Long) {
        // Wraps the single id so it can use the list-based prolong call.
        prolongVideos(listOf(contentId))
    }

}
