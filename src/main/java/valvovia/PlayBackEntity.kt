/*
 * Carries everything the player needs for one video: ids, manifest and download maps, license
 * data, season and episode info, positions such as intro bounds, and live-broadcast data. Every
 * field has a default, so callers name only what they know and EMPTY is simply the all-default
 * instance.
 */
package valvovia

import com.belroro.repositories.models.LiveBroadCast
import com.belroro.repositories.models.LiveStatus
import com.belroro.repositories.models.PlayBackDownload
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

/**
 * The untyped maps manifestQuality and downloadLinks are read by their callers, not by this class.
 */
data class PlayBackEntity(
    val videoId: Long = 0,
    val episodeId: Long = 0,
    val manifestQuality: Map<String, Any> = emptyMap(),
    val licenseUrl: String = "",
    val licenseKey: String = "",
    val title: String = "",
    val seasonNumber: Int = 0,
    val seasonId: Long = 0L,
    val episodeNumber: Int = 0,
    val episodeTitle: String = "",
    val type: VideoType = VideoType.MOVIE,
    val rootType: CatalogueType? = null,
    val position: Long = 0L,
    val introStartPosition: Long = 0L,
    val introEndPosition: Long = 0L,
    val finalTitresStartPosition: Long = 0L,
    val duration: Double = 0.0,
    val freezeFrame: String = "",
    val downloadLinks: Map<String, Any> = emptyMap(),
    val isFromCache: Boolean = false,
    val rusSubtitles: Boolean = false,
    val thumbUrl: String = "",
    val playBackDownload: PlayBackDownload = PlayBackDownload.EMPTY,
    val ageRestrictions: AgeRating = AgeRating.Age18,
    val rightsHolder: String = "",
    val liveBroadCast: LiveBroadCast = LiveBroadCast.EMPTY,
    val showSmokingAlert: Boolean = true,
    val showDrugsAlert: Boolean = true,
    val trailerId: Long = 0L,
) {
    /**
     * True only when the attached broadcast reports LiveStatus.Live, so any other status counts as
     * not live.
     */
    fun isLive(): Boolean{
        return liveBroadCast.status == LiveStatus.Live
    }

    /**
     * EMPTY uses the defaults, so it carries Age18 and has both alerts switched on.
     */
    companion object {
        val EMPTY = PlayBackEntity()
    }
}
