/*
 * Immutable history record of an episode's position, duration, progress and URLs.
 */
package valvovia

import java.util.Date
import com.belroro.repositories.models.VideoType

data class History2(
  val id: Long,
  val date: Date,
  val parentContentTitle: String,
  val parentContentType: VideoType,
  val position: Double,
  val episodeId: Long,
  val episodeNumber: Int,
  val duration: Double,
  val seasonId: Int,
  val seasonNumber: Int,
  val progressPercent: Double,
  val playbackUrl: String,
  val thumbnailUrl: String,
) {
  companion object {
    /**
     * Date() captures the time the companion is initialized, so every use of EMPTY shares that one
     * timestamp.
     */
    val EMPTY = History2(0, Date(), "", VideoType.UNKNOWN, 0.0, 0, 0, 0.0, 0, 0, 0.0, "", "")
  }
}
