package com.belroro.compose.watching.downloads.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.belroro.entity.DownloadEntity
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.settings.download.entities.VideoQuality

/**
 * Supplies sample downloads to Compose previews. The sequence is built once in the companion, so
 * every preview gets the same instances.
 */
internal class DownloadEntityProvider : PreviewParameterProvider<DownloadEntity> {
    override val values: Sequence<DownloadEntity>
        get() = previewEntities

    companion object {
        /**
         * Covers a series with one nested episode at 0 percent, a completed film, and a single
         * episode with an original title. All three share id 1L.
         */
        private val previewEntities = listOf(
            DownloadEntity(
                id = 1L,
                description = "Сериал",
                downloadState = DownloadState.IN_PROGRESS,
                size = 2_000_000_000,
                season = 1,
                episodes = listOf(DownloadEntity()),
                quality = VideoQuality.HD,
                percent = 0f,
                isCompleted = false
            ),
            DownloadEntity(
                id = 1L,
                description = "Фильм",
                downloadState = DownloadState.COMPLETED,
                size = 301_545_000,
                percent = 35f,
                quality = VideoQuality.HD,
                isCompleted = true
            ),
            DownloadEntity(
                id = 1L,
                description = "Эпизод",
                descriptionOrig = "оригинально название",
                size = 100_000_000,
                downloadState = DownloadState.COMPLETED,
                percent = 75f,
                quality = VideoQuality.FULL_HD,
                seasonNumber = 1,
                episode = 1,
                isCompleted = false
            )
        ).asSequence()
    }
}
