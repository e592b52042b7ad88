/*
 * Holds player settings as mutable properties with defaults and no logic of its own: other code
 * assigns them, and the player, ad and orbit code reads them. Nothing here validates values or
 * keeps fields consistent with each other.
 */
package ru.welsavia.channelone.tv1player.player

import android.graphics.Color
import ru.welsavia.channelone.tv1player.R

import ru.welsavia.channelone.tv1player.ad.AdsPriority
import ru.welsavia.channelone.tv1player.api.entries.AdvertStream
import ru.welsavia.channelone.tv1player.api.entries.MidrollSlotDurationBehaviour
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig
import ru.welsavia.channelone.tv1player.player.model.AdQuartile
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.VideoType

class PlayerConfiguration {

    /**
     * The empty companion gives extension functions a PlayerConfiguration.Companion receiver to
     * attach to, and it holds no members itself.
     */
    companion object {}

    /**
     * Neither lateinit list has a default, so reading one before it is assigned throws
     * UninitializedPropertyAccessException, while the other lists start empty instead.
     */
    lateinit var fallbackUrls: List<String>
    lateinit var extraStrings: List<String>
    var chunkSize: Int = 0
    var path: String? = null
    var bufferSize: Int = 0
    /**
     * retryCount starts at 0 and retryLimit at 2, and nothing here stops the count from passing
     * the limit.
     */
    var retryCount: Int = 0
    var retryLimit: Int = 2
    /**
     * Null startVolume and maxVolume mean unset, whereas volume is a plain Int defaulting to 0, so
     * it cannot tell unset from silent.
     */
    var startVolume: Int? = null
    var maxVolume: Int? = null
    var startBitrate: Int = 0
    var minBitrate: Int = 0
    var maxBitrate: Int = 0
    var debug: Boolean = false
    var seekPosition: Long = 0L
    var seekOffset: Int? = null
    var timeShift: Long = 0
    var wasStarted: Boolean = true
    var height: Int = 0
    var width: Int = 0
    var postrollUrls: List<String> = emptyList()
    var midrollUrls: List<String> = emptyList()
    var prerollUrls: List<String> = emptyList()
    var muted: Boolean = false
    var volume: Int = 0
    var proxyHost: String = ""
    var quality: String? = null
    var fullscreen: Boolean = false
    var contentUrl: String? = null
    var adTag: String? = null
    var assetId: String = ""
    var channelName: String? = null
    var token: String? = null
    var authToken: String = ""
    var userAgent: String? = null
    var deviceId: String? = null
    var preload: Boolean = false
    var deviceModel: String = ""
    var region: String? = null
    var adPlacement: String = ""
    var autoPlay: Boolean = false
    var adUrl: String = ""
    var title: String? = null
    var subtitle: String? = null
    var loopEnabled: Boolean = false

    var adsEnabled: Boolean = false
    var advertStream: AdvertStream? = null
    var blockedUrls: List<String> = emptyList()
    var excludedIds: List<String> = emptyList()
    var allowedIds: List<String> = emptyList()
    /**
     * adQuartile defaults to THIRD, skipping is allowed and midrolls use END_SLOT unless
     * reassigned.
     */
    var adQuartile: AdQuartile = AdQuartile.THIRD
    var skipAdsAllowed: Boolean = true
    var midrollDurationBehaviour: MidrollSlotDurationBehaviour = MidrollSlotDurationBehaviour.END_SLOT
    var live: Boolean = false

    var streamId: String? = null
    var teleportConfig: TeleportConfig? = null
    /**
     * useP2p defaults to false while the separate p2pEnabled flag below defaults to true, and the
     * two are independent fields.
     */
    var useP2p: Boolean = false
    var configUrl: String = ""
    /**
     * Starts as IN_PROGRESS, and nothing in this class moves it to COMPLETE, so whoever fills the
     * configuration must set it.
     */
    var state: ConfigurationState = ConfigurationState.IN_PROGRESS
    var version: String = ""
    var orbits: List<Orbit> = emptyList()

    var tracking: Tracking? = null

    /**
     * 300000 ms is five minutes of buffer, and the 10000 ms seek step is ten seconds.
     */
    var bufferDurationMs: Long = 300000L
    var seekStepMs: Long = 10000L
    var restartEnabled: Boolean = true
    var showControls: Boolean = false

    var p2pEnabled: Boolean = true
    var autoStart: Boolean = true
    var autoRestart: Boolean = true

    var analyticsEnabled: Boolean = true
    var trackingEnabled: Boolean = true

    var language: String? = null

    var cacheSize: Int = 0

    var videoTypes: List<VideoType> = emptyList()

    var sessionId: String? = null

    var connectionTimeout: Int = Int.MAX_VALUE

    // Screen options the player fragment reads. The view model fills them from the fragment's
    // arguments, and the last two from the remote config's catch-up settings.
    var isTv: Boolean = false
    var resLiveStreamControls: Int = R.layout.layout_live_stream_controls
    var backgroundColor: Int = Color.BLACK
    var isLogoVisible: Boolean = true
    var isProgressBarVisible: Boolean = true
    var isPlayingInBackground: Boolean = false
    var isProgramTitleVisible: Boolean = true
    var isEnabledRequestFocus: Boolean = true
    var isProgramAvailable: Boolean = false
    var isTimeShiftEnabled: Boolean = false

    // Ad settings read by PlayerAdManagerImpl. The defaults are the remote config's defaults for
    // the same keys (prerolls_interval_sec, preload_midroll_interval_sec, ad_prerolls_timeout_sec,
    // catchup_preroll_interval_sec, catchup_preroll_timeout_sec, ads_priority, ...).
    var prerollInterval: Int = 0
    var catchupPrerollInterval: Int = 0
    /**
     * Null max durations mean no limit is set, while the load timeouts always have a value: 5
     * seconds for regular prerolls and 3 for catch-up.
     */
    var prerollMaxDurationSec: Int? = null
    var prerollLoadTimeoutSec: Int = 5
    var catchupPrerollMaxDurationSec: Int? = null
    var catchupPrerollLoadTimeoutSec: Int = 3
    var midrollPreloadOffsetSec: Int = 3
    /**
     * Internal, so only this module can read or assign it, unlike the public fields around it.
     */
    internal var adsPriority: AdsPriority = AdsPriority.MAIN
    var allowedAdvertDomains: List<String> = emptyList()
    var advertisingId: String? = null
    var useMinSkippableTime: Boolean = false
    /**
     * An Int? rather than a Boolean, so null is a third state besides any numeric value.
     */
    var defaultMuted: Int? = null
    var nskUserAgent: String? = null
    var referrerCode: String? = null
    var contentPlayheadTime: Long = 0L
    var lowQualityFallback: Boolean = false
    var livestreamConnectionTimeoutSec: Int = 0

    // Orbit and API settings read by OrbitInfoProvider: how the viewer's orbit is found (the
    // timezone API url, or a timezone name matched against the orbits' timezones) and the
    // configuration-wide urls used when no orbit matches.
    var useTimezoneName: Boolean = false
    var timezoneId: String? = null
    var timezoneName: String? = null
    var defaultTimezone: String? = null
    var streamsApiUrl: String? = null
    var streamsApiV2Url: String? = null
    var streamsApiDvrUrl: String? = null
    var apiUrls: List<String> = emptyList()
    var apiHlsUrl: String? = null
    var apiHlsUrls: List<String> = emptyList()
    var epgUrl: String? = null
    var adInjectionsScheduleUrl: String? = null
    var dvrAdInjectionsUrl: String? = null
    var adRestrictionsApiUrl: String? = null
    /**
     * Nullable, unlike the other lists here that default to empty, so readers must handle both
     * null and an empty list.
     */
    var adSkipButtonDisabledPositions: List<AdType>? = null

    enum class ConfigurationState {
        IN_PROGRESS,
        COMPLETE
    }

}
