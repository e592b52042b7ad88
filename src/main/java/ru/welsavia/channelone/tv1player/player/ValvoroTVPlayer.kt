/*
 * Holds the shared state and behaviour of a TV player built on VideoPlayer. It wires the player's
 * state, buffering and subtitle callbacks into the statistic tracker's timer and mustache values
 * and into the video panel. It prepares the main stream with panel callbacks that drive heartbeat,
 * pause-roll, error and first-play tracking. Subclasses supply onPlayerStop, onPlayerReleased and
 * restartPlayback. Coroutines run on the main dispatcher under a supervisor job that release
 * cancels. applyQualityRules turns the chosen Quality and the player's quality rules into track
 * selector parameters.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.Context
import android.view.View

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView

import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import ru.welsavia.channelone.tv1player.ad.AdBracketsResolver
import ru.welsavia.channelone.tv1player.ad.AdMustacheResolver
import ru.welsavia.channelone.tv1player.api.entries.AdInjection
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.TrackIndex
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.tracker.internal.HeartbeatTracker
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheContainer
import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.valvoro.models.ErrorTracking
import ru.valvoro.tvis.TvisSDK

/**
 * Base class of TV player.
 * After player released, it can't be reused.
 */
abstract class ValvoroTVPlayer(
    context: Context,

    val mVideoPanel: VideoPanel,
    val mUserAgent: String,
    tunnelingEnabled: Boolean,
    val videoContainer: StyledPlayerView,
    val completionCallbacksListener: CompletionCallbacks,
    var bufferingPlayerListener: BufferingPlayerListener.Empty,
    var firstPlayOrAd: Boolean,
    var firstPlay: Boolean,
    var skipPauseOnResume: Boolean,
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val preloadMidrollIntervalSec: Int

) : ValvoroTvPlayerApi,
    RestrictionsListener,
    ValvoroTvPlayerLifecycleBehaviour,
    AdPlayer,
    CoroutineScope {

    //TODO make singleton?
    val mVideoPlayer: VideoPlayer = VideoPlayer(context, mUserAgent, tunnelingEnabled).apply {
        // Sends state changes to the Chromecast listener, the external listener and the timer;
        // unlike ModernStateChangedListener it applies no quality rules.
        onStateChangedListener = VideoPlayer.OnStateChangedListener { state, contentType ->
            onChromeCastStateChangedListener.onStateChanged(state)
            this@ValvoroTVPlayer.stateChangedListener.onStateChanged(state, contentType)
            updateTimerState(state, contentType)
        }
        // The timer changes only while main content is STARTED: entering buffering counts one more
        // buffering and leaving it restores timer.lastState. The loading indicator follows
        // buffering in every state.
        onBufferingChangedListener = VideoPlayer.OnBufferingChangedListener { isBuffering ->
            if (this@ValvoroTVPlayer.mVideoPlayer.state == VideoPlayer.State.STARTED && this.contentType == VideoPlayer.ContentType.MAIN) {
                statisticTracker?.timeCountsResolver?.let { timer ->
                    if (isBuffering) {
                        timer.setState(TimerState.BUFFERING).also {
                            timer.bufferingCount.incrementAndGet()
                        }
                    } else {
                        timer.setState(timer.lastState)
                    }
                }

            }
            if (isBuffering) {
                mVideoPanel.showLoading()
            } else {
                mVideoPanel.hideLoading()
            }
        }
        onSubtitlesChangeListener = VideoPlayer.OnSubtitlesChangeListener { value ->
            statisticTracker?.mustacheResolver?.values?.put(Mustache.IS_SUBTITLES_ENABLED, if (value) SUBTITLES_VALUE_ENABLED else SUBTITLES_VALUE_DISABLED)
        }
    }
    /**
     * Shares mVideoPanel and mVideoPlayer; hideMainContent and showMainContent reach both through
     * this presenter.
     */
    val videoPanelPresenter = VideoPanelPresenter(mVideoPanel, mVideoPlayer)

    val supervisorJob = SupervisorJob()
    /**
     * Main dispatcher plus supervisorJob, so a failing child does not cancel its siblings, while
     * cancelling the context in release ends all of them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob
    var stopped = false
    /**
     * Volatile, so reads see the latest write from any thread.
     */
    @Volatile
    var paused = false
    var hasError: Boolean = false

    var pauseTimestamp = 0L
    var lastErrorTimestamp = 0L
    var contentStartTimeMs = 0L
    var lastMidrollBroadcastTimestampMs = 0L
    val qualityChangeListener = VideoPlayer.OnQualityChangeListener.Empty
    var lastMidrollTimeMs = -1L
    /**
     * Starts at -1, so the metadata listener's check lastAdSlotEndTimestamp >= progressMs does not
     * block any positive progress at first.
     */
    var lastAdSlotEndTimestamp = -1L
    var restrictionsResolver: RestrictionsResolver? = null
    var lastException: Exception? = null
    /**
     * Используется для того чтобы не дублировать запросы для поулчения рекламы на миролы и миды
     */

    var advertJob: Job? = null

    /**
     * Replaced on each updateAdSchedule poll and scanned by MetadataChangeListener when picking a
     * midroll.
     */
    var adInjections: List<AdInjection> = ArrayList()
    var isFirstStart = true
    /**
     * These hold the last schedule values seen, so updateAdSchedule acts only when a new poll
     * differs from them.
     */
    var isLinearAdvertisementAllowed = true
    var injectionsEnabled = true

    /**
     * Listener for the chromecast state
     */
    var onChromeCastStateChangedListener: OnChromeCastStateChangedListener = object : OnChromeCastStateChangedListener {
        override fun onStateChanged(state: VideoPlayer.State) {}
    }

    var stateChangedListener: VideoPlayer.OnStateChangedListener = VideoPlayer.OnStateChangedListener.Empty

    var heartbeatTracker: HeartbeatTracker? = null
    var statisticTracker: ValvoroStatisticTracker? = null

    /**
     * Returns null at once when no statistic tracker is set; otherwise waits through the tracker's
     * awaitValue with the given getter.
     */
    suspend fun awaitTrackerValue(getter: (ValvoroStatisticTracker) -> Long?): Long? {
        return statisticTracker?.awaitValue(getter)
    }

    lateinit var playerDataSource: PlayerDataSource

    var tvisSdk: TvisSDK? = null

    var epgProvider: EpgProvider? = null
    lateinit var adMustacheResolver: AdMustacheResolver
    lateinit var adBracketResolver: AdBracketsResolver
    var quality: Quality = Quality.Auto

    /**
     * Branches are tried in order, so PREPARING or PREPARED wins over any content type, ADVERT
     * wins over PAUSED and PAUSED wins over RESTRICTION; e.g. PAUSED during ADVERT gives AD.
     * GEO_BLOCKED counts as main content, and any other case, such as STOPPED on main content,
     * stops the timer.
     */
    fun updateTimerState(state: VideoPlayer.State, contentType: VideoPlayer.ContentType) {
        statisticTracker?.timeCountsResolver?.let { timer ->
            val isInitState = (state == VideoPlayer.State.PREPARED || state == VideoPlayer.State.PREPARING)

            if (firstPlayOrAd && isInitState) {
                timer.setState(TimerState.INIT_BEFORE_STREAM_START)
            } else if (isInitState) {
                timer.setState(TimerState.INIT_BEFORE_STREAM_START)
            } else if (contentType == VideoPlayer.ContentType.ADVERT) {
                timer.setState(TimerState.AD)
            } else if (state == VideoPlayer.State.PAUSED) {
                timer.setState(TimerState.PAUSED)
            } else if (contentType == VideoPlayer.ContentType.RESTRICTION) {
                timer.setState(TimerState.BLACKOUT)
            } else if (contentType == VideoPlayer.ContentType.GEO_BLOCKED) {
                timer.setState(TimerState.MAIN_CONTENT)
            } else if (state == VideoPlayer.State.STARTED) {
                timer.setState(TimerState.MAIN_CONTENT)
            } else {
                timer.stop()
            }
        }

    }

    abstract fun onPlayerStop()

    // Hides the main video surface and controls and mutes the sound
    fun hideMainContent(forceStopPlayback: Boolean) {
        videoContainer.videoSurfaceView?.visibility = View.INVISIBLE
        val panel = videoPanelPresenter.videoPanel
        panel.hide()
        panel.disable()
        val player = videoPanelPresenter.videoPlayer
        // Saves the volume only when it is not already 0, so a second hide does not overwrite the
        // saved level with 0; a missing exoPlayer saves 1 and still mutes.
        if (player.exoPlayer?.volume != 0f) {
            player.savedVolume = player.exoPlayer?.volume ?: 1f
            player.setVolume(0f)
        }
        completionCallbacksListener.onMainContentHidden(forceStopPlayback)
    }

    // Shows the main video surface and controls again and restores the saved volume
    fun showMainContent() {
        videoContainer.videoSurfaceView?.visibility = View.VISIBLE
        val panel = videoPanelPresenter.videoPanel
        panel.enable()
        panel.show()
        val player = videoPanelPresenter.videoPlayer
        when (player.state) {
            // Buffering shows the loading indicator in place of the playing or paused panel state.
            VideoPlayer.State.STARTED -> if (player.isBuffering) panel.showLoading() else panel.setPlayingState()
            VideoPlayer.State.PAUSED -> if (player.isBuffering) panel.showLoading() else panel.setPausedState()
            VideoPlayer.State.STOPPED -> panel.setStoppedState()
            else -> {}
        }
        videoPanelPresenter.hideControlsDelayed(3000L)
        // Restores savedVolume only if still muted, matching what hideMainContent saved.
        if (player.exoPlayer?.volume == 0f) {
            player.setVolume(player.savedVolume)
        }
        completionCallbacksListener.onMainContentShown()
    }

    fun isAdsAllowedFromEpg(): Boolean {
        // With no EPG provider or current program, the answer comes from
        // Program.empty().isAdsAllowed.
        val currentProgram = epgProvider?.currentProgram ?: Program.empty()
        return currentProgram.isAdsAllowed
    }

    fun showMainVideo(withContentResment: Boolean, withAutoplay: Boolean) {
        // Does nothing when the container's context is null.
        val context = videoContainer.context ?: return
        Loggi.d(TAG, "show main video")
        completionCallbacksListener.onShowMainVideo()

        // On resume these inline callbacks may restart playback for a pause roll, where
        // VideoPanelCallbacksImpl only restarts the heartbeat.
        videoPanelPresenter.setup(
            playerDataSource.layoutOptions,
            withContentResment,
            object : VideoPanelPresenter.Callbacks {
                override fun onBufferingStart() {}

                override fun onBufferingEnd() {}

                override fun onPositionChanged(contentPositionMs: Long) {
                    completionCallbacksListener.onPositionChanged(contentPositionMs)
                }

                override fun onQualityClicked() {
                    completionCallbacksListener.onQualityClicked()
                }

                override fun onFirstFrameRendered() {
                    trackFirstPlayOrAd()
                    trackFirstPlay()
                }

                override fun onResume() {
                    completionCallbacksListener.onResumed()

                    // Pause is called on HeartbeatTracker itself and reset on this instance.
                    heartbeatTracker?.let {
                        HeartbeatTracker.pause()
                        it.reset()
                    }

                    statisticTracker?.trackResume()

                    // A pause roll is due only if a pause was recorded, the timeout is non-zero
                    // and has passed; e.g. pausing at 100_000 with a 30_000 timeout allows it from
                    // 130_000 on.
                    val isPayRollTimeReady = pauseTimestamp > 0L && playerDataSource.pauseRollTimeoutMs != 0 &&
                        System.currentTimeMillis() - pauseTimestamp >= playerDataSource.pauseRollTimeoutMs
                    //если пейролы не пришли отдельным запросом и их нет в эпг, значит и проиграть не с чем
                    val allowPlayPauseroll =
                        playerDataSource.pauseRolls.isNotEmpty() || (epgProvider?.adPositions?.count { it?.type == "pauseroll" } ?: 0) > 0

                    if (isPayRollTimeReady && allowPlayPauseroll && isAdsAllowedFromEpg()) {
                        // Clearing pauseTimestamp keeps the next resume from restarting again
                        // until a new pause is recorded.
                        pauseTimestamp = 0L
                        restartPlayback()
                    } else {
                        // Otherwise the main stream is prepared again with content resume on and
                        // autoplay off.
                        showMainVideo(true, false)
                    }
                }

                override fun onSettingsClicked() {
                    completionCallbacksListener.onSettingsClicked()
                }

                override fun onPause() {
                    completionCallbacksListener.onPaused()

                    heartbeatTracker?.let {
                        HeartbeatTracker.pause()
                        it.reset()
                    }

                    statisticTracker?.trackPause()

                    trackContentEnd()
                    // Read by onResume to decide whether a pause roll is due.
                    pauseTimestamp = System.currentTimeMillis()
                }

                override fun onComplete() {
                    trackContentEnd()

                    // The heartbeat session ends only when the player is STARTED or showing
                    // restriction or geo-block content.
                    if (isVideoPlayingOrBlocked()) {
                        // finish session
                        if (heartbeatTracker != null) {
                            HeartbeatTracker.stop()
                        }
                    }

                    completionCallbacksListener.onPlaybackCompleted()
                }

                override fun onPrepared() {
                    // A player paused before it was prepared goes straight to PAUSED unless
                    // skipPauseOnResume or background play is set; otherwise the heartbeat
                    // restarts.
                    if (paused && !skipPauseOnResume && !playerDataSource.playInBackground) {
                        mVideoPlayer.updateState(VideoPlayer.State.PAUSED, mVideoPlayer.contentType)
                    } else {
                        resetHeartbeat()
                    }

                    // Both trackers clear their one-shot flags, so calling them here and from
                    // onFirstFrameRendered sends each event at most once per player.
                    trackFirstPlayOrAd()
                    trackFirstPlay()
                }

                override fun onFullscreenClicked() {
                    completionCallbacksListener.onFullscreenClicked()
                }

                override fun onError(ex: Exception) {
                    statisticTracker?.run {
                        // Sends stream_fail with time counts and error details, combining the
                        // getEventsInfo() and config.events entries.
                        val eventData: MustacheContainer = ValvoroStatisticTracker.createEventData("stream_fail")
                        eventData.addTimeCounts(timeCountsResolver)
                        eventData.addError(ex)
                        eventData.addErrorCode(ex)
                        trackEvents(getEventsInfo().streamFail + config.events.streamFail, eventData)
                    }

                    lastException = ex

                    completionCallbacksListener.onPlaybackError()

                    // Content end and heartbeat stop run only when the error comes while not
                    // STARTED, and then isVideoPlayingOrBlocked passes only for restriction or
                    // geo-block content.
                    if (mVideoPlayer.state != VideoPlayer.State.STARTED) {
                        trackContentEnd()

                        if (isVideoPlayingOrBlocked()) {
                            if (heartbeatTracker != null) {
                                HeartbeatTracker.stop()
                            }
                        }
                    }

                    val nowTimeMs = System.currentTimeMillis()

                    // Moves only after more than 10 s since the stored time, so in a burst of
                    // errors it keeps the first one's time; e.g. errors at 0, 4_000 and 12_000
                    // store 0 and then 12_000.
                    if (nowTimeMs - lastErrorTimestamp > 10_000) {
                        lastErrorTimestamp = nowTimeMs
                    }
                }

                override fun onMuteChanged(mute: Boolean) {
                    completionCallbacksListener.onMuteChanged(mute)
                }

            })

        // Preparation failures are logged and not rethrown, leaving the panel already set up.
        try {
            mVideoPlayer.prepare(
                context, withAutoplay, playerDataSource.streamEntry, playerDataSource.drmInfo, playerDataSource.mediaMetadata,
                VideoPlayer.ContentType.MAIN, minBufferMs, maxBufferMs, playerDataSource.playerOptions
            )
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
        }
    }

    fun resetHeartbeat() {
        heartbeatTracker?.reset()
        heartbeatTracker?.start()
    }

    /**
     * Shuts down in this order: timer, restrictions and trackers are stopped and cleared, then the
     * video player is set STOPPED and released with the panel, then onPlayerStop runs, listeners
     * are reset, TVIS and coroutines are cancelled, and onPlayerReleased runs last.
     */
    fun release() {
        statisticTracker?.run {
            timeCountsResolver.stop()
        }
        restrictionsResolver?.release()
        restrictionsResolver = null
        if (heartbeatTracker != null) {
            HeartbeatTracker.pause()
        }
        if (heartbeatTracker != null) {
            HeartbeatTracker.stop()
        }
        heartbeatTracker = null
        statisticTracker?.run {
            timeCountsResolver.stop()
        }
        statisticTracker = null
        // statisticTracker is already null here, so this STOPPED update cannot touch the timer,
        // but the external listener still receives it before being reset to Empty.
        mVideoPlayer.updateState(VideoPlayer.State.STOPPED, mVideoPlayer.contentType)
        mVideoPlayer.onMetadataChangeListener = null
        mVideoPlayer.release()
        videoPanelPresenter.release()
        onPlayerStop()
        stopped = true
        bufferingPlayerListener = BufferingPlayerListener.Empty
        stateChangedListener = VideoPlayer.OnStateChangedListener.Empty
        if (tvisSdk != null) {
            tvisSdk?.cancel()
        }
        coroutineContext.cancel()
        onPlayerReleased()
    }

    abstract fun onPlayerReleased()

    /**
     * Builds an adserror event with error details, the error id for ErrorTracking errors, the ad
     * ids and system, the VAST URL when present and time counts; nothing is sent without a
     * statistic tracker.
     */
    fun trackAdError(adTrackingData: AdTrackingData, error: Throwable) {
        statisticTracker?.run {
            val eventData = ValvoroStatisticTracker.createEventData("adserror")
            eventData.addError(error)
            eventData.addErrorCode(error)
            if (error is ErrorTracking) {
                eventData.params[Mustache.ERROR_ID] = error.errorId.toString()
            }
            eventData.addAdTrackingData(adTrackingData)
            eventData.addTimeCounts(timeCountsResolver)
            eventData.addAdIds(adTrackingData.adId, adTrackingData.creativeId)
            eventData.addAdSystem(adTrackingData.adSystem)
            adTrackingData.vastUrl?.let { eventData.addAdUrl(it) }
            trackEvents(getEventsInfo().adsError + config.events.adsError, eventData)
        }
    }

    fun trackFirstPlay() {
        // The flag clears before the callback and whether or not a tracker exists, so a player
        // without a tracker never sends first_play later.
        if (firstPlay) {
            firstPlay = false
            completionCallbacksListener.onFirstPlay()

            statisticTracker?.run {
                val eventData = ValvoroStatisticTracker.createEventData("first_play")
                eventData.addTimeCounts(timeCountsResolver)
                trackEvents(getEventsInfo().firstPlay + config.events.firstPlay, eventData)
            }
        }
    }

    /**
     * Apart from the per-player flag, the first_play_or_ad statistic is guarded by a flag on
     * ValvoroTVPlayerFragment. That flag is shared by all player instances, so the event is sent
     * once across them.
     */
    fun trackFirstPlayOrAd() {
        if (firstPlayOrAd) {
            firstPlayOrAd = false
            completionCallbacksListener.onFirstPlayOrAd()
            statisticTracker?.run {
                // The shared flag is set only when a tracker sends the event, so a player without
                // one leaves it for a later player.
                if (!ValvoroTVPlayerFragment.isFirstPlayOrAdTracked) {
                    val eventData = ValvoroStatisticTracker.createEventData("first_play_or_ad")
                    eventData.addTimeCounts(timeCountsResolver)
                    trackEvents(getEventsInfo().firstPlayOrAd + config.events.firstPlayOrAd, eventData)
                    ValvoroTVPlayerFragment.isFirstPlayOrAdTracked = true
                }
            }
        }
    }

    fun trackContentEnd() {
        if (isVideoPlayingOrBlocked()) {
            statisticTracker?.run {
                val eventData = ValvoroStatisticTracker.createEventData("content_end")
                eventData.addTimeCounts(timeCountsResolver)

                trackEvents(getEventsInfo().contentEnd + config.events.contentEnd, eventData)
            }
        }
    }

    abstract fun restartPlayback()

    /**
     * True for a STARTED player, and for restriction or geo-block content in any state.
     */
    fun isVideoPlayingOrBlocked(): Boolean {
        return mVideoPlayer.state == VideoPlayer.State.STARTED ||
            mVideoPlayer.contentType == VideoPlayer.ContentType.RESTRICTION ||
            mVideoPlayer.contentType == VideoPlayer.ContentType.GEO_BLOCKED
    }

    /**
     * Returns true when the chosen quality matches a track allowed by the rules, and false when it
     * falls back to automatic selection capped by the rules. With a match, the override is applied
     * only if mapped track info exists and a track in the first group has the same bitrate.
     */
    fun applyQualityRules(): Boolean {
        val videoPlayer = mVideoPlayer
        val rules = videoPlayer.qualityRules
        val suitableQuality = rules.filterByRules(videoPlayer.getVideoTracksProperties())


        // Fixed qualities map to a pixel size; Auto or any other value gives null, which always
        // leads to the automatic branch.
        val target = when (quality) {
            Quality.q1080p -> 1080
            Quality.q720p -> 720
            Quality.q480p -> 480
            Quality.q360p -> 360
            Quality.q240p -> 240
            else -> null
        }

        // Matches height or width, so q720p accepts 1280x720 and also 720x1280, taking the first
        // suitable one.
        val targetVideoProperties = suitableQuality
            .takeIf { it.isNotEmpty() }
            ?.find { target != null && (it.height == target || it.width == target) }

        val trackSelector = videoPlayer.trackSelector
        return if (targetVideoProperties == null) {
            videoPlayer.selectedVideoTrackBitrate = null
            // Without rules there is no size cap. The bitrate cap is modifiedMaxVideoBitrate, else
            // maxVideoBitrate, else Int.MAX_VALUE when rules exist or defaultMaxVideoBitrate when
            // they do not.
            val maxResolution = if (rules.hasRules) rules.maxResolution else QualityRules.Resolution(Int.MAX_VALUE, Int.MAX_VALUE)
            trackSelector.buildUponParameters()
                .clearSelectionOverrides()
                .setTunnelingEnabled(videoPlayer.mIsTunnelingEnabled)
                .setMaxVideoSize(maxResolution.width, maxResolution.height)
                .setMaxVideoBitrate(
                    rules.modifiedMaxVideoBitrate ?: rules.maxVideoBitrate
                    ?: if (rules.hasRules) Int.MAX_VALUE else rules.defaultMaxVideoBitrate
                )
                .let { trackSelector.setParameters(it) }
            false
        } else {
            videoPlayer.selectedVideoTrackBitrate = targetVideoProperties
            val trackInfo = trackSelector.currentMappedTrackInfo
            if (trackInfo != null) {
                val videoTrackGroups = videoPlayer.getTrackGroups(trackInfo, 2)
                // index of the track in the first group whose bitrate matches the selected one
                val selectedVideoTrackIndex: TrackIndex? = run {
                    if (videoPlayer.selectedVideoTrackBitrate != null) {
                        val trackGroup = videoTrackGroups[0]
                        for (trackIndex in 0 until trackGroup.length) {
                            val format = trackGroup.getFormat(trackIndex)
                            val selected = videoPlayer.selectedVideoTrackBitrate
                            if (selected != null && selected.bitrate == format.bitrate) {
                                return@run TrackIndex().apply {
                                    index = trackIndex
                                    bitrate = format.bitrate.toLong()
                                }
                            }
                        }
                    }
                    null
                }
                if (selectedVideoTrackIndex != null && selectedVideoTrackIndex.index != -1) {
                    // The logged bitrate is divided by 1024 and rounded up; e.g. 2_500_000 logs as
                    // 2442.
                    Loggi.i(VideoPlayer.TAG, "Switched to = Bitrate: ${ceil(selectedVideoTrackIndex.bitrate / 1024.0).toInt()} " +
                        "Height: ${videoPlayer.selectedVideoTrackBitrate?.height} Width: ${videoPlayer.selectedVideoTrackBitrate?.width}")
                    // Forces group 0 with the found track index for renderer index 0; no override
                    // is set when no bitrate matched.
                    val selectionOverride = DefaultTrackSelector.SelectionOverride(0, selectedVideoTrackIndex.index)
                    trackSelector.buildUponParameters()
                        .setSelectionOverride(0, videoTrackGroups, selectionOverride)
                        .setTunnelingEnabled(videoPlayer.mIsTunnelingEnabled)
                        .let { trackSelector.setParameters(it) }
                }
            }
            true
        }
    }

    /**
     * Panel callbacks that restart the heartbeat directly on resume and report
     * onAdvertStateChanged with hasError on prepare, first frame and error. On error they first
     * set hasError and hide main content.
     */
    inner class VideoPanelCallbacksImpl : VideoPanelPresenter.Callbacks {

        override fun onResume() {
            completionCallbacksListener.onResumed()

            heartbeatTracker?.let {
                HeartbeatTracker.pause()
                it.reset()
            }

            statisticTracker?.trackResume()
            // start current session
            heartbeatTracker?.start()
        }

        override fun onPause() {
            completionCallbacksListener.onPaused()

            // save heartbeat session
            heartbeatTracker?.let {
                HeartbeatTracker.pause()
                it.reset()
            }

            statisticTracker?.trackPause()

            trackContentEnd()
            pauseTimestamp = System.currentTimeMillis()
        }

        override fun onComplete() {
        }

        override fun onSettingsClicked() {
            completionCallbacksListener.onSettingsClicked()
        }

        override fun onPrepared() {
            resetHeartbeat()
            completionCallbacksListener.onAdvertStateChanged(hasError)
            // Unlike the main-stream onPrepared, any paused flag forces PAUSED here, with no
            // skipPauseOnResume or background check, and the heartbeat is restarted first.
            if (paused) {
                mVideoPlayer.updateState(VideoPlayer.State.PAUSED, mVideoPlayer.contentType)
            }
        }

        override fun onFullscreenClicked() {
            completionCallbacksListener.onFullscreenClicked()
        }

        override fun onError(ex: Exception) {
            // Set before reporting, so onAdvertStateChanged receives true.
            hasError = true
            hideMainContent(false)
            completionCallbacksListener.onAdvertStateChanged(hasError)
        }

        override fun onMuteChanged(mute: Boolean) {
            completionCallbacksListener.onMuteChanged(mute)
        }

        override fun onQualityClicked() {
            completionCallbacksListener.onQualityClicked()
        }

        override fun onBufferingStart() {
        }

        override fun onBufferingEnd() {
        }

        override fun onFirstFrameRendered() {
            completionCallbacksListener.onAdvertStateChanged(hasError)
        }

        override fun onPositionChanged(contentPositionMs: Long) {
        }
    }

    interface OnChromeCastStateChangedListener {
        fun onStateChanged(state: VideoPlayer.State)
    }

    companion object {
        private const val SUBTITLES_VALUE_ENABLED = "1"
        private const val SUBTITLES_VALUE_DISABLED = "0"
        const val TAG = "ValvoroTVPlayer"
    }
}
