/*
 * Runs one playback session of a channel player around a shared PlayerDataSource, tying together
 * the video player, the control panel presenter, the ad manager, a restrictions resolver, an
 * optional interactive overlay SDK and statistics tracking. start builds the per-session resolvers
 * and heartbeat tracker, waits for the first EPG request, and then calls startAfterEpgUpdate. That
 * method either shows a geo-block stub and stops, or fetches the ad schedule, starts restriction
 * observation and the heartbeat, and begins content directly or through a pre-roll. When an ad
 * finishes, the ad manager calls back here; the current ad is released, the block end is reported,
 * and control returns through showVideo and returnToContent. Coroutines use Dispatchers.Main under
 * one SupervisorJob, except the ad schedule download, which runs on Dispatchers.IO.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.exoplayer2.ui.StyledPlayerView

import java.net.URL

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.ad.AdBracketsResolver
import ru.welsavia.channelone.tv1player.ad.AdMustacheResolver
import ru.welsavia.channelone.tv1player.ad.PlayerAdManagerCallbacks
import ru.welsavia.channelone.tv1player.ad.PlayerAdManagerImpl
import ru.welsavia.channelone.tv1player.api.entries.AdInjection
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.model.AdPlayerSettings
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.MainStream
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.player.model.VideoType
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.tracker.internal.HeartbeatTracker
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.ui.ContentModeManager
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.epg.InternalEpgListener
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PlaybackPosition
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.valvoro.tvis.TvisSDK
import ru.valvoro.tvis.interfaces.TvisEventsListener
import ru.valvoro.tvis.views.TvisContainerView

/**
 * isAdPlaying, isFirstPlayOrAd and isFirstPlay start from the caller's values and stay mutable.
 * The two first-play flags are each cleared at most once, by sendFirstPlayOrAdEvent and
 * sendFirstPlayEvent. As a CoroutineScope, the instance binds the init collectors and every later
 * job to coroutineJob, so cancelling that job stops all of them.
 */
class ModernValvoroTVPlayer(
    context: Context,
    override val videoPlayer: VideoPlayer,
    internal val videoPanel: VideoPanel,
    private val adContainerViewGroup: ViewGroup,
    internal val tvisContainer: TvisContainerView,
    private val videoContainer: StyledPlayerView,
    private val completionCallbacksListener: ValvoroTVPlayerViewModel,
    override val adEventsListener: AdEventsListener,
    var isAdPlaying: Boolean,
    var isFirstPlayOrAd: Boolean,
    var isFirstPlay: Boolean,
    private val adPlayerSettings: AdPlayerSettings,
    private val playerConfiguration: PlayerConfiguration,
    internal val statisticTracker: ValvoroStatisticTracker?,
    videoStartTime: Long,
    private val preferencesHelper: PreferencesHelper,
    internal val contentModeManager: ContentModeManager,
    internal val catchUpPositionManager: CatchUpPositionManager,
    private val videoPanelPresenter: VideoPanelPresenter,
) : ValvoroTvPlayerApi,
    RestrictionsListener,
    ValvoroTvPlayerLifecycleBehaviour,
    PlayerAdManagerCallbacks,
    CoroutineScope,
    InternalEpgListener.TvisPlayer {

    /**
     * Assigned in start. showVideo, startContent, finishPreRoll and startTvisServiceIfNeed read
     * it, so calling any of them before start throws UninitializedPropertyAccessException.
     */
    override lateinit var playerDataSource: PlayerDataSource

    /**
     * startTvisServiceIfNeed cancels and nulls this before it decides whether to build a new SDK,
     * so a skipped start leaves no earlier instance here.
     */
    internal var tvisSdk: TvisSDK? = null

    private var quality: Quality = Quality.Auto
    /**
     * When this is null, hasAdsInCurrentProgram falls back to Program.empty() and the VOD ad
     * schedule URL is skipped.
     */
    internal var epgProvider: EpgProvider? = null
    /**
     * Rebuilt from the data source's mustache params on every start and passed to adManager in the
     * same step.
     */
    private lateinit var adMustacheResolver: AdMustacheResolver
    internal lateinit var adBracketsResolver: AdBracketsResolver
    internal var restrictionsResolver: RestrictionsResolver? = null
    /**
     * Cleared to an empty list each time a schedule fetch begins and replaced when the IO job
     * finishes, so a reader in between sees no injections.
     */
    internal var adInjections: List<AdInjection> = ArrayList()
    /**
     * A new tracker is created on each start; startAfterEpgUpdate then stops it and starts its
     * heartbeat.
     */
    override var heartbeatTracker: HeartbeatTracker? = null

    /**
     * These three are copied once at construction; the buffer bounds go into every prepareContent
     * and prepareStub call.
     */
    private val userAgent = playerConfiguration.userAgent
    private val bufferMinMs = playerConfiguration.minBufferMs
    private val bufferMaxMs = playerConfiguration.maxBufferMs

    /**
     * A SupervisorJob keeps one failing child coroutine, such as the schedule fetch, from
     * cancelling the flow collectors launched in init.
     */
    private val coroutineJob: CompletableJob = SupervisorJob()

    /**
     * The empty object body compiles only because every member of the interface has a default, so
     * this listener does nothing until it is replaced.
     */
    internal var onChromeCastStateChangedListener: OnChromeCastStateChangedListener =
        object : OnChromeCastStateChangedListener {}

    /**
     * Written by start and read inside the panel callbacks' onPrepared to decide whether a
     * prepared live stream is put into PAUSED.
     */
    @Volatile
    private var isLive = false

    /**
     * returnToContent returns at once when this is set, so no view or state changes happen after
     * destruction.
     */
    override var isDestroyed: Boolean = false

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    /**
     * Set to true only by the stub callbacks' onError and never reset in this class; it is
     * reported to the listener through onStubStateChanged.
     */
    private var isFailed: Boolean = false

    /**
     * Built eagerly with this player as its callbacks. The two lambdas make the manager read the
     * content type and playback position at call time rather than the values present at
     * construction.
     */
    internal val adManager: PlayerAdManagerImpl = PlayerAdManagerImpl(
        context,
        adContainerViewGroup,
        adPlayerSettings,
        playerConfiguration,
        statisticTracker,
        preferencesHelper,
        this,
        videoStartTime,
        { contentModeManager.contentType },
        { videoPlayer.getCurrentPosition() },
    )

    /**
     * Stamped with the wall-clock time whenever the pause button is clicked, by either callback
     * set.
     */
    internal var lastStopTime: Long = 0
    /**
     * Only moves forward when more than 10 seconds have passed since the last stored value; see
     * onError below.
     */
    private var lastErrorTime: Long = 0

    /**
     * pausedDuration is computed as the current time minus startTime whenever content is started,
     * after a pre-roll or directly.
     */
    internal var startTime: Long = 0
    /**
     * The first timeline timestamp seen for VOD content. It is reset to 0 by start and is used to
     * turn an absolute mid-roll end position into a relative seek offset.
     */
    private var vodStartPosition: Long = 0
    internal var pausedDuration: Long = 0

    private var lastException: Exception? = null
    /**
     * Cancelled before a new schedule fetch starts, so two downloads never race to write
     * adInjections.
     */
    private var adScheduleJob: Job? = null

    /**
     * The latest timeline timestamp. On pause in DVR it is saved as the resume point.
     */
    private var currentTimestamp: Long = 0L

    /**
     * Cancelled at the top of start, so the metadata listener of a previous source cannot reset
     * tracker ad info for the new one.
     */
    private var metadataJob: Job? = null

    private var needToShowProgressBar: Boolean = true
    private var isInitialized = true
    /**
     * When false, startTvisServiceIfNeed still cancels any existing SDK for MAIN and DVR content,
     * but it builds no new one.
     */
    internal var isTvisEnabled = true

    /**
     * Three collectors live as long as coroutineJob and forward the player's error, state and time
     * flows to the presenter. Null errors are filtered out, so a cleared error is never forwarded
     * as an event.
     */
    init {
        launch {
            videoPlayer.error.filterNotNull().collect {
                videoPanelPresenter.onPlayerError(it)
            }
        }
        launch {
            videoPlayer.state.collect {
                videoPanelPresenter.onPlayerStateChanged(it)
            }
        }
        launch {
            videoPlayer.playerTime.collect {
                videoPanelPresenter.onCurrentPlayerTimeChanged(it)
            }
        }
    }

    /**
     * The order of steps matters. The old metadata job is cancelled and the VOD offset is reset
     * first. The resolvers are then built and pushed into adManager before any ad can be
     * requested. The coroutine suspends on firstOnceRequest before startAfterEpgUpdate runs, so
     * the current program and the EPG overlay URL are available when that method checks them.
     */
    fun start(playerDataSource: PlayerDataSource, isLive: Boolean, epgProvider: EpgProvider?) {
        metadataJob?.cancel()
        vodStartPosition = 0L
        this.isLive = isLive
        this.epgProvider = epgProvider

        needToShowProgressBar = playerDataSource.needToShowProgressBar
        this.playerDataSource = playerDataSource

        this.adMustacheResolver = AdMustacheResolver(
            epgProvider,
            playerDataSource.mustacheParams,
            playerDataSource.epgId,
            preferencesHelper
        )
        val bracketsResolver = AdBracketsResolver(playerDataSource.bracketParams)
        this.adBracketsResolver = bracketsResolver
        // The ad manager gets the same provider, data source and resolver instances that this
        // player holds, so both see identical substitution values.
        adManager.also { it.epgProvider = epgProvider; it.playerDataSource = playerDataSource; it.adMustacheResolver = adMustacheResolver; it.adBracketResolver = bracketsResolver }

        heartbeatTracker = HeartbeatTracker(statisticTracker)

        // init_end goes out once per process, because the guard flag is static on
        // ValvoroTVPlayerFragment and is shared by every player instance.
        statisticTracker?.let { statisticTracker ->
            if (!ValvoroTVPlayerFragment.isInitEndSent) {
                val container = ValvoroStatisticTracker.createContainer("init_end")
                // The event URL list and the trackingInfo URL list are joined with plus, so a URL
                // present in both is sent twice.
                statisticTracker.sendTracking(
                    statisticTracker.getEventsInfo().initCompleteTrackingUrls + statisticTracker.trackingInfo.events.initCompleteTrackingUrls,
                    container
                )
                ValvoroTVPlayerFragment.isInitEndSent = true
            }
        }

        launch(Dispatchers.Main) {
            epgProvider?.firstOnceRequest()

            startAfterEpgUpdate(playerDataSource)
        }
    }

    /**
     * When content should start, the state becomes STARTED for any type other than MAIN, DVR or
     * VOD, since stub-like content such as a restriction screen has nothing left to load. The
     * three stream types become PREPARING and advance through the player. For example, DVR gives
     * PREPARING and RESTRICTION gives STARTED. The first-play events then fire; their flags keep
     * them to one send. If content should not start, the state becomes PAUSED. Both paths hide the
     * ad container first and end with showContent.
     */
    override fun returnToContent(needToStartContent: Boolean) {
        if (isDestroyed) return

        adContainerViewGroup.visibility = View.INVISIBLE

        if (needToStartContent) {
            val contentTypeToIsLoading = if (
                (contentModeManager.contentType !is VideoPlayer.ContentType.MAIN)
                && (contentModeManager.contentType !is VideoPlayer.ContentType.DVR)
                && (contentModeManager.contentType !is VideoPlayer.ContentType.VOD)
            ) {
                contentModeManager.contentType.withState(VideoPlayer.State.STARTED)
            } else {
                contentModeManager.contentType.withState(VideoPlayer.State.PREPARING)
            }
            videoPlayer.setContentType(contentTypeToIsLoading)
            sendFirstPlayOrAdEvent()
            sendFirstPlayEvent()
        } else {
            videoPlayer.setContentType(contentModeManager.contentType.withState(VideoPlayer.State.PAUSED))
        }

        showContent()
    }

    /**
     * This is the counterpart of showContent. The panel is disabled as well as hidden, so taps
     * cannot reach the controls while an ad covers the surface. Both the player and the view model
     * are told about the change.
     */
    override fun hideContent(showPlayerControls: Boolean) {
        videoContainer.videoSurfaceView?.visibility = View.INVISIBLE
        val panel = videoPanelPresenter.videoPanel
        panel.hide()
        panel.disable()
        videoPanelPresenter.videoPlayer.onContentHidden()
        completionCallbacksListener.onContentHidden(showPlayerControls)
    }

    /**
     * The panel button is chosen from the player state. Buffering in STARTED or PAUSED shows the
     * loader. Otherwise STARTED shows pause, PAUSED shows play, and STOPPED shows replay. Any
     * other state leaves the panel as it is. The controls then auto-hide after 3000 ms.
     */
    fun showContent() {
        videoContainer.videoSurfaceView?.visibility = View.VISIBLE
        val panel = videoPanelPresenter.videoPanel
        panel.enable()
        panel.show()
        val player = videoPanelPresenter.videoPlayer
        when (player.currentState) {
            VideoPlayer.State.STARTED -> {
                if (player.isBuffering()) {
                    panel.showLoading()
                } else {
                    panel.showPauseButton()
                }
            }

            VideoPlayer.State.PAUSED -> {
                if (player.isBuffering()) {
                    panel.showLoading()
                } else {
                    panel.showPlayButton()
                }
            }

            VideoPlayer.State.STOPPED -> {
                panel.showReplayButton()
            }

            else -> Unit
        }
        videoPanelPresenter.hideControlsDelayed(3000L)
        player.onContentShown()
        completionCallbacksListener.onContentShown()
    }

    override fun onCatchupPauseRollFinished(needTracking: Boolean) {
        finishPauseRoll(needTracking, AdType.CATCHUP_PAUSEROLL)
    }

    override fun onCatchupPreRollFinished(needTracking: Boolean) {
        finishPreRoll(needTracking, AdType.CATCHUP_PREROLL)
    }

    /**
     * The finished block is reported as MIDROLL for live content and as CATCHUP_MIDROLL for DVR
     * and VOD. The tracker's ad-markup begin value is then blanked. A null position, or MAIN
     * content, falls through to a plain returnToContent(true).
     */
    override fun onMidRollFinished(position: Long?) {
        adManager.releaseCurrentAd()
        val tracker = statisticTracker
        tracker?.trackAdBlockEnd(
            AdTrackingData(
                if (contentModeManager.contentType !is VideoPlayer.ContentType.DVR
                    && contentModeManager.contentType !is VideoPlayer.ContentType.VOD
                ) AdType.MIDROLL else AdType.CATCHUP_MIDROLL
            )
        )
        tracker?.let {
            it.mustacheResolver.values[Mustache.AD_MARKUP_BEGIN_TS_MSEC] = ""
        }

        // For DVR the position is an absolute timestamp. It is stored in catchUpPositionManager,
        // whose value showVideo passes on each later prepare, and it is also applied at once
        // through setSeekTimestamp.
        if (contentModeManager.contentType is VideoPlayer.ContentType.DVR && position != null) {
            val humanTime = TimeUtils.formatDateTime(position)
            Log.e("ModernValvoroPlayer+++", "--- Catchup Midroll finished, seek dvr to $position - $humanTime")
            returnToContent(true)
            catchUpPositionManager.setPosition(position)
            videoPlayer.setSeekTimestamp(position)
            return
        }
        // VOD positions are also absolute timestamps, so the first timeline timestamp is
        // subtracted and the result is clamped at zero. For example, with vodStartPosition 5_000,
        // a position of 95_000 seeks to 90_000 and a position of 3_000 seeks to 0. This branch
        // sets STARTED and shows content itself instead of calling returnToContent, so no
        // first-play events are sent from here.
        if (contentModeManager.contentType is VideoPlayer.ContentType.VOD && position != null) {
            val humanTime = TimeUtils.formatDateTime(position)
            Log.e("ModernValvoroPlayer+++", "--- Catchup Midroll finished, seek VOD to $position. human = $humanTime")
            seekTo(maxOf(0L, position - vodStartPosition))
            adContainerViewGroup.visibility = View.INVISIBLE
            videoPlayer.setContentType(contentModeManager.contentType.withState(VideoPlayer.State.STARTED))
            showContent()
            return
        }
        returnToContent(true)
    }

    /**
     * The ad is released before the overlay restart, because startTvisServiceIfNeed skips the SDK
     * while adManager reports an ad showing. Tracking of the block end is optional, but content
     * always resumes.
     */
    fun finishPauseRoll(needTracking: Boolean, adType: AdType) {
        adManager.releaseCurrentAd()
        if (needTracking) {
            statisticTracker?.trackAdBlockEnd(AdTrackingData(adType))
        }
        returnToContent(true)
        startTvisServiceIfNeed()
    }

    override fun onPauseRollFinished(needTracking: Boolean) {
        finishPauseRoll(needTracking, AdType.PAUSEROLL)
    }

    /**
     * showVideo prepares the main stream without playWhenReady. returnToContent then leaves it in
     * PREPARING when auto playback is on, and PAUSED otherwise. The overlay starts last, after the
     * pre-roll has been released.
     */
    fun finishPreRoll(needTracking: Boolean, adType: AdType) {
        adManager.releaseCurrentAd()
        if (needTracking) {
            statisticTracker?.trackAdBlockEnd(AdTrackingData(adType))
        }
        // the remaining arguments come from the interface defaults
        showVideo(playerDataSource.isAutoPlaybackMainVideo, false)
        returnToContent(playerDataSource.isAutoPlaybackMainVideo)
        pausedDuration = System.currentTimeMillis() - startTime
        startTvisServiceIfNeed()
    }

    override fun onPreRollFinished(needTracking: Boolean) {
        finishPreRoll(needTracking, AdType.PREROLL)
    }

    /**
     * The current program's advert flag decides whether any pre-roll is attempted. With no EPG
     * provider, the flag of Program.empty() is used.
     */
    fun hasAdsInCurrentProgram(): Boolean {
        val provider = epgProvider
        val program: Program = if (provider != null) {
            provider.getCurrentProgram()
        } else {
            Program.empty()
        }
        val isAdAllowed = program.isAdvertsAllowed
        Loggi.d("CURRENT_PROGRAM", program.toString())
        return isAdAllowed
    }

    /**
     * Restriction and geo-block content count as playing in any state. This gates both the
     * content_end event and the heartbeat cancellation.
     */
    fun isContentPlaying(): Boolean {
        return videoPlayer.getCurrentState() == VideoPlayer.State.STARTED
            || videoPlayer.getContentType() is VideoPlayer.ContentType.RESTRICTION
            || videoPlayer.getContentType() is VideoPlayer.ContentType.GEO_BLOCKED
    }

    /**
     * release is posted to the main looper, but cancel runs at once on the calling thread. The
     * tvisSdk field keeps its reference afterwards.
     */
    fun releaseTvis() {
        val sdk = tvisSdk
        if (sdk != null) {
            Handler(Looper.getMainLooper()).post { sdk.release() }
            sdk.cancel()
        }
    }

    fun seekTo(newPosition: Long) {
        videoPlayer.seekTo(newPosition)
    }

    /**
     * This is the no-ad path. The overlay starts first, then the main video is prepared with
     * playWhenReady false.
     */
    fun startContent() {
        startTvisServiceIfNeed()
        showVideo(playerDataSource.isAutoPlaybackMainVideo, false)
        pausedDuration = System.currentTimeMillis() - startTime
    }

    /**
     * Returns silently when the container has no context. Each call builds a fresh callback object
     * and hands it to the presenter with the data source's saved position. Preparation is skipped
     * only for MAIN or VOD that is already prepared; such content just moves to PREPARED. Any
     * exception from the player is only logged, so a failed prepare leaves the state that was set
     * before.
     */
    override fun showVideo(
        isAutoPlay: Boolean,
        playWhenReady: Boolean,
        isPrepared: Boolean,
        sourceInfo: SourceInfo?
    ) {
        val context = videoContainer.context ?: return

        Loggi.d("ModernValvoroPlayer+++", "showVideo")
        Loggi.d("Current position", videoPlayer.getCurrentPosition().toString())

        val playbackPosition = playerDataSource.videoPlaybackPosition
        val callbacks = object : VideoPanelPresenter.Callbacks {
            override fun onBackClick() {
                completionCallbacksListener.onBackClick()
            }

            override fun onPlaybackEnded() {
                sendContentEndEvent()

                stopHeartbeatTrackerIfNeed()
            }

            override fun onSettingsClick() {
                completionCallbacksListener.onSettingsClick()
            }

            // The resume point is saved here: DVR stores the last absolute timeline timestamp, VOD
            // stores the player position, and MAIN stores nothing. The shared heartbeat state is
            // reset and the instance stopped, then pause start and content_end are reported and
            // the stop time is stamped.
            override fun onPauseClick() {
                Loggi.d("Current position", videoPlayer.getCurrentPosition().toString())
                if (videoPlayer.getContentType() is VideoPlayer.ContentType.DVR) {
                    catchUpPositionManager.setPosition(currentTimestamp)
                } else if (videoPlayer.getContentType() is VideoPlayer.ContentType.VOD) {
                    catchUpPositionManager.setPosition(videoPlayer.getCurrentPosition())
                }
                completionCallbacksListener.onPauseClick()
                heartbeatTracker?.let {
                    HeartbeatTracker.reset()
                    it.stop()
                }
                statisticTracker?.trackPauseStart()
                sendContentEndEvent()
                lastStopTime = System.currentTimeMillis()
            }

            override fun onFullscreenClick() {
                completionCallbacksListener.onFullscreenClick()
            }

            // The heartbeat restarts from a reset state. returnToContent is launched as a
            // main-thread coroutine, so it runs after this callback has returned.
            override fun onPlayClick() {
                Loggi.d("Current position", videoPlayer.getCurrentPosition().toString())
                completionCallbacksListener.onPlayClick()
                heartbeatTracker?.let { t ->
                    HeartbeatTracker.reset()
                    t.stop()
                }
                statisticTracker?.trackPauseEnd()
                heartbeatTracker?.startHeartbeat()
                launch(Dispatchers.Main) {
                    returnToContent(true)
                }
            }

            override fun onLiveClick() {
                completionCallbacksListener.onLiveClick()
            }

            // A prepared live stream is parked in PAUSED unless an ad is playing or the data
            // source disables live pause. The first-play events can also fire from
            // onPlaybackStarted or returnToContent; whichever comes first sends them.
            override fun onPrepared() {
                if (isLive && !isAdPlaying && !playerDataSource.isLivePauseDisabled) {
                    val contentTypeToIsLoading = videoPlayer.getContentType().withState(VideoPlayer.State.PAUSED)
                    videoPlayer.setContentType(contentTypeToIsLoading)
                }
                sendFirstPlayOrAdEvent()
                sendFirstPlayEvent()
            }

            override fun onQualityClick() {
                completionCallbacksListener.onQualityClick()
            }

            override fun onPlaybackStarted() {
                sendFirstPlayOrAdEvent()
                sendFirstPlayEvent()
            }

            // A stream_fail event with timing and error details is sent first. content_end and the
            // heartbeat cancel run only if the player was still STARTED, which is checked before
            // the state is set to STOPPED below. With lastErrorTime at 100_000, an error at
            // 105_000 leaves it unchanged and one at 111_000 updates it.
            override fun onError(ex: Exception) {
                val tracker = statisticTracker
                if (tracker != null) {
                    val container = ValvoroStatisticTracker.createContainer("stream_fail")
                    container.loadTimeCounts(tracker.timeCountsResolver)
                    container.putErrorDetails(ex)
                    container.putErrorTitle(ex)
                    tracker.sendTracking(
                        tracker.getEventsInfo().streamFailUrls + tracker.trackingInfo.events.streamFailUrls,
                        container
                    )
                }
                lastException = ex
                if (videoPlayer.getCurrentState() == VideoPlayer.State.STARTED) {
                    sendContentEndEvent()
                    stopHeartbeatTrackerIfNeed()
                }
                if (System.currentTimeMillis() - lastErrorTime > 10000L) {
                    lastErrorTime = System.currentTimeMillis()
                }
                videoPlayer.setContentType(videoPlayer.getContentType().withState(VideoPlayer.State.STOPPED))
                completionCallbacksListener.onPlaybackError()
            }

            override fun onChromeCastError(isChromeCastError: Boolean) {
                completionCallbacksListener.onChromeCastError(isChromeCastError)
            }

            // The timestamp is shared with the restrictions resolver. The VOD start is captured
            // from the first timestamp while vodStartPosition is still 0, so a timestamp of
            // exactly 0 leaves it unset until the next one arrives. The duration passed on comes
            // from the data source, not from the player.
            override fun onTimeLineChanged(timestamp: Long) {
                Log.d(
                    "ModernValvoroPlayer+++",
                    "onTimeLineChanged: timestamp = $timestamp - ${TimeUtils.formatDateTime(timestamp)}"
                )
                currentTimestamp = timestamp
                restrictionsResolver?.currentTimestamp = timestamp
                if (contentModeManager.contentType is VideoPlayer.ContentType.VOD && vodStartPosition == 0L) {
                    vodStartPosition = timestamp
                }
                completionCallbacksListener.onTimeLineChanged(timestamp, playerDataSource.sourceInfo.duration)
            }
        }
        videoPanelPresenter.setup(playbackPosition, isAutoPlay, callbacks)

        try {
            // DVR, and any type other than VOD or MAIN, is always prepared again. VOD or MAIN is
            // prepared only when isPrepared is false.
            if ((contentModeManager.contentType !is VideoPlayer.ContentType.VOD
                    && contentModeManager.contentType !is VideoPlayer.ContentType.MAIN) || !isPrepared
            ) {
                val type = contentModeManager.contentType.withState(VideoPlayer.State.PREPARING)
                val source = sourceInfo ?: playerDataSource.sourceInfo
                val ds = playerDataSource
                // catchUpPositionManager.get() supplies the resume point stored by a pause click
                // or a catch-up mid-roll.
                videoPlayer.prepareContent(
                    context, playWhenReady, source, ds.drmInfo, ds.loadControlsProperties, type,
                    bufferMinMs, bufferMaxMs, ds.playbackParams, catchUpPositionManager.get()
                )
            } else {
                videoPlayer.setContentType(contentModeManager.contentType.withState(VideoPlayer.State.PREPARED))
            }
            Log.d("ModernValvoroTVPlayer", (sourceInfo ?: playerDataSource.sourceInfo).stream.url)
        } catch (e: Exception) {
            Loggi.d("ModernValvoroPlayer+++", "${e.message}")
        }
    }

    /**
     * With ads enabled, a metadata item that has no advert title and no creative ids clears the ad
     * request info in the tracker. A null item counts as such an item, because the safe calls
     * yield null. With ads disabled the flow is still collected, but nothing happens.
     */
    private fun setupMetadataListener(isAdEnabled: Boolean): Job = launch {
        videoPlayer.metadata.collect { metadata ->
            if (isAdEnabled && metadata?.advertTitle.isNullOrEmpty() && metadata?.creativesIds.isNullOrEmpty()) {
                adManager.resetAdRequestInfoInTracker()
            }
        }
    }

    /**
     * The URL and offset depend on the content type. MAIN uses the data source's schedule URL and
     * offset, and only when ads are enabled. DVR uses the DVR URL with dvrAdOffsetSeconds times
     * 1000, so 15 seconds gives 15_000 ms. VOD uses the selected program's URL with offset 0 and
     * isVod set. Any other case fetches nothing, and a null or empty URL launches no job.
     */
    private fun launchAdScheduleFetcher() {
        adInjections = ArrayList(0)
        val configuration = playerConfiguration
        adScheduleJob?.cancel()

        val contentType = contentModeManager.contentType
        var scheduleOffsetMs = 0L
        val scheduleUrl: String?
        val isVod: Boolean
        if (contentType is VideoPlayer.ContentType.MAIN) {
            scheduleUrl = if (playerDataSource.isAdEnabled) {
                scheduleOffsetMs = playerDataSource.adScheduleOffset
                playerDataSource.adInjectionsScheduleUrl
            } else {
                null
            }
            isVod = false
        } else if (contentType is VideoPlayer.ContentType.DVR) {
            scheduleUrl = if (configuration.isCatchupAdScheduleEnabled) {
                scheduleOffsetMs = 1000L * configuration.dvrAdOffsetSeconds
                playerDataSource.dvrAdInjectionsUrl
            } else {
                null
            }
            isVod = false
        } else if (contentType is VideoPlayer.ContentType.VOD && configuration.isCatchupAdScheduleEnabled) {
            // selectedProgram is read from EpgProvider's companion, not from the instance; the
            // instance only has to be non-null.
            scheduleUrl = if (epgProvider != null) EpgProvider.selectedProgram?.adScheduleUrl else null
            isVod = true
        } else {
            scheduleUrl = null
            isVod = false
        }

        if (!scheduleUrl.isNullOrEmpty()) {
            val offsetMs = scheduleOffsetMs
            // The download runs on the IO dispatcher and assigns adInjections from that thread
            // when it finishes.
            adScheduleJob = launch(Dispatchers.IO) {
                adInjections = adManager.loadAdInjections(scheduleUrl, isVod, offsetMs)
            }
        }
    }

    /**
     * A geo-blocked session ends early with a stub. Otherwise the steps run in order: ad schedule
     * fetch, restrictions observation, heartbeat restart, the choice between pre-roll and direct
     * content, stream-format and CDN metrics, and finally the metadata listener.
     */
    suspend fun startAfterEpgUpdate(videoDataSource: PlayerDataSource) {
        System.currentTimeMillis()

        val geoInfo = videoDataSource.geoInfo
        val restrictionsInfo = videoDataSource.restrictionsApiInfo
        val countryCode = geoInfo.country
        val geoBlockInfo = videoDataSource.geoBlockApiInfo
        val allowedCountries = geoBlockInfo.allowedCountries
        val blockedCountries = geoBlockInfo.forbiddenCountries

        // blocked when the country is on the block list or missing from a non-empty allow list
        if ((blockedCountries.isNotEmpty() || allowedCountries.isNotEmpty())
            && ((blockedCountries.isNotEmpty() && blockedCountries.contains(countryCode))
                || (allowedCountries.isNotEmpty() && !allowedCountries.contains(countryCode)))
        ) {
            // The first-play events are sent even for blocked viewers, so the view model's pending
            // flag is cleared.
            sendFirstPlayOrAdEvent()
            sendFirstPlayEvent()

            val context = videoContainer.context
            if (context != null) {
                statisticTracker?.let {
                    it.mustacheResolver.values[Mustache.WAS_GEOBLOCKED] = "1"
                }
                val blockedContentUrl = playerDataSource.geoBlockInfo.blockedContentUrl

                // With a stub URL, that stream is played as GEO_BLOCKED content using the stub
                // callbacks and with the quality button hidden. Without one, the surface is
                // hidden, a centred white geo_block message is added to the container, and the
                // player is released.
                if (blockedContentUrl != null) {
                    val state = MainStream(blockedContentUrl)
                    val viewInfo = SourceInfo(VideoType.UNKNOWN, state, 0L, 0L, Int.MAX_VALUE)

                    // VideoPanelCallbacksImpl is used instead of showVideo's callbacks, so stub
                    // errors set isFailed and send no stream_fail tracking.
                    videoPanelPresenter.setup(PlaybackPosition(), true, VideoPanelCallbacksImpl())
                    videoPanel.setQualityButtonVisibility(false)
                    try {
                        val ds = playerDataSource
                        videoPlayer.prepareStub(
                            context,
                            viewInfo,
                            ds.drmInfo,
                            ds.loadControlsProperties,
                            VideoPlayer.ContentType.GEO_BLOCKED(VideoPlayer.State.PREPARING),
                            bufferMinMs, bufferMaxMs
                        )
                    } catch (e: Exception) {
                        Loggi.d("ModernValvoroPlayer+++", "${e.message}")
                    }
                } else {
                    hideContent(false)
                    val textView = TextView(context)
                    textView.gravity = Gravity.CENTER
                    textView.text = context.getString(R.string.geo_block)
                    textView.setTextColor(Color.WHITE)
                    videoContainer.addView(textView)
                    videoPlayer.release()
                }
            }
            // Returning here skips the ad schedule, restrictions, heartbeat, pre-rolls, stream
            // metrics and metadata listener for the blocked session.
            return
        }

        // Every schedule fetch, including the DVR and VOD branches, runs only when the data source
        // enables ads.
        if (videoDataSource.isAdEnabled) {
            launchAdScheduleFetcher()
        }

        // A resolver is created when either a restrictions API URL or a static restrictions list
        // is present. This player is passed as its RestrictionsListener.
        if (restrictionsInfo.restrictionsApiUrl.isNotEmpty() || restrictionsInfo.restrictions.isNotEmpty()) {
            Loggi.d("RESTRICTIONS_IS_CONFIGURED ", "")
            val resolver = RestrictionsResolver(
                this,
                restrictionsInfo.restrictionsTtl,
                videoDataSource.restrictionsRepository,
                videoDataSource.geoInfo,
            )
            restrictionsResolver = resolver
            resolver.startObserving()
        } else {
            Loggi.d("RESTRICTIONS_IS_NOT_CONFIGURED ", "")
        }

        heartbeatTracker?.stop()
        heartbeatTracker?.startHeartbeat()

        // In a program that allows adverts, MAIN with a pre-roll slot shows the pre-roll. VOD with
        // a catch-up pre-roll slot shows the catch-up pre-roll. Every other case starts content,
        // so DVR with a catch-up slot still starts content directly. The matching shown-flag is
        // cleared before either ad is requested.
        if (hasAdsInCurrentProgram()) {
            if (videoDataSource.needToShowPreRollSlot && contentModeManager.contentType is VideoPlayer.ContentType.MAIN) {
                Log.d("ViewModel +++", "onTryToShowPreRoll")
                completionCallbacksListener.preRollShown.set(false)
                adManager.showPreRoll()
            } else if (!videoDataSource.needToShowCatchupPreRollSlot
                || contentModeManager.contentType !is VideoPlayer.ContentType.VOD
            ) {
                startContent()
            } else {
                Log.d("ViewModel +++", "onTryToShowCatchupPreRoll")
                completionCallbacksListener.catchupPreRollShown.set(false)
                adManager.showCatchupPreRoll()
            }
        } else {
            startContent()
        }

        statisticTracker?.let {
            val tracker = it
            // The format is the lower-cased enum name of the stream's video type.
            tracker.mustacheResolver.values[Mustache.STREAM_FORMAT] =
                playerDataSource.sourceInfo.videoType.name.lowercase()
        }

        val valvoroStatisticTracker = statisticTracker

        try {
            val uri = Uri.parse(playerDataSource.sourceInfo.stream.url)

            val cdnInParams = "cdn"
            val cdnKey = Mustache.CDN
            val streamPathKey = Mustache.STREAM_PATH

            // When the stream URL carries a cdn query parameter, that parameter is parsed as a URL
            // and its host becomes the CDN value. Otherwise the stream's own host is used, or an
            // empty string if it has none. The stream path is stored either way.
            if (uri.queryParameterNames.contains(cdnInParams)) {
                val url = uri.getQueryParameter(cdnInParams)

                // URL throws for a null value or a value without a protocol. The catch below then
                // leaves both the CDN and the stream path unset.
                val cdn = URL(url)

                valvoroStatisticTracker?.let {
                    val tracker = it
                    tracker.mustacheResolver.values[cdnKey] = cdn.host
                }
            } else {
                valvoroStatisticTracker?.let {
                    val tracker = it
                    tracker.mustacheResolver.values[cdnKey] = uri.host ?: ""
                }
            }

            valvoroStatisticTracker?.let {
                val tracker = it
                tracker.mustacheResolver.values[streamPathKey] = uri.path ?: ""
            }
        } catch (e: Exception) {
            // a malformed stream url only leaves the stream metrics unset
        }

        // The previous listener was cancelled in start, so only one collects at a time.
        metadataJob = setupMetadataListener(videoDataSource.isAdEnabled)
    }

    /**
     * The instance flag allows one call per player. The fragment's static flag limits the tracking
     * event to once per process. The view model's pending flag is cleared even when there is no
     * tracker.
     */
    override fun sendFirstPlayOrAdEvent() {
        if (isFirstPlayOrAd) {
            isFirstPlayOrAd = false
            completionCallbacksListener.firstPlayOrAdPending.set(false)

            statisticTracker?.let {
                if (!ValvoroTVPlayerFragment.isFirstPlayOrAdSent) {
                    val container = ValvoroStatisticTracker.createContainer("first_play_or_ad")
                    container.loadTimeCounts(it.timeCountsResolver)
                    it.sendTracking(it.getEventsInfo().firstPlayOrAdUrls + it.trackingInfo.events.firstPlayOrAdUrls, container)
                    ValvoroTVPlayerFragment.isFirstPlayOrAdSent = true
                }
            }
        }
    }

    /**
     * Unlike first_play_or_ad, this event has no process-wide guard, so each player instance can
     * send it once.
     */
    fun sendFirstPlayEvent() {
        if (isFirstPlay) {
            isFirstPlay = false

            statisticTracker?.let {
                val tracker = it
                val container = ValvoroStatisticTracker.createContainer("first_play")
                container.loadTimeCounts(tracker.timeCountsResolver)
                tracker.sendTracking(tracker.getEventsInfo().firstPlay + tracker.trackingInfo.events.firstPlay, container)
            }
        }
    }

    /**
     * quality is never reassigned in this class, so this always asks the player for Quality.Auto
     * and returns its result.
     */
    fun applyQuality(): Boolean {
        return videoPlayer.selectQuality(quality)
    }

    /**
     * The cancelled job is the static job shared through HeartbeatTracker. It is cancelled only
     * while content counts as playing and this player has a tracker.
     */
    private fun stopHeartbeatTrackerIfNeed() {
        if (isContentPlaying() && heartbeatTracker != null) {
            val heartbeatJob = HeartbeatTracker.heartbeatJob
            Loggi.d("HEARTBEAT", "cancel $heartbeatJob")
            HeartbeatTracker.heartbeatJob?.cancel()
        }
    }

    /**
     * Sent only while isContentPlaying holds. The pause click calls this after its own tracking,
     * while the player state may still be STARTED.
     */
    override fun sendContentEndEvent() {
        if (isContentPlaying()) {
            statisticTracker?.let { tracker ->
                val container = ValvoroStatisticTracker.createContainer("content_end")
                container.loadTimeCounts(tracker.timeCountsResolver)
                tracker.sendTracking(tracker.getEventsInfo().contentEndTrackingUrls + tracker.trackingInfo.events.contentEndTrackingUrls, container)
            }
        }
    }

    /**
     * Only MAIN and DVR content reaches the SDK code. For those types, any existing SDK is
     * cancelled and cleared before the checks, so a failed check leaves the overlay off. A new SDK
     * also needs the module flag, isTvisEnabled, a non-blank URL and no ad showing. The builder's
     * fields are then read back to construct and start the SDK directly.
     */
    override fun startTvisServiceIfNeed() {
        if (contentModeManager.contentType !is VideoPlayer.ContentType.MAIN
            && contentModeManager.contentType !is VideoPlayer.ContentType.DVR
        ) {
            return
        }

        Log.d("ModernValvoroPlayer+++", "startTvisServiceIfNeed")

        tvisSdk?.cancel()

        tvisSdk = null

        if (!playerDataSource.useTvisModule || !isTvisEnabled) {
            return
        }

        // The EPG URL wins whenever it is non-null. A blank EPG URL does not fall back to the data
        // source and stops the start below.
        val tvisUrl: String = epgProvider?.tvisUrl ?: playerDataSource.tvisServerUrl

        if (tvisUrl.isBlank() || adManager.isAdShowing()) {
            return
        }

        val builder = TvisSDK.Builder()
        builder.container = tvisContainer
        builder.url = tvisUrl
        // Each overlay event sends a container with its own name to the joined URL lists. A
        // request with no wrapper is reported to the request URLs, and errors also carry the error
        // title and details.
        builder.eventsListener = object : TvisEventsListener {
            override fun onError(error: Throwable) {
                statisticTracker?.let { statisticTracker ->
                    val container = ValvoroStatisticTracker.createContainer("tvis_error")
                    container.putErrorDetails(error)
                    container.putErrorTitle(error)
                    container.loadTimeCounts(statisticTracker.timeCountsResolver)
                    statisticTracker.sendTracking(
                        statisticTracker.getEventsInfo().tvisErrorUrls + statisticTracker.trackingInfo.events.tvisErrorUrls,
                        container
                    )
                }
            }

            override fun onCreativeExpanded() {
                statisticTracker?.let { statisticTracker ->
                    val container = ValvoroStatisticTracker.createContainer("tvis_creative_expanded")
                    container.loadTimeCounts(statisticTracker.timeCountsResolver)
                    statisticTracker.sendTracking(
                        statisticTracker.getEventsInfo().tvisCreativeExpandedUrls +
                            statisticTracker.trackingInfo.events.tvisCreativeExpandedUrls,
                        container
                    )
                }
            }

            override fun onCreativeStart() {
                statisticTracker?.let { statisticTracker ->
                    val container = ValvoroStatisticTracker.createContainer("tvis_creative_start")
                    container.loadTimeCounts(statisticTracker.timeCountsResolver)
                    statisticTracker.sendTracking(
                        statisticTracker.getEventsInfo().tvisCreativeStartUrls +
                            statisticTracker.trackingInfo.events.tvisCreativeStartUrls,
                        container
                    )
                }
            }

            override fun onRequestNoWrapper() {
                statisticTracker?.let { statisticTracker ->
                    val container = ValvoroStatisticTracker.createContainer("tvis_request_no_wrapper")
                    container.loadTimeCounts(statisticTracker.timeCountsResolver)
                    statisticTracker.sendTracking(
                        statisticTracker.getEventsInfo().tvisRequestUrls +
                            statisticTracker.trackingInfo.events.tvisRequestUrls,
                        container
                    )
                }
            }

            override fun onCreativeEnd() {
                statisticTracker?.let { statisticTracker ->
                    val container = ValvoroStatisticTracker.createContainer("tvis_creative_end")
                    container.loadTimeCounts(statisticTracker.timeCountsResolver)
                    statisticTracker.sendTracking(
                        statisticTracker.getEventsInfo().tvisCreativeEndUrls +
                            statisticTracker.trackingInfo.events.tvisCreativeEndUrls,
                        container
                    )
                }
            }
        }
        builder.onUrlClick = adPlayerSettings.onUrlClick
        builder.extraParams = playerDataSource.tvisExtraParams
        builder.userAgent = userAgent

        val container = builder.container ?: throw IllegalStateException("Tvis view container is null")
        val url = builder.url
        if (url == null || url.isBlank()) {
            throw IllegalStateException("Tvis url is null or empty")
        }
        val sdk = TvisSDK(container, url, builder.eventsListener, builder.onUrlClick, builder.extraParams, builder.userAgent)
        tvisSdk = sdk
        // The SDK is started with the current wall-clock time.
        sdk.start(System.currentTimeMillis())
    }

    /**
     * Callbacks for the geo-block stub. Compared with showVideo's set, they send no first-play,
     * stream_fail or content_end tracking except on pause, and do nothing on playback end or
     * timeline changes. onPrepared parks live content in PAUSED whatever the ad state. onError
     * marks the stub failed, hides the content and sets STOPPED.
     */
    inner class VideoPanelCallbacksImpl : VideoPanelPresenter.Callbacks {

        override fun onBackClick() {
            completionCallbacksListener.onBackClick()
        }

        override fun onPlaybackEnded() {
        }

        override fun onSettingsClick() {
            completionCallbacksListener.onSettingsClick()
        }

        /**
         * Same pause handling as the main callbacks, but no resume position is saved, because the
         * stub has no catch-up point.
         */
        override fun onPauseClick() {
            completionCallbacksListener.onPauseClick()
            heartbeatTracker?.let {
                HeartbeatTracker.reset()
                it.stop()
            }
            statisticTracker?.trackPauseStart()
            sendContentEndEvent()
            lastStopTime = System.currentTimeMillis()
        }

        override fun onFullscreenClick() {
            completionCallbacksListener.onFullscreenClick()
        }

        /**
         * Unlike the main callbacks, play does not relaunch returnToContent; it only restarts the
         * heartbeat and reports the end of the pause.
         */
        override fun onPlayClick() {
            completionCallbacksListener.onPlayClick()
            heartbeatTracker?.let { t ->
                HeartbeatTracker.reset()
                t.stop()
            }
            statisticTracker?.trackPauseEnd()
            heartbeatTracker?.startHeartbeat()
        }

        override fun onLiveClick() {
            completionCallbacksListener.onLiveClick()
        }

        /**
         * The stub state is reported with the current isFailed value, which is false unless an
         * earlier stub error set it.
         */
        override fun onPrepared() {
            completionCallbacksListener.onStubStateChanged(isFailed)
            if (isLive) {
                videoPlayer.setContentType(
                    videoPlayer.getContentType().withState(VideoPlayer.State.PAUSED)
                )
            }
        }

        override fun onQualityClick() {
            completionCallbacksListener.onQualityClick()
        }

        override fun onPlaybackStarted() {
            completionCallbacksListener.onStubStateChanged(isFailed)
        }

        override fun onError(ex: Exception) {
            isFailed = true
            hideContent(false)
            completionCallbacksListener.onStubStateChanged(isFailed)
            videoPlayer.setContentType(videoPlayer.getContentType().withState(VideoPlayer.State.STOPPED))
        }

        override fun onChromeCastError(isChromeCastError: Boolean) {
            completionCallbacksListener.onChromeCastError(isChromeCastError)
        }

        override fun onTimeLineChanged(timestamp: Long) {
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
