/*
 * Supplies three sample download entities for Compose previews: a series in progress with one
 * nested item, a completed movie, and a completed episode with an original title. The preview
 * tooling reads values, which returns the one sequence built in the companion object.
 */
package com.belroro.compose.watching.downloads.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.belroro.entity.DownloadEntity
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.settings.download.entities.VideoQuality

internal class DownloadEntityProvider : PreviewParameterProvider<DownloadEntity> {
    override val values: Sequence<DownloadEntity>
        get() = previewEntities

    companion object {
        /**
         * All three samples share id 1L, so a preview cannot tell them apart by id. They differ in
         * state, size, quality and kind. The episode sets episodeNumber = 1, so DownloadItem draws
         * it as a landscape card.
         */
        private val previewEntities = listOf(
            DownloadEntity(
                id = 1L,
                title = "Сериал",
                state = DownloadState.IN_PROGRESS,
                bytesSize = 2_000_000_000,
                seasonNumber = 1,
                items = listOf(DownloadEntity()),
                quality = VideoQuality.HD,
                progressPercent = 0f
            ),
            DownloadEntity(
                id = 1L,
                title = "Фильм",
                state = DownloadState.COMPLETED,
                bytesSize = 301_545_000,
                progressPercent = 35f,
                quality = VideoQuality.HD,
                isMovie = true
            ),
            DownloadEntity(
                id = 1L,
                title = "Эпизод",
                originalTitle = "оригинально название",
                bytesSize = 100_000_000,
                state = DownloadState.COMPLETED,
                progressPercent = 75f,
                quality = VideoQuality.FULL_HD,
                seasonNumber = 1,
                episodeNumber = 1
            )
        ).asSequence()
    }
}
