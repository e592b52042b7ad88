/*
 * applySettings has to run first, because model is lateinit and nearly every member reads it.
 * preparePlayback or play builds a single ExoPlayer on the main thread when none exists. Its
 * Player.Listener then drives the ad: the first READY sends impressions, creativeView and start,
 * and ENDED sends complete. ENDED and errors both call finish, which pauses the player and sets
 * state to Stopped. While playing, a coroutine polls the position every 250 ms for quartiles and
 * the remaining time. release frees the player and cancels the view's scope.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.extensions.addQueryParams
import ru.valvoro.extensions.resolveBrackets
import ru.valvoro.extensions.stripPlaceholders
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.AdViewState
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.Extension
import ru.valvoro.models.TrackingEvent.EventType
import ru.valvoro.models.VastVideoModel
import tv.valvoro.ads.listeners.AdOverlayTrackingEvent

/**
 * Plays the video creative of one inline VAST ad: the media file that AdPrepareUseCase chose, in
 * an ExoPlayer drawn on a SurfaceView, and sends the ad's impressions, progress events and error
 * urls. Written from its callers: AdPrepareUseCase makes it and applies the model, VASTHolderView
 * attaches it, prepares and plays it and follows its state until Stopped.
 */
class VASTVideoView(context: Context) : FrameLayout(context), AdView, CoroutineScope {

    /**
     * SupervisorJob keeps one failing hit or tracking coroutine from cancelling its siblings or
     * the scope. Anything launched here without a dispatcher runs on the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    private lateinit var model: VastVideoModel
    private var vastSettings: VastSettings? = null
    private val surfaceView = SurfaceView(context)
    private var player: ExoPlayer? = null
    private var progressJob: Job? = null
    /**
     * Guards the one-time READY work. READY can come again after buffering or a seek, and this
     * class never sets the flag back to false, so impressions go out at most once per view.
     */
    private var started = false

    // Each progress event is sent once per play.
    private val sentEvents = mutableSetOf<EventType>()

    /**
     * Starts as Playing before anything plays, so a caller waiting for Stopped sees it only after
     * finish.
     */
    private val mutableState = MutableStateFlow<AdViewState>(AdViewState.Playing)
    override val state: StateFlow<AdViewState> = mutableState.asStateFlow()

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override suspend fun applySettings(vastVideoModel: Any?, settings: AdSettings) {
        // A null model, or one of another type, leaves both model and settings untouched. If that
        // is the first call, model stays uninitialized.
        if (vastVideoModel !is VastVideoModel) {
            return
        }
        model = vastVideoModel
        // Settings of another AdSettings type become null, which means unmuted, no extra or custom
        // params and no overlay bus.
        vastSettings = settings as? VastSettings
    }

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> if (!started) {
                    started = true
                    model.impression.forEach { launch { hitUrl(Uri.parse(it.toString()), vastSettings) } }
                    trackEvent(EventType.creativeView)
                    trackEvent(EventType.start)
                }

                // After sentEvents is cleared by a new play call, a second ENDED sends complete
                // again.
                Player.STATE_ENDED -> {
                    trackEvent(EventType.complete)
                    finish()
                }

                else -> Unit
            }
        }

        // Every playback error maps to the same MediaFilePlayingError tracking, whatever its
        // cause, and stops the ad.
        override fun onPlayerError(error: PlaybackException) {
            trackError(ErrorTracking.MediaFilePlayingError())
            finish()
        }
    }

    // Made on the main thread, as ExoPlayer wants; the sound follows the settings' mute flag.
    private fun createPlayer(): ExoPlayer =
        ExoPlayer.Builder(context).build().also {
            it.setVideoSurfaceView(surfaceView)
            it.volume = if (vastSettings?.isMuted == true) 0f else 1f
            it.addListener(listener)
            it.setMediaItem(MediaItem.fromUri(model.videoUrl))
            it.prepare()
            player = it
        }

    override suspend fun preparePlayback() {
        withContext(Dispatchers.Main) {
            // A second call reuses the existing player.
            if (player == null) createPlayer()
        }
    }

    override suspend fun play(position: Long, index: Int) {
        withContext(Dispatchers.Main) {
            val player = player ?: createPlayer()
            // Clearing here lets a replay send the quartiles and complete again. creativeView and
            // start stay blocked by started.
            sentEvents.clear()
            // A position of 0 or below leaves the player where it is rather than rewinding to the
            // start.
            if (position > 0) player.seekTo(position)
            mutableState.value = AdViewState.Playing
            player.play()
            startProgress()
        }
    }

    // Sends the quartiles as the position passes them and the remaining time to the overlay bus.
    private fun startProgress() {
        // Cancelling the previous loop keeps repeated play calls from running two loops that would
        // post TimeUpdate twice per period.
        progressJob?.cancel()
        progressJob = launch {
            while (isActive) {
                // Ends the loop once release has cleared the player.
                val player = player ?: break
                val duration = player.duration
                // Until the media's duration is known, ExoPlayer reports C.TIME_UNSET, a negative
                // value, so those ticks are skipped.
                if (duration > 0) {
                    val position = player.currentPosition
                    val part = position.toDouble() / duration
                    // The checks are not exclusive: a seek from 0 to 80% sends firstQuartile,
                    // midpoint and thirdQuartile in one tick, in that order. Example: 7,600 ms of
                    // 30,000 ms gives 0.253, so only firstQuartile.
                    if (part >= 0.25) trackEvent(EventType.firstQuartile)
                    if (part >= 0.5) trackEvent(EventType.midpoint)
                    if (part >= 0.75) trackEvent(EventType.thirdQuartile)
                    // Remaining whole seconds, truncated: 30,000 − 7,600 = 22,400 ms posts 22.
                    vastSettings?.overlayTrackingEventBus?.post(
                        AdOverlayTrackingEvent.TimeUpdate(((duration - position) / 1000).toInt())
                    )
                }
                delay(PROGRESS_PERIOD_MS)
            }
        }
    }

    private fun trackEvent(eventType: EventType) {
        // Set.add returns false for an event already sent in this play, so the polling loop's
        // repeats do nothing. An event is marked sent even when the model has no URL for it.
        if (!sentEvents.add(eventType)) return
        model.trackingEvents
            .filter { it.eventType == eventType }
            .mapNotNull { it.url }
            .forEach { launch { hitUrl(Uri.parse(it), vastSettings) } }
    }

    // The ad's error urls, with [ERRORCODE] and the extra params filled in.
    private fun trackError(errorTracking: ErrorTracking) {
        // Extra params go in first, so an [ERRORCODE] key among them is overwritten by the real
        // code.
        val variables = mutableMapOf<String, String>().apply {
            vastSettings?.extraParams?.let { putAll(it) }
            put("[ERRORCODE]", "${errorTracking.errorCode}")
        }
        val urls = model.errors.map {
            it.toString().resolveBrackets(variables).addQueryParams(vastSettings?.customParams).stripPlaceholders()
        }
        launch(Dispatchers.IO) {
            NetworkManager.error(ArrayList(urls), vastSettings)
        }
    }

    /**
     * Leaves the player alive, so a later play can go on with it. stopAd after an ENDED sets
     * Stopped twice, and StateFlow does not emit an equal value again.
     */
    private fun finish() {
        progressJob?.cancel()
        player?.pause()
        mutableState.value = AdViewState.Stopped
    }

    override suspend fun stopAd() {
        withContext(Dispatchers.Main) { finish() }
    }

    /**
     * Cancelling coroutineContext ends the progress loop and any pending hits. The scope cannot be
     * restarted, so later launches in it do not run.
     */
    override fun release() {
        progressJob?.cancel()
        player?.release()
        player = null
        coroutineContext.cancel()
    }

    override suspend fun requestAd() = model.videoUrl

    override suspend fun prepareAdUrl() = model.contentType

    override suspend fun getAdId() = erid()

    override suspend fun onAdStarted() = model.isAdPod

    override suspend fun onAdCompleted() = Unit

    override suspend fun onAdError(): Any? = null

    // The creative's length in milliseconds.
    override suspend fun skipAd() = (model.creativeDuration * 1000).toInt()

    override suspend fun pauseAd() {
        withContext(Dispatchers.Main) { player?.pause() }
    }

    override suspend fun resumeAd() {
        withContext(Dispatchers.Main) { player?.play() }
    }

    override suspend fun seekAd(positionMs: Long, totalDurationMs: Int) {
        withContext(Dispatchers.Main) { player?.seekTo(positionMs) }
        // Set on the caller's thread right after the seek, even if finish had stopped the ad. The
        // progress loop is not restarted here.
        mutableState.value = AdViewState.Playing
    }

    // Ends the ad at once.
    override suspend fun startPlayback() {
        stopAd()
    }

    // The played time in seconds.
    override suspend fun getPosition(): Int =
        withContext(Dispatchers.Main) { ((player?.currentPosition ?: 0L) / 1000).toInt() }

    override suspend fun getIsAdPod(): Boolean? = model.isAdPod

    override suspend fun getCreativeMimetype(): String? = model.contentType

    override suspend fun getCreativeURL(): String? = model.videoUrl

    override suspend fun getErid(): String? = erid()

    override suspend fun getVastURL(): String? = model.vastUrl

    override suspend fun getVastUrl(): String? = model.vastUrl

    override suspend fun getCreativeBannerId(): String? = model.bannerId

    override suspend fun getBannerId(): String? = model.bannerId

    /**
     * Truncates the creative's length: 15.9 seconds gives 15.
     */
    override suspend fun getAdDuration(): Int = model.creativeDuration.toInt()

    // Seconds left: the creative's length until the player knows the media's.
    override suspend fun getAdRemainingTime(): Int = withContext(Dispatchers.Main) {
        val player = player
        // Example: a 30,000 ms duration at 7,600 ms gives 22. Before the media's duration is
        // known, a 30-second creative gives 30.
        if (player == null || player.duration <= 0) {
            model.creativeDuration.toInt()
        } else {
            ((player.duration - player.currentPosition) / 1000).toInt()
        }
    }

    /**
     * Only the first AdTune extension counts. The result is null when there is none or when its
     * token is null.
     */
    private fun erid(): String? =
        model.extensions.filterIsInstance<Extension.AdTune>().firstOrNull()?.token

    private companion object {
        const val PROGRESS_PERIOD_MS = 250L
    }
}
