/*
 * Holds one download record: its metadata, progress counters, state and quality, plus the child
 * records in items. Every field has a default, so ZERO is an instance built entirely from those
 * defaults.
 */
package valvovia

import com.belroro.database.downloads.api.entity.DownloadItem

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
    val episodeNumber: Int = 0,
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
    val ageRestrictions: AgeRating = AgeRating.Age18,
    val isLiveBroadcast: Boolean = false,
) {
    /**
     * Returns true only when originalTitle is non-empty and episodeNumber is positive. ZERO
     * therefore reports false, as does any record left at the default episode 0.
     */
    fun isPlayable(): Boolean {
        return originalTitle.isNotEmpty() && episodeNumber > 0
    }
    
    companion object {
        /**
         * Shared instance with all defaults: QUEUED state, UNKNOWN quality, Age18 rating and no
         * child items.
         */
        val ZERO = DownloadEntity()
    }
}
