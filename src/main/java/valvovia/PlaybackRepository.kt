package valvovia

import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

/** Checks whether an item may be played or downloaded (PlaybackController.startPlayback). */
interface PlaybackRepository {
    /** isDownload asks about a download instead of playback. */
    suspend fun checkAccess(contentType: VideoType, contentId: Long, isDownload: Boolean): AccessCheckResult
}

/** The outcome of checkAccess and the catalogue type the content belongs to. */
data class AccessCheckResult(
    val result: DownloadStatus2,
    val mediaType: CatalogueType,
)
