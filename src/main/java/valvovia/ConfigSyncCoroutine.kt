/*
 * Applies a newly received remote config to a player controller and then restarts the work that
 * depends on it. It copies the config's values onto the controller's player configuration, falling
 * back to defaults for missing, zero or negative entries. It builds the stream feature config from
 * the teleport entry and resolves the feedback settings and the ad source order. It then
 * schedules, starts feature checking, sets frequency limits, starts or stops polling, runs
 * loadConfig on the IO dispatcher and starts a playback poller. Later steps read the configuration
 * back through getPlayerConfiguration, so every field write must come before prepareSchedule and
 * featureChecker.start.
 */
package valvovia

import java.util.concurrent.TimeUnit
import kotlin.collections.CollectionsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig
import ru.welsavia.channelone.tv1player.entities.FeedbackOption
import com.dorsaren.sdk.model.SegmentType

/**
 * Suspends only inside the withContext(Dispatchers.IO) step. The ad-position job is launched in
 * the receiver scope and the playback poller in controller.coroutineScope, so both can keep
 * running after this call returns. currentConfig is used only in the final event.
 */
suspend fun CoroutineScope.syncConfig(
    newConfig: RemoteConfig,
    controller: TvPlayerController,
    callbacks: AdCallbacks,
    currentConfig: RemoteConfig
) {
    val defaults = DefaultsHolder
    // Any previous ad-position job is cancelled before the new remoteConfigSync job is launched,
    // so the old loop is asked to stop before its replacement starts.
    if (newConfig.isForcedCappingEnabled()) {
        controller.adPositionJob?.cancel()
        controller.adPositionJob = null
        controller.adPositionJob = launch { controller.remoteConfigSync(newConfig, controller) }
    }

    val playerConfig = controller.getPlayerConfiguration()
    val sessionStorage = controller.sessionStorage

    // Falls back to the JVM http.agent property and then to an empty string, so placeholderText is
    // never null.
    playerConfig.placeholderText = newConfig.getUserAgent() ?: System.getProperty("http.agent") ?: ""
    playerConfig.isCastEnabled = newConfig.isAdSendCookies()
    playerConfig.deviceId = newConfig.getAdfoxGetIdUrl()
    playerConfig.availableStreams = newConfig.toOrbitConfigs()
    playerConfig.posterUrl = newConfig.getTitle()
    playerConfig.cdnHost = newConfig.getApiUrl()
    playerConfig.token = newConfig.getApiV2Url()
    // A null URL list becomes a new empty ArrayList rather than null.
    playerConfig.supportedFormats = newConfig.getApiUrls() ?: ArrayList()
    playerConfig.epgId = newConfig.getTvisServerUrl()

    // Written only when the config has a value, truncated by toInt; otherwise the previous
    // midrollIntervalSec stays.
    newConfig.getTvisDisplayAtMaxGapSec()?.let { playerConfig.midrollIntervalSec = it.toInt() }
    playerConfig.advertStream = newConfig.getAdvertStream()
    newConfig.getMidrollSlotDurationBehaviour()?.let { playerConfig.midrollDurationBehaviour = it }

    val teleport = newConfig.getTeleportConfigEntry()
    val stream = teleport?.getStream()
    // Without a teleport entry or its host list, the hosts come from DefaultsHolder.
    val streamHosts = teleport?.getStreamHosts() ?: defaults.defaultStreamHosts
    // Video and audio fall back to their defaults key by key, and the other three kinds fall back
    // to empty lists; with no segment types at all, the whole default map is used.
    val segmentTypes = teleport?.getSegmentTypes()?.let {
        mapOf(
            SegmentType.VIDEO to (it.getVideo() ?: defaults.defaultVideoTypes),
            SegmentType.AUDIO to (it.getAudio() ?: defaults.defaultAudioTypes),
            SegmentType.CAPTION to (it.getCaption() ?: emptyList()),
            SegmentType.MIXED to (it.getMixed() ?: emptyList()),
            SegmentType.OTHER to (it.getOther() ?: emptyList())
        )
    } ?: defaults.defaultSegmentTypes
    // The proxy template is resolved only when both a proxy URL and session storage exist;
    // otherwise useLegacyProxy is null.
    val useLegacyProxy = if (teleport?.getProxyUrl() != null && sessionStorage != null) {
        sessionStorage.resolveTemplate(teleport.getProxyUrl())
    } else {
        null
    }

    // The off, upload and download lists go through toSrcTypeList, or an empty AdRules is used
    // when there are no peering rules. The rules are then resolved against the session parameters,
    // or an empty map when there is no storage.
    val peeringRules = AdTrackFilter.resolve(
        teleport?.getPeeringRules()?.let {
            AdRules(
                defaults.toSrcTypeList(it.getOff()),
                defaults.toSrcTypeList(it.getUpload()),
                defaults.toSrcTypeList(it.getDownload())
            )
        } ?: AdRules(),
        sessionStorage?.getParameters() ?: emptyMap()
    )
    playerConfig.stream = FeatureConfig(stream, streamHosts, segmentTypes, useLegacyProxy, peeringRules)

    playerConfig.contentId = newConfig.getHlsSessionUrl()
    playerConfig.ads = newConfig.getHlsSessionUrls() ?: ArrayList()
    playerConfig.subtitles = newConfig.getApiSecureUrl() ?: ""
    playerConfig.quality = newConfig.getPauseRollDelayMs()
    playerConfig.isLive = newConfig.isUsingAdInjections()
    // Seconds to milliseconds, e.g. 5 becomes 5000.
    playerConfig.startPositionMs = TimeUnit.SECONDS.toMillis(newConfig.getMidRollOnStartTimeoutSec())

    // These three fields change only for live configs, and non-live syncs keep their earlier
    // values. A refresh period of 0 becomes 20000.
    if (playerConfig.isLive) {
        playerConfig.channelName = newConfig.getChannelName()
        playerConfig.feedbackVariant = newConfig.getFeedbackVariants() ?: ArrayList()
        playerConfig.initialVolume =
            if (newConfig.getScheduleRefreshPeriodMs() != 0) newConfig.getScheduleRefreshPeriodMs() else 20000
    }

    playerConfig.bufferDurationMs = newConfig.getMaxPrerollLengthSec()?.toInt() ?: 0
    playerConfig.retryLimit = newConfig.getEpgApiRequestRepeatMs()
    // A zero timeout falls back to 10000 here and to 15000 for width below; any other value,
    // negatives included, is kept as is.
    playerConfig.retryDelayMs =
        if (newConfig.getConnectTimeoutMs() != 0) newConfig.getConnectTimeoutMs() else 10000
    playerConfig.width =
        if (newConfig.getReadTimeoutMs() != 0) newConfig.getReadTimeoutMs() else 15000
    playerConfig.tracking = newConfig.getBufferForPlaybackMs()
    playerConfig.timeShift = newConfig.getCatchupPrerollTimeoutSec()
    playerConfig.logoUrl = newConfig.getMinBufferMs()
    playerConfig.markers = newConfig.getRestrictionsApiUrl()
    playerConfig.cues = newConfig.getMaxBufferMs()
    playerConfig.manifestUrl = newConfig.getMaxAdLengthSec()
    playerConfig.adSourcePollingConfig = newConfig.getAdSourcePollingConfig()
    playerConfig.cacheKey = newConfig.getCacheKey()
    playerConfig.isPreroll = newConfig.getMaxCatchupPrerollLengthSec()
    playerConfig.adCount = newConfig.getMaxCreativeOverdoCount()
    playerConfig.adTagUrl = newConfig.getLimitDays()
    playerConfig.isAdaptive = newConfig.getAdaptive()
    playerConfig.isCacheable = newConfig.getCacheable()
    playerConfig.isHdr = newConfig.getHdr()
    playerConfig.region = newConfig.getTimeZoneApiUrl()
    playerConfig.language = newConfig.getDefaultTimezone()
    playerConfig.playlistItems = newConfig.getPlaylistItems()
    playerConfig.companion = newConfig.getCatchupPrerollIntervalSec()
    playerConfig.priority = newConfig.getAdsPriority()
    playerConfig.retryCount = newConfig.getRetryCount()
    playerConfig.isMidrollEnabled = newConfig.getAdLoadingTimeoutSec()
    playerConfig.isSkippable = newConfig.getMasterEpgIdString()
    playerConfig.skipAfterSec = newConfig.getForcedCappingMaxBitrateKbps()
    playerConfig.isAutoPlay = newConfig.getAutoPlay()
    playerConfig.isFullscreen = newConfig.getAestheteCappingMaxBitrateKbps()
    playerConfig.isBackgroundPlayback = newConfig.getBackgroundPlayback()
    playerConfig.userId = newConfig.getUserId()
    playerConfig.bufferAheadMs = newConfig.getEpgRefreshRepeatMs()
    // Only 1 and 2 map directly; 0, 3 or any other value gives THIRD.
    playerConfig.tier =
        when (newConfig.getTier()) {
            1 -> Tier.FIRST
            2 -> Tier.SECOND
            else -> Tier.THIRD
        }
    playerConfig.isForcedCapping = newConfig.isForcedCappingEnabled()
    playerConfig.isPausedSupported = newConfig.isAbilityToChangeTargetRegionInPartnerApp()
    playerConfig.regionOverride = newConfig.getRegionOverride()
    playerConfig.adsMode = newConfig.getAdsMode()
    // A null flag keeps the existing isAutoCapping value.
    playerConfig.isAutoCapping = newConfig.isAutoCappingEnabled() ?: playerConfig.isAutoCapping
    playerConfig.isDrmEnabled = newConfig.getAutoCappingEnabled()
    playerConfig.drmConfig = newConfig.getDrmConfig()
    playerConfig.isTimeshift = newConfig.getCafSender()
    playerConfig.socdem = SocdemMapper.map(newConfig.getSocdem())
    // Non-positive counts become 10, e.g. 0 or -1 give 10 while 4 stays 4; maxConcurrentLoads
    // below does the same with 3.
    playerConfig.maxDeviceCount = if (newConfig.getMaxDeviceCount() > 0) newConfig.getMaxDeviceCount() else 10
    playerConfig.retryPolicy = newConfig.getNumberOfRetries()
    playerConfig.maxAttempts = newConfig.getMaxAttempts()
    playerConfig.isSeekable = newConfig.getCatchupStartOffset()
    // A positive length in seconds becomes milliseconds, e.g. 30 gives 30000; null or a
    // non-positive value gives Long.MAX_VALUE.
    playerConfig.bitrateLimit =
        if (newConfig.getLiveTimelineLengthSec() != null && newConfig.getLiveTimelineLengthSec() > 0L) {
            newConfig.getLiveTimelineLengthSec() * 1000L
        } else {
            Long.MAX_VALUE
        }
    // A zero or negative bitrate becomes null.
    playerConfig.maxBitrate = newConfig.getMaxBitrate()?.takeIf { it > 0 }
    playerConfig.loadRetryPolicy = newConfig.getLoadRetryPolicy()
    playerConfig.maxConcurrentLoads = if (newConfig.getMaxConcurrentLoads() > 0) newConfig.getMaxConcurrentLoads() else 3
    playerConfig.loadControlPolicy = newConfig.getLoadControlPolicy()

    // Each timeout is copied only when the video player model exists; otherwise the old values
    // stay.
    newConfig.getVideoPlayerConfigurationModel()?.let { videoPlayerConf ->
        playerConfig.connectTimeoutMs = videoPlayerConf.getConnectTimeoutMs()
    }
    newConfig.getVideoPlayerConfigurationModel()?.let { videoPlayerConf ->
        playerConfig.readTimeoutMs = videoPlayerConf.getReadTimeoutMs()
    }

    // Zero or negative redirect counts leave maxRedirects unchanged, while maxPlaylistSize accepts
    // zero and ignores only negatives.
    if (newConfig.getMaxRedirects() > 0) {
        playerConfig.maxRedirects = newConfig.getMaxRedirects()
    }
    if (newConfig.getMaxPlaylistSize() >= 0) {
        playerConfig.maxPlaylistSize = newConfig.getMaxPlaylistSize()
    }

    playerConfig.bufferSizeKb = newConfig.getPlaybackInfo()
    playerConfig.loadControl = newConfig.getRetryLimit()

    val type = newConfig.getEpgType()
    // Matching ignores case, so "MAIN" gives MainType, and any unknown string gives EpgType just
    // as "epg" does.
    playerConfig.playlistType = when {
        type.lowercase() == "epg" -> PlaylistTypes.EpgType
        type.lowercase() == "main" -> PlaylistTypes.MainType
        else -> PlaylistTypes.EpgType
    }

    playerConfig.authToken = newConfig.getAuthToken()
    playerConfig.durationMs = newConfig.getDurationMs()
    // A missing, zero or negative feedback timeout gives 20, while 45 stays 45.
    playerConfig.maxWidth = newConfig.getFeedbackTimeoutSec()?.toInt()?.takeIf { it > 0 } ?: 20

    // Null flags become false; without catchup settings both fields keep their old values.
    newConfig.getCatchupSettings()?.let { settings ->
        playerConfig.isDvrEnabled = settings.getDvrEnabled() ?: false
        playerConfig.isVodEnabled = settings.getVodEnabled() ?: false
    }

    // Options missing an id or text are dropped, and a null or emptied list falls back to
    // FeedbackData.DEFAULT_OPTIONS. A negative limit or timeout becomes 180 or 3 seconds, while 0
    // is kept.
    if (newConfig.getFeedback() != null && newConfig.getFeedback().isEnabled()) {
        val feedbackOptions = newConfig.getFeedback().getOptions()
            ?.mapNotNull { op ->
                val name = op.getId()
                val value = op.getText()
                if (name != null && value != null) {
                    FeedbackOption(name, value)
                } else null
            }
            ?.takeIf { it.isNotEmpty() }
            ?: FeedbackData.DEFAULT_OPTIONS

        val limitSec = if (newConfig.getFeedback().getLimitSec() >= 0) newConfig.getFeedback().getLimitSec() else 180L
        val timeoutSec = if (newConfig.getFeedback().getTimeoutSec() >= 0) newConfig.getFeedback().getTimeoutSec() else 3L

        playerConfig.feedbackConfig = PlayerConfig.FeedbackConfig(
            feedbackOptions,
            limitSec,
            timeoutSec,
            newConfig.getFeedback().getThreshold()
        )
    }

    // serverUrl is written only alongside a non-null feedback URL, so the two fields change
    // together.
    newConfig.getFeedbackUrl()?.let {
        playerConfig.feedbackUrl = it
        playerConfig.serverUrl = newConfig.getFeedbackText()
    }

    val orderResolver = AdSrcOrderResolver(ConfigStore)
    var adSrcOrder = newConfig.getAdSourceOrder()
    val orderRules = newConfig.getAdSrcOrderRules()
    // Rules are tried in list order and the first match wins. For example, a condition map
    // {region: "msk"} matches a stored region "MSK". An entry with a null key or value fails its
    // map, and a rule whose conditions list is null or empty never matches because any on an empty
    // list is false.
    if (!orderRules.isNullOrEmpty()) {
        val params = orderResolver.storage.getParameters()
        // A rule applies when one of its condition maps is empty or all of its entries match the stored parameters
        val matchedRule = orderRules.firstOrNull { rule ->
            (rule.getConditions() ?: emptyList()).any { conditions ->
                val entries = conditions ?: emptyMap()
                entries.isEmpty() || entries.all { (key, value) ->
                    key != null && value != null && params[key].equals(value, ignoreCase = true)
                }
            }
        }
        // A matching rule that carries an order replaces the order from getAdSourceOrder();
        // otherwise adSrcOrder keeps that value.
        matchedRule?.getOrder()?.let { adSrcOrder = CollectionsKt.M(it) }
    }
    playerConfig.sourceOrder = adSrcOrder

    controller.seekOffset = newConfig.getStreamsApiDvrUrl().toString()
    // Updated only when a feedback config exists, and this function does not clear one set by an
    // earlier sync; e.g. 180 s gives 180000 ms.
    controller.getPlayerConfiguration().feedbackConfig?.let { feedbackConfig ->
        controller.feedbackLimitMs = feedbackConfig.limitSec * 1000L
    }
    controller.apiLevelThreshold = newConfig.getDefaultAdSrcOrder()

    // Marked COMPLETE before prepareSchedule and featureChecker.start read the configuration.
    controller.getPlayerConfiguration().status = PlayerConfig.PlaybackStatus.COMPLETE
    // This call receives the userFrequencyManager left from before; the second call below repeats
    // it after frequencyProvider has supplied a new manager.
    controller.prepareSchedule(callbacks.value, controller.getPlayerConfiguration(), controller.userFrequencyManager)

    controller.featureChecker.start(controller.featureListener, controller.getPlayerConfiguration())

    controller.frequencyProvider.obtain(
        newConfig.getUserFrequencyLimit(),
        newConfig.getUserFrequencyLimitType(),
        newConfig.getUserFrequencyDays(),
        newConfig.getUserFrequencyCount()
    ).also { params ->
        controller.userFrequencyManager = params
    }

    controller.prepareSchedule(callbacks.value, controller.getPlayerConfiguration(), controller.userFrequencyManager)

    val pollingConfig = controller.getPlayerConfiguration().adSourcePollingConfig
    // Polling starts only when both the URL and the token are non-blank; otherwise polling is
    // stopped.
    if (!pollingConfig.url.isNullOrBlank() && !pollingConfig.token.isNullOrBlank()) {
        val someFactory = ChunkLoaderFactory(controller, 1)
        controller.adSourcePoller.startPolling(pollingConfig, someFactory)
    } else {
        controller.adSourcePoller.stopPolling()
    }

    // The function suspends until loadConfig returns on the IO dispatcher, so the poller restart
    // and the event below come after it.
    withContext(Dispatchers.IO) {
        loadConfig(controller)
    }
    // retryCount truncated to Int becomes the poller interval, and the old playback poller is
    // cancelled first. A null retryCount leaves any existing job running.
    controller.getPlayerConfiguration().retryCount?.toInt()?.let { interval ->
        controller.liveOffsetJob?.cancel()
        controller.liveOffsetJob = null
        controller.liveOffsetJob = controller.coroutineScope.launch { valvovia.PlaybackPoller(controller, interval) }
    }

    // ConfigStore gets the frequency manager only when it is non-null.
    controller.userFrequencyManager?.let { freqRules ->
        ConfigStore.frequencyManager = freqRules
    }

    // Observers of configEvents receive currentConfig, not newConfig.
    controller.configEvents.value = ConfigUpdateEvent(currentConfig)
}
