/*
 * Holds everything the player needs to start one video, and builds it either from server playback
 * options or from a downloaded item. The network path picks stream and license URLs by a fallback
 * order, and takes content and duration from the trailer when one is present, otherwise from the
 * episode. The offline path marks the entity as cached and resets nearly finished progress. Live
 * state is kept only as a status inside liveBroadCast, which isLive reads back.
 */
package com.belroro.entity

import android.os.Parcelable
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.DownloadVideoItem
import com.belroro.repositories.models.DownloadsStreams
import com.belroro.repositories.models.LiveBroadCast
import com.belroro.repositories.models.LiveStatus
import com.belroro.repositories.models.PlayBackDownload
import com.belroro.repositories.models.PlayBackOptions
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit

/**
 * Every field has a default, so EMPTY and partial constructions are valid; when not given,
 * ageRestrictions is Age18 and type is MOVIE.
 */
@Parcelize
data class PlayBackEntity(
    val videoId: Long = 0,
    val episodeId: Long = 0,
    val manifestUrl: String = "",
    val licenseUrl: String = "",
    val licenseKey: String = "",
    val title: String = "",
    val seasonNumber: Int = 0,
    val seasonId: Long = 0,
    val episodeNumber: Int = 0,
    val episodeTitle: String = "",
    val type: VideoType = VideoType.MOVIE,
    val catalogueType: CatalogueType = CatalogueType.MOVIES,
    val position: Long = 0L,
    val introStartPosition: Long = 0L,
    val introEndPosition: Long = 0L,
    val finalTitresStartPosition: Long = 0L,
    val duration: Double = 0.0,
    val freezeFrame: String = "",
    val downloadLinks: DownloadsStreams.DownloadLinkData = DownloadsStreams.DownloadLinkData.EMPTY,
    val isFromCache: Boolean = false,
    val rusSubtitles: Boolean = false,
    val thumbUrl: String = "",
    val playBackDownload: PlayBackDownload = PlayBackDownload.EMPTY,
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
    val rightsHolder: String = "",
    val liveBroadCast: LiveBroadCast = LiveBroadCast.EMPTY,
) : Parcelable {

    /**
     * True only for LiveStatus.Live; entities built from downloads get Record, so they never
     * report live.
     */
    val isLive: Boolean get() = (liveBroadCast.status == LiveStatus.Live)

    companion object {
        private val ONE_MINUTE_MILLIS: Long = TimeUnit.SECONDS.toMillis(60L)

        val EMPTY = PlayBackEntity()

        val LIVE_URL_REGEX = Regex("https://.*?/live/")

        fun fromPlayBackOptions(
            type: VideoType,
            catalogType: CatalogueType,
            playBackOptions: PlayBackOptions,
        ): PlayBackEntity {

            // Streams at the options level win when non-empty; otherwise the live broadcast DASH
            // Widevine URL is used, and if that is empty, the video one.
            val manifestUrl =
                if (!playBackOptions.streams.isEmpty()) {
                    playBackOptions.streams.dash.widevine
                } else {
                    playBackOptions.liveBroadcast.streams.dash.widevine.ifEmpty {
                        playBackOptions.video.streams.dash.widevine
                    }
                }

            // Same order as the manifest, but each level is tested by its own license string, so
            // the license may come from a different level than the manifest.
            val licenseUrl =
                playBackOptions.licenseWidevine.ifEmpty {
                    playBackOptions.liveBroadcast.licenseWidevine.ifEmpty {
                        playBackOptions.video.licenseWidevine
                    }
                }

            val episode = playBackOptions.episode
            // Trailer content replaces the episode's content when present, while episodeId,
            // season, positions and offsets below still come from the episode.
            val content =
                if (playBackOptions.trailer.isEmpty) {
                    playBackOptions.episode.content
                } else {
                    playBackOptions.trailer.content
                }
            // Follows the same trailer-over-episode choice as content, so title and duration
            // describe the same item.
            val duration =
                if(playBackOptions.trailer.isEmpty){
                    playBackOptions.episode.duration
                }else{
                    playBackOptions.trailer.duration
                }

            // licenseKey stays empty for streamed playback and is filled only for downloads. Any
            // live broadcast forces type TV whatever type the caller passed, and only the
            // broadcast status is copied.
            return PlayBackEntity(
                videoId = content.id,
                episodeId = episode.id,
                manifestUrl = manifestUrl,
                licenseUrl = licenseUrl,
                licenseKey = "",
                title = content.title,
                seasonNumber = episode.season.number,
                seasonId = episode.season.id,
                episodeNumber = episode.number,
                episodeTitle = episode.title.ifEmpty { content.title },
                type = if (playBackOptions.hasLiveBroadcast()) VideoType.TV else type,
                catalogueType = catalogType,
                position = episode.position,
                introStartPosition = episode.openingCreditsOffsetMillis,
                introEndPosition = episode.storyStartOffsetMillis,
                finalTitresStartPosition = episode.storyEndOffsetMillis,
                duration = duration,
                freezeFrame = episode.assets.freezeFrame,
                downloadLinks = playBackOptions.video.downloads.dash.widevine,
                isFromCache = false,
                rusSubtitles = episode.rusSubtitles,
                thumbUrl = playBackOptions.video.thumbUrl,
                playBackDownload = playBackOptions.download,
                rightsHolder = episode.rightsHolder.title,
                ageRestrictions = episode.ageRestrictions,
                liveBroadCast = LiveBroadCast(status = playBackOptions.liveBroadcast.status)
            )
        }

        // parentContentId becomes videoId and the item's own contentId becomes episodeId;
        // seasonId, thumbUrl, downloadLinks and playBackDownload keep their defaults.
        fun fromDownloadVideoItem(video: DownloadVideoItem) = PlayBackEntity(
            videoId = video.parentContentId,
            episodeId = video.contentId,
            manifestUrl = video.urlMpd,
            licenseUrl = video.license,
            licenseKey = video.licenseKey,
            title = video.title,
            seasonNumber = video.seasonNumber,
            episodeNumber = video.episodeNumber,
            episodeTitle = video.episodeTitle,
            type = video.type,
            catalogueType = if (video.type == VideoType.MOVIE || video.type == VideoType.TV_MOVIE) {
                // MOVIE and TV_MOVIE map to the movie catalogue; every other type, TV included,
                // maps to SERIES.
                CatalogueType.MOVIES
            } else {
                CatalogueType.SERIES
            },
            position = if (video.progressPercent > 97) {
                // Reached when progressPercent is above 97, so an almost finished item restarts
                // from the beginning, e.g. 98 gives 0 while exactly 97 keeps the saved position.
                0L
            } else {
                video.position
            },
            duration = video.duration.toDouble(),
            freezeFrame = video.freezeFrame,
            isFromCache = true,
            rusSubtitles = video.rusSubtitles,
            introEndPosition = video.storyStartOffset,
            introStartPosition = video.openingCreditsOffset,
            finalTitresStartPosition = video.storyEndOffset,
            ageRestrictions = AgeMarkData.Companion.valueOf(video.ageRestrictions),
            liveBroadCast = LiveBroadCast(status = LiveStatus.Record)
        )
    }
}
