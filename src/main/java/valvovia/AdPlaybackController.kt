/*
 * Coordinates ad breaks with content playback and sends the matching tracking events.
 * setDataSource is the entry point: it resets the ad scheduler, applies geo restrictions, starts
 * loading ad markers and content markers, and then either starts content or a live or timeshift
 * preroll. When a break finishes, dispatchAdBreakResult routes it by ad type to the preroll,
 * midroll and pauseroll handlers. Each handler resets ad state through syncAdState, reports the
 * block end, and resumes content through pauseForAd, which ends in exitAdMode. One-shot tracking
 * events are guarded by flags, and the class also runs the TVIS overlay session in live mode and
 * picks video tracks. Most player access casts the injected references to concrete classes
 * (PlayerControllerImpl, TvPlayerController), so any other implementation fails with
 * ClassCastException.
 */
package valvovia

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.valvoro.tvis.views.TvisContainerView
import java.net.URL
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import com.belroro.compose.player.settings.events.PlayerSettingsEvents
import ru.valvoro.tvis.interfaces.TvisEventsListener
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdEventListener
import ru.welsavia.channelone.tv1player.player.model.StreamUrl
import ru.welsavia.channelone.tv1player.player.model.AdType

/**
 * Controls ad breaks, tracking and playback for [PlayerController2].
 */
class AdPlaybackController(
    val context: Context,
    val playerRef: PlayerController2,
    val playerDataSourceHolder: PlayerControlsView,
    val adContainerView: ViewGroup,
    val tvisContainer: TvisContainerView,
    val playerViewRef: PlayerView,
    val analyticsRef: PlayerUiController,
    val adListener: AdEventListener,
    val playerStateProviderRef: PlayerStateProvider,
    var isPlaybackPaused: Boolean,
    var firstPlayPending: Boolean,
    var adsEnabled: Boolean,
    val adSettingsRef: AdViewSettings,
    val playerConfigRef: PlayerConfig,
    val adTrackingReporterRef: AdTrackingReporter?,
    maxWidth: Long,
    val adRequestProviderRef: (() -> AdType)?,
    adConfigRef: AdLoaderConfig,
    val playerStateRef: PlayerStateSource,
    val playerFlagsRef: PlaybackPositionStore,
    val playerControlsRef: PlayerControlsBinder,
    val frequencyCap: FrequencyCapSettings?,
    settingsRef: PlayerSettings,
    val fallbackHeightRef: Int,
    playerHelper: PlayerCallbacksHolder,
) : ContentMarkerListener, AdBreakListener, CoroutineScope {

    /**
     * Holds the coroutine launched at the end of setDataSource that runs adBreakManager.prepare.
     */
    var playbackJob: Job? = null
    /**
     * Every use goes through a null-safe call, so each scheduler action is skipped while no
     * scheduler is set.
     */
    var adScheduler: PollingController? = null
    /**
     * startPlayback throws while this is null. setDataSource reads this field rather than its
     * argument for the stub url, marker urls and stream macros, so it must already hold the
     * current source.
     */
    var playerDataSource: PlayerDataSource? = null
    /**
     * tvisSession and tvisUrl form a pair: the running loader and the url it was built for.
     * startTvisSession compares them to decide whether to rebuild, and stopTvis clears both.
     */
    var tvisSession: TvisStreamLoader? = null
    var tvisUrl: String? = null
    /**
     * Supplies the TVIS urls and ad restrictions. While it is null, shouldShowAd falls back to
     * default restrictions.
     */
    var streamInfo: TrackInfo? = null
    var adsContext: AdsContext? = null
    var adsSession: AdsSession? = null
    var markerTracker: ContentMarker? = null

    /**
     * Once true, pauseForAd returns at once, syncAdState no longer stops scheduler refresh, and
     * onMidRoll does not resume content.
     */
    var released: Boolean = false
    /**
     * setDataSource sets this and pendingTimeshiftAds when an on-start preroll is wanted but
     * autoplay is off; content is started instead of the preroll.
     */
    var pendingLiveAds: Boolean = false
    var pendingTimeshiftAds: Boolean = false

    /**
     * Read by onSeekFinished; when true, a finished seek forces the current mode into Paused.
     */
    @Volatile
    var pauseAfterSeek: Boolean = false
    /**
     * Passed unchanged to the controller's onSeekCompleted from both seek callbacks.
     */
    var autoplay: Boolean = false

    /**
     * onCloseClick stores the wall-clock time of the close here, not a duration.
     */
    var accumulatedTimeMs = 0L
    var seekOffsetMs = 0L
    /**
     * Subtracted from a timeshift midroll position before seeking, with the result floored at
     * zero. For example, a position of 5000 with an offset of 8000 seeks to 0.
     */
    var positionOffsetMs = 0L
    /**
     * seekTo resets this to 0 on every seek.
     */
    var lastStopTimeMs = 0L

    var lastError: Exception? = null
    var loadingJob: Job? = null
    var sessionStartMs = 0L
    /**
     * Set to the position content restarts from, by playFrom and by a catchup midroll.
     */
    var resumePositionMs: Long? = null

    /**
     * These three values are read from the config once at construction; maxHeight and
     * maxVideoWidth are passed to every prepare call.
     */
    val partnerId: String = playerConfigRef.partnerId
    val maxHeight: Int = playerConfigRef.maxVideoHeight
    val maxVideoWidth: Int = playerConfigRef.maxVideoWidth
    /**
     * A supervisor job, so one failing child (for example one of the two event collectors) does
     * not cancel the others. Cancelling it stops everything launched in this scope.
     */
    val job: CompletableJob = SupervisorJob()
    var stateListener: PlayerStateListener = DefaultStateListener()
    /**
     * With Auto, applyBestTrack matches no specific height, so it always takes the fallback path
     * that clears overrides.
     */
    var preferredQuality: VideoQuality = VideoQuality.Auto
    /**
     * Cleared when marker loading starts and replaced by the result of adBreakManager.loadMarkers
     * on the IO dispatcher.
     */
    var pendingAds: List<Any?> = ArrayList()
    var isFirstLoad: Boolean = true
    /**
     * Flipped only by compareAndSet in onContentStart and onContentEnd, so content_start and
     * content_end alternate and repeated calls send nothing.
     */
    val isPlayerStarted = AtomicBoolean(false)
    val isPlayerPaused = AtomicBoolean(false)
    /**
     * handlePauseRoll skips content_start when this is PLAYBACK_RESUMED; seeks and catchup reloads
     * set it to that value.
     */
    val playStartReason = AtomicReference<PlaybackStartReason?>(null)
    /**
     * onAdBreakEnded does its reset and reporting only when it flips this from true to false;
     * syncAdState forces it to false.
     */
    val isAdBreakActive = AtomicBoolean(false)
    /**
     * syncAdState stops scheduler refresh only if this was true, and clears it in the same step.
     */
    val isAdShown = AtomicBoolean(false)
    var firstLaunch: Boolean = true
    var tvisEnabled: Boolean = true
    val adBreakManager: AdBreakManager

    /**
     * Main plus the supervisor job, so every launch here runs on the main thread unless a
     * dispatcher is given.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * The manager gets this controller as its listener (dispatchAdBreakResult casts it back) and
     * two AdCallback instances with indices 0 and 1. The two event flows are then collected for as
     * long as the job lives.
     */
    init {
        // playerHelper must be a PlayerControllerImpl, or construction fails with
        // ClassCastException.
        val player = playerHelper as PlayerControllerImpl
        // The object overrides nothing, so only the interface's default methods run for ad events.
        player.adEventsListener = object : AdEventsCallback {}
        adBreakManager = AdBreakManager(
            context,
            adContainerView,
            adSettingsRef,
            playerConfigRef,
            adTrackingReporterRef,
            adConfigRef,
            this,
            maxWidth,
            adRequestProviderRef,
            AdCallback(this, 0),
            AdCallback(this, 1),
            playerConfigRef.ads ?: emptyList(),
        )
        // Each collector runs until the job is cancelled, because collect on these flows does not
        // return on its own.
        launch {
            PlayerSettingsEvents.events.flow.collect(SettingsEventCollector(this@AdPlaybackController))
        }
        launch {
            PlayerCommandEvents.events.flow.collect(CommandEventCollector(this@AdPlaybackController))
        }
        player.playbackEventsListener = object : PlaybackEventsCallback {}
    }

    /**
     * Does nothing outside Live mode. Otherwise it resolves the TVIS url, rebuilds the session
     * only when the url changed or none exists, and starts it only while content is playing and no
     * ad view is present.
     */
    fun startTvisSession() {
        if (playerStateRef.mode is PlaybackMode.Live) {
            var url: String? = streamInfo?.tvisUrl
            // A blank channel url counts as absent.
            if (url == null || url.isBlank()) {
                url = null
            }
            val source = playerDataSource
            // The channel's own TVIS url wins only when the data source asks for it.
            if (source == null || !source.useChannelTvisUrl || url == null) {
                // With no data source, or with fallback allowed, the first non-blank of
                // streamInfo's default url and the data source's own url is used. Otherwise the
                // url becomes null. For example, if useChannelTvisUrl is false and fallback is on,
                // the channel url is replaced by the default.
                url = if (source == null || source.useChannelTvisFallback) {
                    streamInfo?.defaultTvisUrl?.takeIf { !it.isBlank() }
                        ?: playerDataSource?.tvisUrl?.takeIf { !it.isBlank() }
                } else {
                    null
                }
            }
            // stopTvis runs before any check, so a url that resolves to null, or a blocked start,
            // still tears down the previous overlay.
            if (tvisSession == null || tvisUrl != url) {
                stopTvis()
                if (tvisEnabled && url != null && !url.isBlank()) {
                    // No overlay starts while an ad view is shown. Because tvisSession is now
                    // null, a later call rebuilds it.
                    if (adBreakManager.adView != null) {
                        return
                    }
                    // When not Playing, nothing starts; the null session makes the next call try
                    // again.
                    if (getPlaybackState() == PlayerState.Playing) {
                        System.getProperty("http.agent")
                        val container = tvisContainer
                        val callback = TvisEventsListener(this)
                        val urlOpener = adSettingsRef.urlOpener
                        val channelId = playerDataSource?.tvisChannelId ?: 0
                        val clientId = partnerId
                        // The fallback height is sent only when the config enables it; otherwise
                        // the loader gets null.
                        val height = if (playerConfigRef.sendFallbackHeight) fallbackHeightRef else null
                        if (!url.isBlank()) {
                            val loader = TvisStreamLoader(container, url, callback, urlOpener, channelId, clientId, height)
                            tvisSession = loader
                            tvisUrl = url
                            val startedAt = System.currentTimeMillis()
                            // attach runs on the main dispatcher and load on IO, both in the
                            // loader's own scope, which stopTvis cancels.
                            loader.launch(Dispatchers.Main) { loader.attach() }
                            loader.initDurationMs = System.currentTimeMillis() - startedAt
                            loader.launch(Dispatchers.IO) { loader.load() }
                            return
                        }
                        throw IllegalStateException("Tvis url is null or empty")
                    }
                }
            }
        }
    }

    /**
     * Skipped while the player is in Advertising mode.
     */
    fun refreshScheduler() {
        if (getPlayerMode() !is PlaybackMode.Advertising) {
            adScheduler?.refresh()
        }
    }

    /**
     * Starts the scheduler when content is playing, or in Vod and Stub modes whatever their state.
     * The refresh is skipped in Advertising mode.
     */
    fun startScheduler() {
        if (getPlaybackState() == PlayerState.Playing ||
            getPlayerMode() is PlaybackMode.Vod ||
            getPlayerMode() is PlaybackMode.Stub
        ) {
            adScheduler?.start()
            if (getPlayerMode() !is PlaybackMode.Advertising) {
                adScheduler?.refresh()
            }
        }
    }

    fun stopTvis() {
        tvisSession?.cancel()
        tvisSession = null
        tvisUrl = null
    }

    /**
     * Sends content_end only on the true-to-false change of isPlayerStarted. It posts to the
     * reporter's current content-end urls plus its default ones.
     */
    fun onContentEnd() {
        if (isPlayerStarted.compareAndSet(true, false)) {
            val reporter = adTrackingReporterRef
            if (reporter != null) {
                val event = AdTrackingReporter.createEvent("content_end")
                event.withParams(reporter.baseParams)
                reporter.send(
                    reporter.trackingUrls().contentEndUrls + reporter.defaults.trackingUrls.contentEndUrls,
                    event,
                )
            }
        }
    }

    /**
     * Mirror of onContentEnd: content_start goes out only on the false-to-true change, so it pairs
     * with one later content_end.
     */
    fun onContentStart() {
        if (isPlayerStarted.compareAndSet(false, true)) {
            val reporter = adTrackingReporterRef
            if (reporter != null) {
                val event = AdTrackingReporter.createEvent("content_start")
                event.withParams(reporter.baseParams)
                reporter.send(
                    reporter.trackingUrls().contentStartUrls + reporter.defaults.trackingUrls.contentStartUrls,
                    event,
                )
            }
        }
    }

    /**
     * adsEnabled acts as the one-shot guard here: the first call clears it, so first_play is sent
     * at most once per controller. That call also clears the controller's firstPlayPending flag.
     */
    fun onFirstPlay() {
        if (adsEnabled) {
            adsEnabled = false
            (analyticsRef as TvPlayerController).firstPlayPending.set(false)
            val reporter = adTrackingReporterRef
            if (reporter != null) {
                val event = AdTrackingReporter.createEvent("first_play")
                event.withParams(reporter.baseParams)
                reporter.send(
                    reporter.trackingUrls().firstPlayUrls + reporter.defaults.trackingUrls.firstPlayUrls,
                    event,
                )
            }
        }
    }

    /**
     * Guarded by firstPlayPending, so the frequency record and the controller flag reset happen
     * once per controller. The event itself is further limited by the process-wide flag.
     */
    fun onFirstPlayOrAd() {
        if (firstPlayPending) {
            firstPlayPending = false
            val controller = analyticsRef as TvPlayerController
            val tracker = controller.frequencyTracker
            if (tracker != null) {
                // The time is taken before launching, so the record holds the call time, not the
                // time the coroutine runs.
                val now = System.currentTimeMillis()
                tracker.scope.launch { tracker.recordFirstPlay(now) }
            }
            controller.firstPlayOrAdPending.set(false)
            val reporter = adTrackingReporterRef
            if (reporter != null) {
                // Reported once per process, not per controller.
                if (!TrackingSession.firstPlayOrAdSent) {
                    val event = AdTrackingReporter.createEvent("first_play_or_ad")
                    event.withParams(reporter.baseParams)
                    reporter.send(
                        reporter.trackingUrls().firstPlayOrAdUrls + reporter.defaults.trackingUrls.firstPlayOrAdUrls,
                        event,
                    )
                    TrackingSession.firstPlayOrAdSent = true
                }
            }
        }
    }

    /**
     * Switches to Advertising with Loading before the manager starts, and clears the controller's
     * timeshift preroll flag first.
     */
    suspend fun playTimeshiftPreroll() {
        (playerRef as PlayerControllerImpl).setMode(PlaybackMode.Advertising(PlayerState.Loading))
        (analyticsRef as TvPlayerController).timeshiftPrerollPending.set(false)
        adBreakManager.startTimeshiftPreroll()
    }

    /**
     * Same sequence as playTimeshiftPreroll, for the live preroll flag and break.
     */
    suspend fun playLivePreroll() {
        (playerRef as PlayerControllerImpl).setMode(PlaybackMode.Advertising(PlayerState.Loading))
        (analyticsRef as TvPlayerController).livePrerollPending.set(false)
        adBreakManager.startLivePreroll()
    }

    /**
     * Returns true when a track matches preferredQuality, even if no override could then be
     * applied. Returns false after falling back to size and bitrate limits.
     */
    fun applyBestTrack(): Boolean {
        val quality = preferredQuality
        val player = playerRef as PlayerControllerImpl
        val constraints = player.trackConstraints
        val tracks = player.videoTracks()
        // Without size or bitrate limits the tracks keep their given order. With limits they are
        // filtered and sorted tallest first.
        val available: List<VideoTrack> = if (tracks == null) {
            emptyList()
        } else if (!constraints.limitBySize && constraints.maxBitrateOverride == null) {
            tracks.filterNotNull()
        } else {
            tracks.asSequence()
                .filterNotNull()
                .filter { constraints.fitsSize(it) }
                .filter { constraints.fitsBitrate(it) }
                .sortedWith(compareByDescending<VideoTrack> { it.height })
                .toList()
        }
        // A quality matches on width or height, so P720 picks both 1280x720 and a portrait
        // 720x1280 track; the first match in list order wins.
        val track: VideoTrack? = if (available.isNotEmpty()) {
            when (quality) {
                VideoQuality.P1080 -> available.firstOrNull { it.width == 1080 || it.height == 1080 }
                VideoQuality.P720 -> available.firstOrNull { it.width == 720 || it.height == 720 }
                VideoQuality.P480 -> available.firstOrNull { it.width == 480 || it.height == 480 }
                VideoQuality.P360 -> available.firstOrNull { it.width == 360 || it.height == 360 }
                VideoQuality.P240 -> available.firstOrNull { it.width == 240 || it.height == 240 }
                else -> null
            }
        } else {
            null
        }
        if (track == null) {
            // No matching track: drop overrides and fall back to the size and bitrate limits.
            player.selectedTrack = null
            val builder = player.trackSelector.buildUponParameters()
            builder.clearSelectionOverrides()
            builder.setForceHighestSupportedBitrate(player.forceHighestSupportedBitrate)
            // Without size limits, size is unbounded and the bitrate is override, then maxBitrate,
            // then defaultMaxBitrate. With size limits, the cap is constraints.maxSize and the
            // bitrate falls back to Int.MAX_VALUE, i.e. no cap.
            val maxSize = if (!constraints.limitBySize) {
                TrackConstraints.Size(Int.MAX_VALUE, Int.MAX_VALUE)
            } else {
                constraints.maxSize
            }
            builder.setMaxVideoSize(maxSize.width, maxSize.height)
            val bitrate = constraints.maxBitrateOverride ?: constraints.maxBitrate
            builder.setMaxVideoBitrate(
                bitrate ?: if (!constraints.limitBySize) constraints.defaultMaxBitrate else Int.MAX_VALUE
            )
            player.trackSelector.setParameters(builder)
            return false
        }
        player.selectedTrack = track
        val mappedTrackInfo = player.trackSelector.currentMappedTrackInfo
        if (mappedTrackInfo != null) {
            // Only group 0 is searched. The first format whose bitrate equals the chosen track's
            // bitrate becomes the override, so formats with equal bitrates resolve to the lowest
            // index.
            val groups = player.trackGroups(mappedTrackInfo, 2)
            var position: TrackPosition? = null
            if (player.selectedTrack != null) {
                val group = groups.get(0)
                for (i in 0 until group.length) {
                    val bitrate = group.getFormat(i).bitrate
                    val selected = player.selectedTrack
                    if (selected != null && selected.bitrate == bitrate) {
                        position = TrackPosition(0, i, bitrate)
                        break
                    }
                }
            }
            if (position != null) {
                val trackIndex = position.trackIndex
                val groupIndex = position.groupIndex
                // Guards against an unresolved position before building the override.
                if (groupIndex != -1 && trackIndex != -1) {
                    val override = DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
                    val builder = player.trackSelector.buildUponParameters()
                    builder.setSelectionOverride(groupIndex, groups, override)
                    builder.setForceHighestSupportedBitrate(player.forceHighestSupportedBitrate)
                    player.trackSelector.setParameters(builder)
                }
            }
        }
        // Also reached when mapped track info is missing or no bitrate matched; the track is
        // recorded but no override is set.
        return true
    }

    /**
     * The break type is captured before cancel, so reporting uses the break that was running.
     * Reset, exit and report happen only once per active break.
     */
    fun onAdBreakEnded() {
        val manager = adBreakManager
        val breakType = manager.currentBreak?.type
        manager.cancel()
        if (isAdBreakActive.compareAndSet(true, false)) {
            syncAdState()
            exitAdMode()
            reportAdBlockEnd(breakType)
        }
    }

    /**
     * byUser true resumes content: Live, Catchup and Timeshift go to Loading, other modes to
     * Playing. byUser false refreshes the scheduler and pauses. Both paths then leave ad mode.
     */
    fun pauseForAd(byUser: Boolean) {
        if (released) return
        val player = playerRef
        val state = playerStateRef
        if (byUser) {
            val mode = if (state.mode !is PlaybackMode.Live &&
                state.mode !is PlaybackMode.Catchup &&
                state.mode !is PlaybackMode.Timeshift
            ) {
                state.mode.withState(PlayerState.Playing)
            } else {
                state.mode.withState(PlayerState.Loading)
            }
            (player as PlayerControllerImpl).setMode(mode)
        } else {
            refreshScheduler()
            val mode = state.mode.withState(PlayerState.Paused)
            (player as PlayerControllerImpl).setMode(mode)
        }
        exitAdMode()
    }

    /**
     * Can be called repeatedly; it cancels the manager, clears the break flag and hides the ad
     * container while keeping its layout space.
     */
    fun syncAdState() {
        adBreakManager.cancel()
        isAdBreakActive.set(false)
        adContainerView.visibility = View.INVISIBLE
        if (isAdShown.getAndSet(false) && !released) {
            adScheduler?.stopRefresh()
        }
    }

    /**
     * Hides the video surface, disables the controls and mutes content. The volume check reads
     * ExoPlayer's volume when it exists, else the controller's value.
     */
    fun enterAdMode(flag: Boolean) {
        playerViewRef.videoSurfaceView?.visibility = View.INVISIBLE
        val controls = playerControlsRef
        val controlsView = controls.controlsView
        controlsView.hide()
        controlsView.disable()
        val player = controls.player as PlayerControllerImpl
        val exoPlayer = player.exoPlayer
        val volume = if (exoPlayer != null) exoPlayer.volume else player.volume
        // Content is muted while an ad plays and restored in exitAdMode.
        if (volume != 0.0f) {
            controls.mutedByAd = true
            val current = player.volume
            // If the player volume is already 0, mutedByAd is still set but savedVolume keeps its
            // earlier value. For example, at 0.6 it saves 0.6 and applies 0.
            if (current != 0.0f) {
                player.savedVolume = current
                player.applyVolume(0.0f)
            }
        }
        val controller = analyticsRef as TvPlayerController
        controller.scope.launch { controller.onAdModeEntered(flag) }
    }

    /**
     * Undoes enterAdMode. Locked controls stay disabled, the button shown follows the player state
     * and loading flag, and controls auto-hide after 4000 ms.
     */
    fun exitAdMode() {
        playerViewRef.videoSurfaceView?.visibility = View.VISIBLE
        val controls = playerControlsRef
        val locked = controls.locked
        val controlsView = controls.controlsView
        if (locked) {
            controlsView.disable()
        } else {
            controlsView.enable()
        }
        controlsView.show()
        val player = controls.player as PlayerControllerImpl
        val state = player.stateHolder.state()
        if (state == PlayerState.Playing) {
            if (player.isLoading) {
                controlsView.showBuffering()
            } else {
                controlsView.showPauseButton()
            }
        } else if (state == PlayerState.Paused) {
            if (player.isLoading) {
                controlsView.showBuffering()
            } else {
                controlsView.showPlayButton()
            }
        } else if (state == PlayerState.Ended) {
            controlsView.showReplayButton()
        }
        controls.hideAfter(4000L)
        if (controls.mutedByAd) {
            controls.mutedByAd = false
            // The saved volume is restored only if the player is still muted, so a volume the user
            // changed during the ad is kept.
            if (player.volume == 0.0f) {
                player.applyVolume(player.savedVolume)
            }
        }
        (analyticsRef as TvPlayerController).onAdModeExited()
    }

    /**
     * Thin wrappers that bind the ad type for the shared pauseroll and preroll handlers.
     */
    fun onCatchupPauseRoll(byUser: Boolean) {
        handlePauseRoll(byUser, AdType.CATCHUP_PAUSEROLL)
    }

    fun onCatchupPreRoll(byUser: Boolean) {
        handlePreRoll(byUser, AdType.CATCHUP_PREROLL)
    }

    /**
     * Here byUser means ads actually played (dispatchAdBreakResult passes hasPlayedAds). If none
     * played, only syncAdState runs. Otherwise the block end and a midroll frequency record are
     * sent, and content resumes in a way that depends on the mode.
     */
    fun onMidRoll(byUser: Boolean, position: Long?) {
        syncAdState()
        val state = playerStateRef
        if (byUser) {
            reportAdBlockEnd(
                if (state.mode !is PlaybackMode.Catchup && state.mode !is PlaybackMode.Timeshift) {
                    AdType.MIDROLL
                } else {
                    AdType.CATCHUP_MIDROLL
                }
            )
            val cap = frequencyCap
            if (cap != null) {
                val now = System.currentTimeMillis()
                // The frequency cap setting must be a FrequencyCapTracker to record the midroll.
                val tracker = cap as FrequencyCapTracker
                tracker.scope.launch { tracker.recordMidroll(now) }
            }
        }
        if (!released && byUser) {
            onContentStart()
            val isCatchup = state.mode is PlaybackMode.Catchup
            val player = playerRef
            // Catchup restarts from the given position: the start position is stored in the
            // catchup state, the resume field and the player, and then catchup reloads.
            if (isCatchup && position != null) {
                pauseForAd(true)
                (playerFlagsRef as TvPlayerController.CatchupState).startPosition = position
                resumePositionMs = position
                val impl = player as PlayerControllerImpl
                impl.catchupStartPosition = position
                impl.reloadCatchup()
                return
            }
            // Timeshift seeks to position minus positionOffsetMs, then marks the mode Playing and
            // leaves ad mode without a reload.
            if (state.mode is PlaybackMode.Timeshift && position != null) {
                seekTo(max(0L, position - positionOffsetMs))
                val mode = state.mode.withState(PlayerState.Playing)
                (player as PlayerControllerImpl).setMode(mode)
                exitAdMode()
                return
            }
            pauseForAd(true)
        }
    }

    /**
     * After ads, content_start is sent unless playback was a resume. Without ads the start reason
     * becomes PLAYBACK_RESUMED. Content resumes in both cases.
     */
    fun handlePauseRoll(byUser: Boolean, type: AdType) {
        syncAdState()
        val reason = playStartReason
        if (byUser) {
            reportAdBlockEnd(type)
            if (reason.get() != PlaybackStartReason.PLAYBACK_RESUMED) {
                onContentStart()
            }
        } else {
            reason.set(PlaybackStartReason.PLAYBACK_RESUMED)
        }
        pauseForAd(true)
    }

    fun onPauseRoll(byUser: Boolean) {
        handlePauseRoll(byUser, AdType.PAUSEROLL)
    }

    /**
     * startPlayback runs with the source's autoplay flag. On failure it has already set an Error
     * mode, so the method returns. Otherwise pauseForAd resumes with autoplay or pauses without
     * it.
     */
    fun handlePreRoll(byUser: Boolean, type: AdType) {
        syncAdState()
        if (byUser) {
            reportAdBlockEnd(type)
            playStartReason.set(PlaybackStartReason.PLAYER_START)
        }
        if (!startPlayback(playerDataSource?.autoplay == true, false)) {
            return
        }
        pauseForAd(playerDataSource?.autoplay == true)
    }

    fun onPreRoll(byUser: Boolean) {
        handlePreRoll(byUser, AdType.PREROLL)
    }

    fun getPlayerMode(): PlaybackMode = (playerRef as PlayerControllerImpl).stateHolder.mode()

    fun getPosition(): Long = (playerRef as PlayerControllerImpl).currentPosition()

    /**
     * Floors the position at 0 and caps it at the live window or the ExoPlayer duration. A
     * non-positive duration, such as ExoPlayer's unset value, leaves it uncapped. For example, a
     * live window of 60000 turns 75000 into 60000.
     */
    fun clampPosition(positionMs: Long): Long {
        var position = positionMs
        if (position < 0L) {
            position = 0L
        }
        val isLive = getPlayerMode() is PlaybackMode.Live
        val player = playerRef as PlayerControllerImpl
        val duration = if (isLive) {
            player.liveWindowDuration()
        } else {
            player.exoPlayer?.duration ?: 0L
        }
        if (duration <= 0L || position <= duration) {
            return position
        }
        return duration
    }

    fun getPlaybackState(): PlayerState = (playerRef as PlayerControllerImpl).stateHolder.state()

    /**
     * In Timeshift with stream info present, the shared TrackInfo timeshift restrictions are used;
     * other modes use the stream's own restrictions. Without stream info the defaults apply.
     */
    fun shouldShowAd(): Boolean {
        val isTimeshift = playerStateRef.mode is PlaybackMode.Timeshift
        val info = streamInfo
        val restrictions = if (isTimeshift) {
            if (info != null) {
                TrackInfo.timeshiftRestrictions ?: AdRestrictions.default()
            } else {
                AdRestrictions.default()
            }
        } else if (info != null) {
            info.adRestrictions()
        } else {
            AdRestrictions.default()
        }
        return restrictions.enabled
    }

    /**
     * Resets lastStopTimeMs and sets the manager's last position to -1 before the clamped seek.
     */
    fun seekTo(positionMs: Long) {
        lastStopTimeMs = 0L
        adBreakManager.lastPosition = -1L
        val position = clampPosition(positionMs)
        (playerRef as PlayerControllerImpl).seekTo(position)
    }

    /**
     * Timeshift ends content tracking, marks a resume, stores the clamped position when paused,
     * and seeks. Catchup updates the paused start position and reloads from the position. Other
     * modes just seek to the clamped position, with no resets.
     */
    fun onSeekRequested(positionMs: Long) {
        val isTimeshift = getPlayerMode() is PlaybackMode.Timeshift
        val flags = playerFlagsRef
        if (isTimeshift) {
            onContentEnd()
            playStartReason.set(PlaybackStartReason.PLAYBACK_RESUMED)
            if (getPlaybackState() == PlayerState.Paused) {
                val position = clampPosition(positionMs)
                (flags as TvPlayerController.CatchupState).pausedPosition = position
            }
            seekTo(positionMs)
            return
        }
        if (getPlayerMode() is PlaybackMode.Catchup) {
            if (getPlaybackState() == PlayerState.Paused) {
                (flags as TvPlayerController.CatchupState).updateStartPosition(positionMs)
            }
            playFrom(positionMs)
            return
        }
        val position = clampPosition(positionMs)
        (playerRef as PlayerControllerImpl).seekTo(position)
    }

    /**
     * Catchup cannot simply seek, so it restarts: content_end is sent, a resume is marked, and
     * catchup reloads from the new start position.
     */
    fun playFrom(positionMs: Long) {
        onContentEnd()
        playStartReason.set(PlaybackStartReason.PLAYBACK_RESUMED)
        resumePositionMs = positionMs
        val player = playerRef as PlayerControllerImpl
        player.catchupStartPosition = positionMs
        player.reloadCatchup()
    }

    /**
     * A null type sends nothing. For midroll types the three markup macros are blanked even when
     * no reporter is set.
     */
    fun reportAdBlockEnd(type: AdType?) {
        if (type != null) {
            val reporter = adTrackingReporterRef
            if (reporter != null) {
                val info = AdBlockInfo(type)
                val event = AdTrackingReporter.createEvent("client_ad_block_end")
                event.withAdInfo(info)
                event.withParams(reporter.baseParams)
                event.withPod(info.podIndex, info.podSize)
                reporter.send(
                    reporter.trackingUrls().adBlockEndUrls + reporter.defaults.trackingUrls.adBlockEndUrls,
                    event,
                )
            }
            // Midroll macros only describe the block that just ended.
            if ((type == AdType.MIDROLL || type == AdType.CATCHUP_MIDROLL) && reporter != null) {
                val values = reporter.macros.values
                values[Macro.AD_MARKUP_BEGIN_TS_MSEC] = ""
                values[Macro.UPID] = ""
                values[Macro.AD_SLOT_DURATION] = ""
            }
        }
    }

    /**
     * Throws if no data source is set. Controls are bound before anything else, so they are bound
     * even when preparing fails. With resumeLive in Live or Timeshift it only sets Reloading;
     * otherwise it prepares in Loading.
     */
    fun startPlayback(
        autoplay: Boolean,
        forceReload: Boolean,
        resumeLive: Boolean = false,
        source: StreamSource? = null,
    ): Boolean {
        val player = playerRef
        val state = playerStateRef
        if (playerDataSource == null) {
            throw UninitializedPropertyAccessException("playerDataSource not initialized")
        }
        val bounds = playerDataSource?.timelineBounds ?: TimelineBounds(-1, -1L)
        playerControlsRef.bind(bounds, autoplay, ContentControlsListener(this))
        var mode: PlaybackMode? = null
        try {
            if ((state.mode is PlaybackMode.Timeshift || state.mode is PlaybackMode.Live) && resumeLive) {
                mode = state.mode.withState(PlayerState.Reloading)
                (player as PlayerControllerImpl).setMode(mode)
                return true
            }
            val dataSource = playerDataSource ?: return true
            mode = state.mode.withState(PlayerState.Loading)
            // Only catchup passes a start position; the other modes pass null.
            val catchupPosition = if (mode is PlaybackMode.Catchup) {
                (playerFlagsRef as TvPlayerController.CatchupState).startPosition
            } else {
                null
            }
            (player as PlayerControllerImpl).prepare(
                forceReload,
                source ?: dataSource.stream,
                dataSource.drm,
                dataSource.metadata,
                mode,
                maxHeight,
                maxVideoWidth,
                dataSource.startParams,
                catchupPosition,
            )
            return true
        } catch (e: Exception) {
            val impl = player as PlayerControllerImpl
            val failed = (mode ?: impl.stateHolder.mode()).withState(PlayerState.Error(e))
            impl.setMode(failed)
            return false
        }
    }

    /**
     * Routes a finished break by its type. Midrolls pass whether any ad played. An unknown or
     * missing type just resets ad state and resumes. The listener must be this controller, as
     * wired in init.
     */
    fun dispatchAdBreakResult() {
        val manager = adBreakManager
        val listener = manager.listener
        val type = manager.currentBreak?.type
        val played = manager.hasPlayedAds.get()
        when (type) {
            AdType.PREROLL -> (listener as AdPlaybackController).onPreRoll(false)
            AdType.CATCHUP_PREROLL -> (listener as AdPlaybackController).onCatchupPreRoll(false)
            AdType.MIDROLL, AdType.CATCHUP_MIDROLL ->
                (listener as AdPlaybackController).onMidRoll(played, null)
            AdType.PAUSEROLL -> (listener as AdPlaybackController).onPauseRoll(false)
            AdType.CATCHUP_PAUSEROLL -> (listener as AdPlaybackController).onCatchupPauseRoll(false)
            else -> {
                val controller = listener as AdPlaybackController
                controller.syncAdState()
                controller.pauseForAd(true)
            }
        }
    }

    /**
     * Order matters: the scheduler is cleared first. A geo block returns early, before markers,
     * ads and macros. Otherwise marker loading, the content marker tracker, the content or preroll
     * start, the stream macros and the manager preparation follow.
     */
    suspend fun setDataSource(source: PlayerDataSource) {
        System.currentTimeMillis()
        adScheduler?.stopRefresh()
        adScheduler?.clearQueue()
        adScheduler?.clearHistory()
        val geoInfo = source.geoInfo
        val sourceAutoplay = source.autoplay
        val markerConfig = source.markerConfig
        val country = geoInfo.countryCode
        val restrictions = source.geoRestrictions
        val allowed = restrictions.allowedCountries
        val blocked = restrictions.blockedCountries
        // Blocked when the country is in the blocked list, or when an allowed list exists and
        // lacks it. For example, allowed [A] with country B is blocked, and two empty lists allow
        // everything.
        if ((blocked.isNotEmpty() || allowed.isNotEmpty()) &&
            (blocked.isNotEmpty() && blocked.contains(country) || allowed.isNotEmpty() && !allowed.contains(country))
        ) {
            // The first-play events still fire for blocked content, and WAS_GEOBLOCKED is set to
            // "1".
            onFirstPlayOrAd()
            onFirstPlay()
            adTrackingReporterRef?.macros?.values?.put(Macro.WAS_GEOBLOCKED, "1")
            val stubUrl = playerDataSource?.geoRestrictions?.stubStreamUrl
            if (stubUrl != null && !stubUrl.isBlank()) {
                // Geo-blocked content is replaced by the stub stream when one is configured.
                val stream = StreamSource(StreamFormat.UNKNOWN, StreamUrl(stubUrl), 0L, 0L)
                val bounds = TimelineBounds(-1, -1L)
                playerControlsRef.bind(bounds, true, PlayerEventListener())
                playerDataSourceHolder.setQualityButtonVisibility(false)
                try {
                    val current = playerDataSource
                    if (current != null) {
                        playerRef.prepareStream(
                            stream,
                            current.drm,
                            current.metadata,
                            PlaybackMode.Stub(PlayerState.Loading),
                            maxHeight,
                            maxVideoWidth,
                        )
                    }
                } catch (e: Exception) {
                    // The stub stream is optional; a failure leaves the player as it is.
                }
            } else {
                // Without a stub, ad mode is entered to hide the surface and mute, the message
                // view is overlaid on the player view, and the player stops.
                enterAdMode(false)
                val ctx = context
                val view = TextView(ctx)
                view.typeface = ResourcesCompat.getFont(ctx, com.belroro.R.font.vtv_manrope_regular)
                view.gravity = Gravity.CENTER
                view.text = ctx.getString(com.belroro.R.string.geo_block_message)
                view.setTextColor(Color.WHITE)
                playerViewRef.addView(view)
                (playerRef as PlayerControllerImpl).stop()
            }
            return
        }
        val hasAdMarkers = source.hasAdMarkers
        val state = playerStateRef
        if (hasAdMarkers) {
            // Previous markers are cleared and any running load is cancelled before a new one
            // starts.
            pendingAds = ArrayList(0)
            loadingJob?.cancel(null)
            val mode = state.mode
            val url: String?
            val isTimeshift: Boolean
            val offsetMs: Long
            // Live reads the url and offset from the current data source. Timeshift uses the
            // shared timeshift markers url with a zero offset. Catchup uses the source's url with
            // markerOffsetSeconds times 1000 (for example, 30 gives 30000 ms). Marker loading
            // needs adMarkersEnabled in Timeshift and Catchup.
            if (mode is PlaybackMode.Live) {
                val current = playerDataSource
                if (current == null || !current.hasAdMarkers) {
                    isTimeshift = false
                    offsetMs = 0L
                    url = null
                } else {
                    url = current.liveMarkersUrl
                    offsetMs = current.liveMarkersOffsetMs
                    isTimeshift = false
                }
            } else {
                val config = playerConfigRef
                if (mode !is PlaybackMode.Catchup) {
                    if (mode is PlaybackMode.Timeshift && config.adMarkersEnabled) {
                        url = if (streamInfo != null) TrackInfo.timeshiftRestrictions?.timeshiftMarkersUrl else null
                        offsetMs = 0L
                        isTimeshift = true
                    } else {
                        isTimeshift = false
                        offsetMs = 0L
                        url = null
                    }
                } else if (!config.adMarkersEnabled) {
                    isTimeshift = false
                    offsetMs = 0L
                    url = null
                } else {
                    url = playerDataSource?.catchupMarkersUrl
                    offsetMs = config.markerOffsetSeconds * 1000L
                    isTimeshift = false
                }
            }
            // An empty or null url skips loading, so pendingAds stays empty.
            if (url != null && url.length > 0) {
                loadingJob = launch(Dispatchers.IO) {
                    pendingAds = adBreakManager.loadMarkers(url, isTimeshift, offsetMs)
                }
            }
        }
        // The previous content marker is stopped and its job cancelled, so only one tracker runs
        // at a time.
        val previousTracker = markerTracker
        if (previousTracker != null) {
            previousTracker.stop()
            previousTracker.job.cancel(null)
        }
        markerTracker = null
        // A new tracker is created only when the marker config has a url or preset markers.
        if (markerConfig.url.length > 0 || markerConfig.markers.isNotEmpty()) {
            val tracker = ContentMarker(this, markerConfig.interval, source.contentId, source.geoInfo)
            markerTracker = tracker
            tracker.start()
        }
        // A live preroll plays on start only with liveAdsOnStart in Live, and a timeshift preroll
        // only with timeshiftAdsOnStart in Timeshift. Without autoplay the matching pending flag
        // is set and content starts instead. All other cases start content.
        if (shouldShowAd()) {
            if (source.liveAdsOnStart && state.mode is PlaybackMode.Live) {
                if (!sourceAutoplay) {
                    pendingLiveAds = true
                    startContent()
                } else {
                    playLivePreroll()
                }
            } else if (!source.timeshiftAdsOnStart || state.mode !is PlaybackMode.Timeshift) {
                startContent()
            } else if (!sourceAutoplay) {
                pendingTimeshiftAds = true
                startContent()
            } else {
                playTimeshiftPreroll()
            }
        } else {
            startContent()
        }
        val reporter = adTrackingReporterRef
        if (reporter != null) {
            // The stream format's name, lowercased; an empty string when no stream is known.
            val format = playerDataSource?.stream?.format?.name?.lowercase(Locale.ROOT) ?: ""
            reporter.macros.values[Macro.STREAM_FORMAT] = format
        }
        val tracker = adTrackingReporterRef
        try {
            val streamUrl = playerDataSource?.stream?.uri?.value
            val uri = if (streamUrl != null) Uri.parse(streamUrl) else null
            if (uri != null) {
                // A "cdn" query parameter names the real CDN behind the stream host.
                if (uri.queryParameterNames.contains("cdn")) {
                    // A cdn value that is not an absolute URL makes URL throw. The catch below
                    // then leaves CDN and STREAM_PATH unchanged for this call.
                    val cdnUrl = URL(uri.getQueryParameter("cdn"))
                    if (tracker != null) {
                        val host = cdnUrl.host
                        tracker.macros.values[Macro.CDN] = host
                    }
                } else if (tracker != null) {
                    tracker.macros.values[Macro.CDN] = uri.host ?: ""
                }
                if (tracker != null) {
                    tracker.macros.values[Macro.STREAM_PATH] = uri.path ?: ""
                }
            }
        } catch (e: Exception) {
            // Stream macros are optional.
        }
        val markersEnabled = source.hasAdMarkers
        // Runs after content or a preroll has started; the job is kept in playbackJob.
        playbackJob = launch { adBreakManager.prepare(markersEnabled) }
    }

    /**
     * Autoplay is false when no source is set, though startPlayback then throws for the missing
     * source.
     */
    fun startContent() {
        val current = playerDataSource
        val autoplayEnabled = current != null && current.autoplay
        startPlayback(autoplayEnabled, false)
    }

    /**
     * PLAYBACK_RESUMED marks a seek, catchup reload or pauseroll resume, and suppresses
     * content_start after a pauseroll.
     */
    enum class PlaybackStartReason {
        PLAYER_START,
        PLAYBACK_RESUMED,
    }

    /**
     * No-op default until another listener is assigned.
     */
    class DefaultStateListener : PlayerStateListener {
        override fun onStateChanged(state: PlayerState) {}
    }

    /**
     * Bound to the controls while a geo-block stub stream plays. Most actions are forwarded to the
     * TvPlayerController, several of them launched on its scope on the main thread.
     */
    inner class PlayerEventListener : PlayerControlsListener {
        override fun onControlsShown() {}

        override fun onNextClick() {
            val controller = analyticsRef as TvPlayerController
            controller.scope.launch(Dispatchers.Main) { controller.playNext() }
        }

        override fun onPreviousClick() {
            val controller = analyticsRef as TvPlayerController
            controller.scope.launch(Dispatchers.Main) { controller.playPrevious() }
        }

        override fun onSettingsClick() {
            val controller = analyticsRef as TvPlayerController
            controller.scope.launch(Dispatchers.Main) { controller.openSettings() }
        }

        override fun onFullscreenClick() {
            (analyticsRef as TvPlayerController).toggleFullscreen()
        }

        /**
         * Refreshes the scheduler, closes the player, stops polling and refresh, sends content_end
         * and notifies the reporter, then records the close time.
         */
        override fun onCloseClick() {
            val outer = this@AdPlaybackController
            outer.refreshScheduler()
            (outer.analyticsRef as TvPlayerController).close()
            val scheduler = outer.adScheduler
            if (scheduler != null) {
                scheduler.stopPolling()
                scheduler.stopRefresh()
            }
            outer.onContentEnd()
            outer.adTrackingReporterRef?.onPlaybackStopped()
            outer.accumulatedTimeMs = System.currentTimeMillis()
        }

        override fun onQualityClick() {
            val controller = analyticsRef as TvPlayerController
            controller.scope.launch(Dispatchers.Main) { controller.openQualitySelector() }
        }

        /**
         * Restarts through the controller, stops the scheduler, tells the reporter that playback
         * ended, and clears the queue and history so ads are scheduled afresh.
         */
        override fun onRestartClick() {
            val outer = this@AdPlaybackController
            (outer.analyticsRef as TvPlayerController).restart()
            val scheduler = outer.adScheduler
            if (scheduler != null) {
                scheduler.stopPolling()
                scheduler.stopRefresh()
            }
            outer.adTrackingReporterRef?.onPlaybackEnded()
            outer.adScheduler?.clearQueue()
            outer.adScheduler?.clearHistory()
        }

        /**
         * An empty playlist opens nothing.
         */
        override fun onPlaylistClick() {
            val controller = analyticsRef as TvPlayerController
            if (controller.playlist().isEmpty()) {
                return
            }
            controller.scope.launch(Dispatchers.Main) { controller.openPlaylist() }
        }

        override fun onShareClick() {
            (analyticsRef as TvPlayerController).share()
        }

        /**
         * onSeekCompleted is launched first; with pauseAfterSeek set, the scheduler is refreshed
         * and the mode forced to Paused.
         */
        override fun onSeekFinished() {
            val outer = this@AdPlaybackController
            val controller = outer.analyticsRef as TvPlayerController
            val autoplayEnabled = outer.autoplay
            controller.scope.launch { controller.onSeekCompleted(autoplayEnabled) }
            if (outer.pauseAfterSeek) {
                outer.refreshScheduler()
                val mode = outer.getPlayerMode().withState(PlayerState.Paused)
                (outer.playerRef as PlayerControllerImpl).setMode(mode)
            }
        }

        override fun onInfoClick() {
            (analyticsRef as TvPlayerController).showInfo()
        }

        /**
         * Refreshes the scheduler and calls the same onSeekCompleted that onSeekFinished uses.
         */
        override fun onSeekStarted() {
            val outer = this@AdPlaybackController
            outer.refreshScheduler()
            val controller = outer.analyticsRef as TvPlayerController
            val autoplayEnabled = outer.autoplay
            controller.scope.launch { controller.onSeekCompleted(autoplayEnabled) }
        }

        override fun onMuteClick(muted: Boolean) {
            val controller = analyticsRef as TvPlayerController
            controller.scope.launch(Dispatchers.Main) { controller.setMuted(muted) }
        }

        override fun onSeekPreview(positionMs: Long) {}
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
