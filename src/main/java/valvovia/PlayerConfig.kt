/*
 * Holds a player's settings as one mutable object: nullable fields start as null and the rest
 * start at fixed defaults. Instances come only from newInstance, and callers then set the fields
 * they need. Nothing in the class checks the values or links one field to another. Feedback groups
 * feedback options and limits, and PlaybackStatus gives the two states of status.
 */
package valvovia

import com.dorsaren.core.TeleportConfiguration
import ru.welsavia.channelone.tv1player.api.entries.InternetRestrictionConfig as ThumbnailInfo
import ru.welsavia.channelone.tv1player.api.mappers.SocdemConfigMapper as SocdemMapper
import ru.welsavia.channelone.tv1player.api.model.Socdem as SocdemData
import ru.welsavia.channelone.tv1player.api.model.SrcOrder as FormatPreferences
import ru.welsavia.channelone.tv1player.player.model.VideoType as StreamFormat
import ru.welsavia.channelone.tv1player.api.entries.AdvertStream
import ru.welsavia.channelone.tv1player.api.entries.MidrollSlotDurationBehaviour
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.entities.FeedbackOption

/**
 * With the constructor private, newInstance is the only way to create a config from outside the
 * class.
 */
class PlayerConfig private constructor() {
    /**
     * stream and advertStream hold objects from other packages and stay null until a caller
     * assigns them.
     */
    var stream: TeleportConfiguration? = null
    var startPositionMs: Long = 0
    var bufferSizeKb: Int? = null
    var isLive: Boolean = false
    var retryCount: Int? = null
    var channelName: String? = null
    var logoUrl: String? = null
    /**
     * The List<Any> fields are read-only, so changing one means assigning a whole new list.
     */
    var subtitles: List<Any>? = null
    var isMuted: Boolean = false
    var isAutoPlay: Boolean = false
    var isFullscreen: Boolean = false
    var initialVolume: Int = 0
    var userAgent: String? = null
    var isAdsEnabled: Boolean = false
    var isTrackingEnabled: Boolean = false
    var isDownloadable: Boolean = false
    var bitrateLimit: Int = 0
    var maxRetries: Int? = null
    var drmToken: String? = null
    var serverUrl: String? = null
    var apiKey: String? = null
    var appVersion: String? = null
    var timeoutSec: Int = 0
    var playlistItems: List<Any>? = null
    var pauseDelayMs: Int = 0
    var seekStepMs: Int = 0
    var feedbackConfig: Feedback? = null
    var retryDelayMs: Int = 0
    var width: Int = 0
    var height: Int = 0
    var sourceLabel: String? = null
    var chapters: List<Any>? = null
    var durationMs: Long = 0
    var manifestUrl: String? = null
    var trackingUrl: String? = null
    var tracking: Tracking? = null
    var isPreroll: Boolean = false
    var skipAfterSec: Int = 0
    var adCount: Int? = null
    var adTagUrl: String? = null
    var isHdr: Boolean = false
    var minBufferMs: Int? = null
    var isDvr: Boolean = false
    var maxBufferMs: Int? = null
    var isAnalyticsEnabled: Boolean = false
    /**
     * A new config reports IN_PROGRESS; COMPLETE is the only other value.
     */
    var status: PlaybackStatus = PlaybackStatus.IN_PROGRESS
    var placeholderText: String = ""
    var maxAttempts: Int = Int.MAX_VALUE
    var availableStreams: List<Any> = emptyList()
    var isRepeat: Boolean = true
    var isShuffle: Boolean = true
    var isAutoQuality: Boolean = true
    var supportedFormats: List<Any> = emptyList()
    var midrollIntervalSec: Int = 2
    var midrollDurationBehaviour: MidrollSlotDurationBehaviour = MidrollSlotDurationBehaviour.END_SLOT
    var adBreakLabel: String = ""
    var ads: List<Any> = emptyList()
    var retryLimit: Int = 5
    /**
     * A new config starts at Tier.THIRD for feedbackVariant; feedbackConfig stays null until set.
     */
    var feedbackVariant: Tier = Tier.THIRD
    var isLive2: Boolean = false
    var isBackgroundPlayback: Boolean = true
    var isPictureInPicture: Boolean = true
    var sessionId: String = ""
    var userId: String = ""
    var bufferDurationMs: Int = 0
    var liveEdgeMs: Long = Long.MAX_VALUE
    var qualityLevels: List<Any> = emptyList()
    var appName: String = ""
    var bufferAheadMs: Long = 300000
    var bufferBehindMs: Long = 10000
    var cacheKey: String = ""
    /**
     * Holds a SrcOrder, imported under the alias FormatPreferences, built from an empty first list
     * and the formats MPDP, MPD, HLS in that order; each instance builds its own.
     */
    var timeShift: FormatPreferences =
        FormatPreferences(emptyList(), listOf(StreamFormat.MPDP, StreamFormat.MPD, StreamFormat.HLS))
    var isCastEnabled: Boolean = false
    var deviceId: String? = null
    var isOffline: Boolean = false
    var isMidrollEnabled: Boolean = false
    var posterUrl: String? = null
    var quality: Int = 0
    var cdnHost: String? = null
    var token: String? = null
    var epgId: String = ""
    var title: String = ""
    var cues: List<Any> = emptyList()
    var markers: List<Any> = emptyList()
    var description: String = ""
    var language: String? = null
    var region: String? = null
    var priority: Int = 0
    var isAdaptive: Boolean = true
    var isCacheable: Boolean = true
    var isDvrEnabled: Boolean = true
    /**
     * The type is Socdem under the alias SocdemData, and each new config calls
     * SocdemMapper.toSocdem with null to get its starting value.
     */
    var retryPolicy: SocdemData = SocdemMapper.toSocdem(null)
    var connectTimeoutMs: Int = 10
    var readTimeoutMs: Int = 8000
    var writeTimeoutMs: Int = 8000
    var maxRedirects: Int = 3
    var maxPlaylistSize: Int = 20
    /**
     * loadControl starts at PlaylistType.Standard from this package.
     */
    var loadControl: PlaylistType = PlaylistType.Standard
    var maxConcurrentLoads: Int = 3
    var extraHeaders: List<Any> = emptyList()
    var minChunkSize: Int = 20
    var maxChunkSize: Int = 30
    /**
     * Holds an InternetRestrictionConfig, imported under the alias ThumbnailInfo, built from two
     * nulls and 600 for each new config.
     */
    var networkConfig: ThumbnailInfo = ThumbnailInfo(null, null, 600)
    var authToken: String? = null
    var minBitrate: Int? = null
    var maxBitrate: Int? = null
    var channelId: String? = null
    var advertStream: AdvertStream? = null

    /**
     * Groups the values stored in feedbackConfig; as a data class it compares and hashes by its
     * four fields.
     */
    data class Feedback(
        val feedbackOptions: List<FeedbackOption>,
        val feedbackTimeoutSec: Long,
        val feedbackToastLifetimeSec: Long,
        val feedbackTextMaxLength: Int
    )

    companion object {
        /** A config with every setting at its default. */
        fun newInstance(): PlayerConfig = PlayerConfig()
    }

    enum class PlaybackStatus {
        IN_PROGRESS,
        COMPLETE
    }
}
