/*
 * Wraps one ExoPlayer in a small state machine for a single video view. startPlayback builds or
 * reuses the player with buffer limits, an optional DRM session manager and a media source chosen
 * from the stream type, then moves to PREPARING through setState. setState routes each state to
 * prepare, start or the pause, stop, error and release steps, then notifies stateChangedListener.
 * A Player.Listener attached when the player is built feeds buffering, readiness, errors, progress
 * and video size back into that state machine and out to the listeners and playerCallbacks. While
 * playing, a once-per-second main-thread coroutine reports progress; stopTimer cancels it on
 * pause, stop, release, handled errors and before each prepare.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.RequiresApi
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import java.util.ArrayList
import java.util.LinkedList
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.entities.PlayerError
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.StringUtils

/**
 * When non-empty, mExternalUserAgent is the user agent for the media and DRM license requests that
 * startPlayback sets up.
 */
class VideoPlayer(
    context: Context,
    val mExternalUserAgent: String
) : CoroutineScope {

    companion object {
        const val TAG = "VideoPlayer"

        /**
         * Floors for caller-supplied buffer settings, and the values used when those settings are
         * rejected by the check in startPlayback.
         */
        private const val MIN_BUFFER_TIME_MS = 4000
        private const val MIN_MAX_BUFFER_TIME_MS = 5000
        private const val MIN_BUFFER_FOR_PLAYBACK_MS = 1500
        private const val MIN_BUFFER_AFTER_REBUFFER_MS = 3000
    }

    /**
     * SupervisorJob keeps a failed child from cancelling the scope; the progress timer is the only
     * coroutine launched here.
     */
    val job = SupervisorJob()
    /**
     * Coroutines on this scope run on the main thread, where the player is accessed.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Shared by the player and every HTTP data source, for media and DRM, so all transfers feed
     * one bandwidth estimate.
     */
    val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    /**
     * Kept across player recreations, so subtitle parameters set on it survive when startPlayback
     * builds a new ExoPlayer.
     */
    val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
    /**
     * With extension renderers off, only the library's non-extension renderers are created.
     */
    val renderersFactory = DefaultRenderersFactory(context)
        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)

    /**
     * True while timerJob is live; this stops start() from launching a second progress loop.
     */
    var timerRunning = false
    var timerJob: Job? = null
    /**
     * Stays true until the first preparation that finds track info. That preparation turns text
     * renderers off once, and later preparations keep the caller's choice.
     */
    var autoSelectSubtitles = true
    /**
     * An error raised during advert playback is held here until the next start() hands it to
     * handleError instead of playing.
     */
    var pendingError: PlaybackException? = null

    /**
     * Set by startPlayback and read by prepare(); calling prepare first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentMediaSource: MediaSource

    /**
     * startPlayback builds a player from this view's context; with no view, no ExoPlayer is
     * created.
     */
    var playerView: StyledPlayerView? = null

    var exoPlayer: ExoPlayer? = null

    /**
     * The framework DRM object behind the latest session manager. It is released when a new
     * manager replaces it or on State.NULL.
     */
    private var appManagedMediaDrm: FrameworkMediaDrm? = null

    var videoProperties: VideoProperties? = null
    /**
     * Last subtitle chosen through selectSubtitle; it is applied again after each preparation if
     * it is still offered.
     */
    var selectedSubtitle: Subtitle? = null
    /**
     * Records whether buffering was last reported as shown, so a hide is sent only after a show.
     */
    var buffering = false
    /**
     * Listeners default to no-op Empty objects so call sites never check for null; reset() puts
     * them back.
     */
    var playerCallbacks: PlayerCallbacks = PlayerCallbacks.Empty
    var metadataChangeListener: OnMetadataChangeListener = OnMetadataChangeListener.Empty
    var stateChangedListener: OnStateChangedListener = OnStateChangedListener.Empty
    var volumeChangedListener = OnVolumeChangedListener.Empty
    var bufferingChangedListener: OnBufferingChangedListener = OnBufferingChangedListener.Empty
    var fetchQualitiesListener: OnFetchAvailableQualitiesListener = OnFetchAvailableQualitiesListener.Empty
    var subtitlesAvailableListener: OnSubtitlesAvailableListener = OnSubtitlesAvailableListener.Empty
    var subtitlesChangeListener: OnSubtitlesChangeListener = OnSubtitlesChangeListener.Empty
    var emptySubtitlesChangeListener = OnSubtitlesChangeListener.Empty
    var durationChangeListener = OnDurationChangeListener.Empty
    var errorListener = OnErrorListener.Empty
    var resolutionChangedListener: OnVideoResolutionChangedListener = OnVideoResolutionChangedListener.Empty

    /**
     * Written only by setState, prepare and start. States are compared by identity, so each
     * State.ERROR instance counts as a new state.
     */
    var state: State = State.NULL
    /**
     * Written only by setState. It decides whether errors are deferred for adverts and whether
     * start() loops playback.
     */
    var contentType: ContentType = ContentType.NULL
    /**
     * Scratch queue used while matching selectedSubtitle against the subtitles just found.
     */
    val subtitleQueue = LinkedList<Subtitle>()
    /**
     * maxBitrate is reset to the source's initial bitrate on every startPlayback.
     */
    val qualityRules = QualityRules()
    private var volume: Float = 1.0f

    /**
     * Target states for setState. ERROR is a class so it can carry the exception, unlike the
     * singleton states.
     */
    sealed class State {
        object NULL : State()
        object PREPARING : State()
        object PREPARED : State()
        object STARTED : State()
        object PAUSED : State()
        object STOPPED : State()
        class ERROR(val exception: Exception) : State()
    }

    /**
     * ADVERT defers player errors to the next start; RESTRICTION and GEO_BLOCKED loop playback.
     */
    sealed class ContentType {
        object NULL : ContentType()
        object MAIN : ContentType()
        object ADVERT : ContentType()
        object RESTRICTION : ContentType()
        object GEO_BLOCKED : ContentType()
    }

    enum class ErrorCode {
        ADVERT, MAIN_VIDEO, NETWORK, LIVE_STREAM, REMOTE_CONFIG
    }

    /**
     * Receives progress in milliseconds: the current window's start time plus the playback
     * position.
     */
    interface OnMetadataChangeListener {
        fun onMetadataChanged(progress: Long)

        object Empty : OnMetadataChangeListener {
            override fun onMetadataChanged(progress: Long) {}
        }
    }

    interface OnStateChangedListener {
        fun onStateChanged(state: State, contentType: ContentType)

        object Empty : OnStateChangedListener {
            override fun onStateChanged(state: State, contentType: ContentType) {}
        }
    }

    /**
     * Gets true when buffering starts outside preparation and false once it ends.
     */
    interface OnBufferingChangedListener {
        fun onBufferingChanged(visible: Boolean)

        object Empty : OnBufferingChangedListener {
            override fun onBufferingChanged(visible: Boolean) {}
        }
    }

    interface OnFetchAvailableQualitiesListener {
        fun onFetchAvailableQualities()

        object Empty : OnFetchAvailableQualitiesListener {
            override fun onFetchAvailableQualities() {}
        }
    }

    /**
     * Called once per preparation with only the subtitles that have a language.
     */
    interface OnSubtitlesAvailableListener {
        fun onSubtitlesAvailable(subtitles: ArrayList<Subtitle>)

        object Empty : OnSubtitlesAvailableListener {
            override fun onSubtitlesAvailable(subtitles: ArrayList<Subtitle>) {}
        }
    }

    /**
     * Gets true after selectSubtitle enables a text track.
     */
    interface OnSubtitlesChangeListener {
        fun onSubtitlesChanged(visible: Boolean)

        object Empty : OnSubtitlesChangeListener {
            override fun onSubtitlesChanged(visible: Boolean) {}
        }
    }

    data class Resolution(
        val width: Int = 0,
        val height: Int = 0
    )

    /**
     * Forwards the video size in pixels as reported by ExoPlayer.
     */
    interface OnVideoResolutionChangedListener {
        fun onVideoResolutionChanged(width: Int, height: Int)

        object Empty : OnVideoResolutionChangedListener {
            override fun onVideoResolutionChanged(width: Int, height: Int) {}
        }
    }

    /**
     * These interfaces have no methods; only their Empty objects are used, as the placeholder
     * values reset() restores.
     */
    interface OnVolumeChangedListener {
        object Empty : OnVolumeChangedListener
    }

    interface OnDurationChangeListener {
        object Empty : OnDurationChangeListener
    }

    interface OnErrorListener {
        object Empty : OnErrorListener
    }

    interface OnQualityChangeListener {
        object Empty : OnQualityChangeListener
    }


    /**
     * Builds a session manager that sends license requests over HTTP with the given user agent and
     * extra headers. It needs API 18 because it uses the framework MediaDrm.
     */
    @RequiresApi(18)
    fun createDrmSessionManager(
        uuid: UUID,
        licenseUrl: String?,
        keyRequestPropertiesArray: Array<String>?,
        userAgent: String
    ): DefaultDrmSessionManager {
        // License traffic is metered by bandwidthMeter, like media downloads.
        val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setUserAgent(userAgent)
            setTransferListener(bandwidthMeter)
        }
        val drmCallback = HttpMediaDrmCallback(
            licenseUrl,
            dataSourceFactory
        )

        // Entries are read as key, value pairs, and an unpaired last item is skipped. Example:
        // ["A","1","B"] has size 3, so only i = 0 runs and sets A to 1.
        if (keyRequestPropertiesArray != null) {
            var i = 0
            while (i < keyRequestPropertiesArray.size - 1) {
                drmCallback.setKeyRequestProperty(
                    keyRequestPropertiesArray[i],
                    keyRequestPropertiesArray[i + 1]
                )
                i += 2
            }
        }
        // newInstance throws UnsupportedDrmException for a scheme the device lacks; startPlayback
        // catches it.
        val frameworkMediaDrm = FrameworkMediaDrm.newInstance(uuid)
        // The initial reference is held until the next manager is built or the player is released.
        appManagedMediaDrm?.release()
        appManagedMediaDrm = frameworkMediaDrm
        // AppManagedProvider makes the manager use this instance rather than create its own, so
        // this class controls when it is released.
        val mediaDrmProvider = ExoMediaDrm.AppManagedProvider(frameworkMediaDrm)

        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid, mediaDrmProvider)
            .build(drmCallback)
    }

    /**
     * Enables the first text renderer that has tracks, makes the caption's label the preferred
     * text language, then reports the change. A null caption throws NullPointerException at the
     * !!. A null label, missing track info or no text renderer with tracks returns without any
     * callback or state change.
     */
    fun selectSubtitle(caption: Subtitle?) {
        val language = caption!!.label
        if (language == null) return

        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            for (i in 0 until mappedTrackInfo.rendererCount) {
                val groups = mappedTrackInfo.getTrackGroups(i)
                if (groups.length != 0 && exoPlayer?.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                    trackSelector.buildUponParameters()
                        .setRendererDisabled(i, false)
                        .setPreferredTextLanguage(language)
                        .clearSelectionOverrides(i).also {
                            // clearSelectionOverrides lets the preferred language pick the track
                            // instead of an earlier manual override.
                            trackSelector.setParameters(it.build())
                        }
                    subtitlesChangeListener.onSubtitlesChanged(true)
                    playerCallbacks.onSubtitleChanged(caption)
                    // Remembered so the choice is applied again after the next preparation.
                    selectedSubtitle = caption
                    return
                }
            }
        }
    }

    /**
     * Lists every track of the first text renderer as a Subtitle built from the format's log
     * string and its language. It returns an empty list when no mapped track info exists.
     */
    fun getAvailableSubtitles(): ArrayList<Subtitle> {
        val captions = arrayListOf<Subtitle>()
        trackSelector.currentMappedTrackInfo?.let {
            val rendererTrackGroups = getRendererTrackGroups(it, C.TRACK_TYPE_TEXT)
            for (groupIndex in 0 until rendererTrackGroups.length) {
                val trackGroup = rendererTrackGroups.get(groupIndex)
                for (trackIndex in 0 until trackGroup.length) {
                    val format = trackGroup.getFormat(trackIndex)
                    val language = format.language
                    val caption = Subtitle(Format.toLogString(format), language)
                    // A caption without a language cannot be selected
                    if (language != null) {
                        captions.add(caption)
                    } else {
                        Loggi.i(TAG, "Caption $caption is not valid")
                    }
                }
            }
        }
        return captions
    }

    /**
     * Falls back to 0 when there is no player or the call throws, so the progress sum stays
     * defined.
     */
    fun getCurrentPosition(): Long = try {
        exoPlayer?.currentPosition ?: 0L
    } catch (e: Exception) {
        Loggi.e(TAG, e.message)
        0L
    }

    fun getCurrentMediaItemIndex(): Int = try {
        exoPlayer?.currentMediaItemIndex ?: 0
    } catch (e: Exception) {
        Loggi.e(TAG, e.message)
        0
    }

    /**
     * Returns the groups of the first renderer of the given type. The array is empty when none
     * matches or exoPlayer is null, since a null renderer type never equals rendererTrackType.
     */
    fun getRendererTrackGroups(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererTrackType: Int
    ): TrackGroupArray {
        var trackGroupArray = TrackGroupArray()
        for (i in 0 until mappedTrackInfo.rendererCount) {
            if (exoPlayer?.getRendererType(i) == rendererTrackType) {
                trackGroupArray = mappedTrackInfo.getTrackGroups(i)
                break
            }
        }
        return trackGroupArray
    }

    /**
     * Loads a source and moves to PREPARING. A player is built only when none exists or recreate
     * is true, and only if playerView has a context; otherwise the existing player keeps its load
     * control and listener. setState(PREPARING) calls prepare() unless the state is already
     * PREPARING with the same content type.
     */
    fun startPlayback(
        context: Context,
        recreate: Boolean,
        sourceInfo: SourceInfo,
        drmInfo: DrmInfo?,
        loadControlsProperties: LoadControlsProperties,
        contentType: ContentType,
    ) {
        Loggi.d(TAG, "Start playing video from video data: [$sourceInfo]")

        // Each new source resets the quality cap to its initial bitrate.
        qualityRules.maxBitrate = sourceInfo.initialBitrate

        // An empty external agent falls back to ExoPlayer's default agent built from the app name.
        val userAgent = mExternalUserAgent.ifEmpty { Util.getUserAgent(context, context.getString(R.string.tv1player_app_name)) }

        if (exoPlayer == null || recreate) {
            playerView?.context?.let {
                val defaultLoadControl: DefaultLoadControl = let {
                    val minBufferMs: Int = loadControlsProperties.minBufferMs
                    val maxBufferMs: Int = loadControlsProperties.maxBufferMs
                    val bufferForPlaybackMs: Int = loadControlsProperties.bufferForPlaybackMs
                    val bufferForPlaybackAfterRebufferMs: Int = loadControlsProperties.bufferForPlaybackAfterRebufferMs

                    // Custom values are used only when all four are set (not -1), each meets its
                    // floor, and max is at least min. Example: 10000, 30000, 2500, 5000 passes;
                    // the same values with bufferForPlaybackMs at 1000 fail, so the floors 4000,
                    // 5000, 1500, 3000 are used.
                    if (minBufferMs != -1 && maxBufferMs != -1 && bufferForPlaybackMs != -1 && bufferForPlaybackAfterRebufferMs != -1 &&
                        minBufferMs >= MIN_BUFFER_TIME_MS && maxBufferMs >= MIN_MAX_BUFFER_TIME_MS &&
                        bufferForPlaybackMs >= MIN_BUFFER_FOR_PLAYBACK_MS &&
                        bufferForPlaybackAfterRebufferMs >= MIN_BUFFER_AFTER_REBUFFER_MS && maxBufferMs >= minBufferMs
                    ) {
                        Loggi.i(TAG, "Create CUSTOM buffering time load control settings: $loadControlsProperties")
                        DefaultLoadControl.Builder()
                            .setBufferDurationsMs(
                                loadControlsProperties.minBufferMs,
                                maxBufferMs,
                                bufferForPlaybackMs,
                                bufferForPlaybackAfterRebufferMs
                            )
                            .setPrioritizeTimeOverSizeThresholds(true)
                            .build()
                    } else {
                        Loggi.i(TAG, "Create MINIMUM buffering time load control settings")
                        DefaultLoadControl.Builder()
                            .setBufferDurationsMs(
                                MIN_BUFFER_TIME_MS,
                                MIN_MAX_BUFFER_TIME_MS,
                                MIN_BUFFER_FOR_PLAYBACK_MS,
                                MIN_BUFFER_AFTER_REBUFFER_MS
                            )
                            .build()
                    }
                }

                // The old player is released before it is replaced, so two players never hold
                // resources at the same time.
                exoPlayer?.release()
                exoPlayer = ExoPlayer.Builder(it, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(defaultLoadControl)
                    .setBandwidthMeter(bandwidthMeter)
                    .build()
                    .apply {
                        this.addListener(object : Player.Listener {

                            // Buffering during preparation is not reported, and any other state
                            // change hides an indicator that is showing. Example: READY after
                            // BUFFERING in mid-playback sends false once.
                            override fun onPlaybackStateChanged(playbackState: Int) {
                                if (playbackState == Player.STATE_BUFFERING && state != State.PREPARING) {
                                    buffering = true
                                    bufferingChangedListener.onBufferingChanged(true)
                                } else if (buffering) {
                                    buffering = false
                                    bufferingChangedListener.onBufferingChanged(false)
                                }
                                // The first READY while PREPARING moves to PREPARED and publishes
                                // qualities and subtitles; this happens once per preparation.
                                if (state == State.PREPARING && playbackState == Player.STATE_READY) {
                                    setState(State.PREPARED, this@VideoPlayer.contentType)
                                    exoPlayer?.duration

                                    Quality.all
                                    fetchQualitiesListener.onFetchAvailableQualities()
                                    val availableSubtitles = getAvailableSubtitles()
                                    subtitlesAvailableListener.onSubtitlesAvailable(availableSubtitles)
                                    playerCallbacks.onSubtitlesAvailable(availableSubtitles.isNotEmpty())

                                    // On the first such preparation, every text renderer that has
                                    // tracks is disabled, so subtitles start off.
                                    if (autoSelectSubtitles) {
                                        this@VideoPlayer.trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                                            for (i in 0 until mappedTrackInfo.rendererCount) {
                                                val groups = mappedTrackInfo.getTrackGroups(i)
                                                if (groups.length != 0 && exoPlayer?.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                                                    this@VideoPlayer.trackSelector.buildUponParameters()
                                                        .setRendererDisabled(i, true)
                                                        .clearSelectionOverrides(i).also {
                                                            this@VideoPlayer.trackSelector.setParameters(it.build())
                                                        }
                                                    selectedSubtitle = null
                                                }
                                            }
                                            autoSelectSubtitles = false
                                        }
                                    }

                                    // The queue is polled until the earlier chosen subtitle is
                                    // found by equality, and that subtitle is selected again. If
                                    // it is gone, the queue just empties and nothing is selected.
                                    subtitleQueue.clear()
                                    subtitleQueue.addAll(availableSubtitles)
                                    selectedSubtitle?.let { caption ->
                                        if (availableSubtitles.isNotEmpty()) {
                                            while (subtitleQueue.isNotEmpty()) {
                                                if (caption == subtitleQueue.poll()) {
                                                    selectSubtitle(caption)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                                // ENDED moves to STOPPED, which also stops the player and the
                                // progress timer.
                                if (playbackState == Player.STATE_ENDED) {
                                    setState(State.STOPPED, this@VideoPlayer.contentType)
                                }
                            }

                            // Advert errors are stored in pendingError and come out on the next
                            // start(); other errors go straight to handleError.
                            override fun onPlayerError(error: PlaybackException) {
                                if (this@VideoPlayer.contentType == ContentType.ADVERT) {
                                    pendingError = error
                                } else {
                                    handleError(error)
                                }
                            }

                            // Progress is the window start time plus the position. Example:
                            // windowStartTimeMs 1,000,000 and position 30,000 give 1,030,000.
                            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                                val duration = timeline.getWindow(this@VideoPlayer.getCurrentMediaItemIndex(), Timeline.Window()).windowStartTimeMs
                                val progress = duration + this@VideoPlayer.getCurrentPosition()
                                metadataChangeListener.onMetadataChanged(progress)
                                playerCallbacks.onProgressChanged(progress)
                            }

                            override fun onVideoSizeChanged(videoSize: VideoSize) {
                                resolutionChangedListener.onVideoResolutionChanged(videoSize.width, videoSize.height)
                            }
                        })

                        // Preparation does not start playback by itself; start() sets
                        // playWhenReady to true.
                        playWhenReady = false
                    }
                playerView?.player = exoPlayer
                // Embedded caption sizes are ignored in favour of a fixed 16sp.
                playerView?.subtitleView?.let {
                    it.setApplyEmbeddedFontSizes(false)
                    it.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                }
            }
        }

        val uri: Uri = Uri.parse(sourceInfo.stream.url)
        // When inferring the stream type, a non-empty extension taken from videoType is used
        // instead of the URL's own.
        val type: Int = Util.inferContentType(uri, StringUtils.getExtension(sourceInfo.videoType))

        // Known scheme names map to the library UUIDs regardless of case, and any other string
        // must parse as a UUID. An unsupported scheme is logged and leaves the manager null, so
        // playback goes on without DRM.
        val drmSessionManager: DefaultDrmSessionManager? = drmInfo?.let {
            try {
                val scheme = it.drmScheme
                val drmSchemeUuid: UUID = when (scheme.lowercase()) {
                    "playready" -> C.PLAYREADY_UUID
                    "widevine" -> C.WIDEVINE_UUID
                    "clearkey" -> C.CLEARKEY_UUID
                    else -> {
                        try {
                            UUID.fromString(scheme)
                        } catch (e: RuntimeException) {
                            throw UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME)
                        }
                    }
                }
                createDrmSessionManager(drmSchemeUuid, it.drmLicenseUrl, it.drmKeyRequestProperties, userAgent)
            } catch (e: UnsupportedDrmException) {
                Loggi.e("UnsupportedDrmException: ", e)
                null
            }
        }

        // Uses 8-second connect and read timeouts. ValvoroSDK.application must be set, or the !!
        // throws.
        val factory = DefaultDataSource.Factory(
            ValvoroSDK.application!!,
            DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(bandwidthMeter)
                .setReadTimeoutMs(8000)
                .setConnectTimeoutMs(8000)
        ).setTransferListener(bandwidthMeter)

        val mediaItem: MediaItem = MediaItem.fromUri(uri)
        // Only DASH sources receive the DRM manager; HLS and progressive sources do not use it.
        // Any other inferred type throws IllegalStateException, which this method does not catch.
        val mediaSource: MediaSource = when (type) {
            C.TYPE_DASH -> {
                val mediaSourceFactory = DefaultMediaSourceFactory(factory)
                if (drmSessionManager != null) {
                    mediaSourceFactory.setDrmSessionManagerProvider { drmSessionManager }
                }
                mediaSourceFactory.createMediaSource(mediaItem)
            }
            C.TYPE_HLS -> HlsMediaSource.Factory(factory)
                .createMediaSource(mediaItem)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(factory)
                .createMediaSource(mediaItem)
            else -> throw IllegalStateException("Unsupported type: $type")
        }

        // Stored for prepare(), which setState(PREPARING) calls next.
        currentMediaSource = mediaSource
        setState(State.PREPARING, contentType)
    }

    /**
     * Falling behind the live window is treated as recoverable, so the player prepares again. Any
     * other error, or a null wrapped as a generic Exception, stops the timer and moves to ERROR,
     * which hands the exception to playerCallbacks.onError.
     */
    fun handleError(error: PlaybackException?) {
        if (error?.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            setState(State.PREPARING, contentType)
        } else {
            stopTimer()
            val playbackException = error ?: Exception("Unknown error")
            setState(State.ERROR(playbackException), contentType)
            PlayerError()
        }
    }

    /**
     * State.NULL is set first, so the release and its notification still reach the current
     * listeners before they are swapped for no-op objects.
     */
    fun reset() {
        setState(State.NULL, ContentType.NULL)
        playerCallbacks = PlayerCallbacks.Empty
        metadataChangeListener = OnMetadataChangeListener.Empty
        stateChangedListener = OnStateChangedListener.Empty
        volumeChangedListener = OnVolumeChangedListener.Empty
        bufferingChangedListener = OnBufferingChangedListener.Empty
        fetchQualitiesListener = OnFetchAvailableQualitiesListener.Empty

        subtitlesAvailableListener = OnSubtitlesAvailableListener.Empty
        subtitlesChangeListener = OnSubtitlesChangeListener.Empty
        emptySubtitlesChangeListener = OnSubtitlesChangeListener.Empty

        durationChangeListener = OnDurationChangeListener.Empty
        errorListener = OnErrorListener.Empty
        resolutionChangedListener = OnVideoResolutionChangedListener.Empty
    }

    /**
     * Stops the timer, reloads currentMediaSource and prepares the player. The state is written
     * directly, so a call from outside setState sends no stateChangedListener notification.
     */
    fun prepare() {
        stopTimer()

        exoPlayer?.seekTo(-1L)

        exoPlayer?.setMediaSource(currentMediaSource)
        exoPlayer?.prepare()
        state = State.PREPARING

        playerCallbacks.onPreparing()
    }

    /**
     * A stored advert error takes priority over playback: it is handled, and start returns without
     * playing.
     */
    fun start() {
        pendingError?.let {
            handleError(it)
            pendingError = null
            return
        }

        // Read before state is overwritten, to choose onResume over onStarted.
        val wasPaused = state == State.PAUSED
        // Restriction and geo-block content is looped
        if (contentType == ContentType.GEO_BLOCKED || contentType == ContentType.RESTRICTION) {
            exoPlayer?.setRepeatMode(Player.REPEAT_MODE_ALL)
        } else {
            exoPlayer?.setRepeatMode(Player.REPEAT_MODE_OFF)
        }
        exoPlayer?.setPlayWhenReady(true)

        state = State.STARTED
        if (!timerRunning) {
            timerRunning = true
            // Ticks every 1000 ms on the main thread until stopTimer cancels the job. The window
            // start falls back to 0 when there is no timeline.
            timerJob = launch {
                while (isActive) {
                    withContext(Dispatchers.Main) {
                        val duration =
                            exoPlayer?.currentTimeline?.getWindow(getCurrentMediaItemIndex(), Timeline.Window())?.windowStartTimeMs
                                ?: 0L
                        val progress = duration + getCurrentPosition()
                        metadataChangeListener.onMetadataChanged(progress)
                        playerCallbacks.onProgressChanged(progress)
                    }
                    delay(1000)
                }
            }
        }

        if (wasPaused) {
            playerCallbacks.onResume()
        } else {
            playerCallbacks.onStarted()
        }
    }

    /**
     * Returns early when both state and content type already match. Otherwise it stores the
     * content type first, runs the handler for the state, and passes the resulting state to
     * stateChangedListener. Exceptions from any handler are logged and swallowed, and in that case
     * no listener is notified.
     */
    fun setState(state: State, contentType: ContentType) {
        if (this.state == state && this.contentType == contentType) return
        this.contentType = contentType

        try {
            when (state) {
                // Releases the player and the DRM object; the next startPlayback builds a fresh
                // player because exoPlayer is null.
                State.NULL -> {
                    stopTimer()
                    exoPlayer?.stop()
                    exoPlayer?.release()
                    exoPlayer = null
                    appManagedMediaDrm?.release()
                    appManagedMediaDrm = null
                    this.state = state
                }
                // prepare() and start() set this.state themselves.
                State.PREPARING -> prepare()
                State.PREPARED -> {
                    this.state = state
                    playerCallbacks.onPrepared()
                }
                State.STARTED -> start()
                State.PAUSED -> {
                    stopTimer()
                    exoPlayer?.setPlayWhenReady(false)
                    this.state = state
                    playerCallbacks.onPaused()
                }
                State.STOPPED -> {
                    stopTimer()
                    exoPlayer?.stop()
                    this.state = state
                    playerCallbacks.onStopped()
                }
                is State.ERROR -> {
                    this.state = state
                    playerCallbacks.onError(state.exception)
                }
            }
            stateChangedListener.onStateChanged(this.state, contentType)
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
        }
    }

    /**
     * Reports a mute change only when a player exists and the level actually changes, and muted
     * means exactly 0. Example: going from 1.0 to 0.5 reports false, and 0.5 to 0.5 reports
     * nothing.
     */
    fun setVolume(volume: Float) {
        try {
            val value = exoPlayer?.volume
            if (value != null && volume != value) {
                val isMuted = volume == 0F
                playerCallbacks.onMuteChanged(isMuted)
            }
            exoPlayer?.setVolume(volume)
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
        }
    }

    /**
     * Does nothing when no timer is running; clearing timerRunning lets the next start() launch a
     * fresh loop.
     */
    fun stopTimer() {
        if (timerRunning) {
            timerRunning = false
            timerJob?.cancel()
        }
    }
}
