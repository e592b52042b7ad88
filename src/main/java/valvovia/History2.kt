package valvovia

import java.util.Date

data class History(
  val id: Long,
  val date: Date,
  val parentContentTitle: String,
  val parentContentType: ContentType,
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
     * Placeholder of zeros and empty strings. Its date is fixed once, when the companion
     * initializes.
     */
    val EMPTY = History(0, Date(), "", ContentType.UNKNOWN, 0.0, 0, 0, 0.0, 0, 0, 0.0, "", "")
  }
}
