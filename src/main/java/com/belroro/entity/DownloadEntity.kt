/*
 * Holds one downloaded or queued video as a list row, with its download state, progress, sizes,
 * quality and age mark. A row can nest rows of the same type in items. withItems returns a copy,
 * so the original row keeps its old items. The two helpers derive display facts from the stored
 * fields.
 */
package com.belroro.entity

import androidx.annotation.DrawableRes
import com.belroro.R
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.settings.download.entities.VideoQuality

data class DownloadEntity(
  val id: Long = 0L,
  val title: String = "",
  val originalTitle: String = "",
  val subItemCount: Int = 0,
  val contentId: Long = 0L,
  val parentContentId: Long = 0L,
  val poster: String = "",
  val seriesTitle: String = "",
  val seasonNumber: Int = 0,
  val episodeNumber: Int = 0, // номер серии в сезоне
  val urlMpd: String? = null,
  val state: DownloadState = DownloadState.QUEUED,
  val startTimestampAt: Long = 0L,
  val stateText: String = "",
  val progressPercent: Float = 0f,
  val duration: Long = 0L,
  val bytesSize: Long = 0L,
  val downloadPercent: Int = 0,
  val bytesDownloaded: Long = 0L,
  val selected: Boolean = false,
  val isMovie: Boolean = false,
  val downloadId: Long = 0L,
  val downloadItem: DownloadItem = DownloadItem(),
  val items: List<DownloadEntity> = emptyList(),
  val quality: VideoQuality = VideoQuality.UNKNOWN,
  val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
  val isLiveBroadcast: Boolean = false,
  /** A placeholder row: the skeleton layouts show while it is set. */
  val isLoading: Boolean = false,
) {
    companion object;

    /**
     * A copy with [items] as its episodes.
     */
    fun withItems(items: List<DownloadEntity>): DownloadEntity = copy(items = items)

    /**
     * True only when originalTitle is non-empty and episodeNumber is positive, so a row with the
     * default episodeNumber of 0 returns false.
     */
    fun hasEpisodeInfo(): Boolean {
        return originalTitle.isNotEmpty() && episodeNumber > 0
    }

    @DrawableRes
    fun getQualityIconRes(): Int {
        // FULL_HD, HD and SD each map to a drawable; UNKNOWN or any other quality returns 0, which
        // is never a valid resource id, so callers must treat 0 as "no icon".
        return when (quality) {
            VideoQuality.FULL_HD -> R.drawable.video_quality_full_hd
            VideoQuality.HD -> R.drawable.video_quality_hd
            VideoQuality.SD -> R.drawable.video_quality_sd
            else -> 0
        }
    }
}
