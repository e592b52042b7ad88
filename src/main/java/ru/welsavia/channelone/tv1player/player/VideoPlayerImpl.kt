/*
 * Wraps one ExoPlayer instance behind the VideoPlayer interface. It turns content-type state
 * changes into player commands and player callbacks into events on the state buses. startPlayback
 * stores the source, DRM, timeout and seek settings, builds the player when needed, and picks a
 * data source and a DASH, HLS or progressive media source. It then hands the requested content
 * type to setContentType, which prepares, starts, pauses, stops or releases the player. The player
 * listener drives the PREPARING to PREPARED step, the buffering, duration, quality, subtitle,
 * metadata and resolution events, and error recovery. Quality and subtitle choices are applied by
 * rebuilding parameters on the single shared track selector, and startPlayback must run before any
 * PREPARING state because it sets the media source that state uses.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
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
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import io.sentry.android.core.SentryLogcatAdapter
import java.util.LinkedList
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.entities.TrackIndex
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.p2p.TeleportInstanceHolder
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.player.model.MainStream
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.player.model.Stream
import ru.welsavia.channelone.tv1player.player.model.VideoType
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.ui.VideoPlayer.ContentType
import ru.welsavia.channelone.tv1player.ui.VideoPlayer.State
import ru.welsavia.channelone.tv1player.util.DrmUtils
import ru.welsavia.channelone.tv1player.util.DurationStateBus
import ru.welsavia.channelone.tv1player.util.Logger
import ru.welsavia.channelone.tv1player.util.PlayerBufferingStateBus
import ru.welsavia.channelone.tv1player.util.PlayerErrorStateBus
import ru.welsavia.channelone.tv1player.util.PlayerQualityStateBus
import ru.welsavia.channelone.tv1player.util.PlayerStateBus
import ru.welsavia.channelone.tv1player.util.PlayerSubtitleStateBus
import ru.welsavia.channelone.tv1player.util.QualityUtils
import ru.welsavia.channelone.tv1player.util.ResolutionStateBus
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.VolumeStateBus
import ru.welsavia.channelone.tv1player.util.MetadataStateBus

/**
 * Coroutines run on the main dispatcher under this object's own supervisor job, which release
 * cancels. The constructor context only builds the bandwidth meter, track selector and renderers
 * factory; the player itself is built with the player view's context.
 */
class VideoPlayerImpl(context: Context, private val logger: Logger) : VideoPlayer, CoroutineScope {
    /**
     * This field and the next few hold the last arguments of startPlayback, so the tunneling error
     * handler can restart playback with the same source, DRM, timeouts, teleport configuration and
     * seek target.
     */
    private var sourceInfo: SourceInfo? = null
    private var drmInfo: DrmInfo? = null

    // Timeout is used in milliseconds.
    private var connectTimeoutMs: Int? = null
    /**
     * Both timeouts stay null until the first startPlayback; a restart after a tunneling error
     * then uses 10000 ms for each.
     */
    private var readTimeoutMs: Int? = null
    private var valvoroTeleportConfiguration: ValvoroTeleportConfiguration? = null
    private var playerView: StyledPlayerView? = null
    /**
     * Null until startPlayback runs while a player view with a context is set, and null again
     * after the NULL state releases it; every use goes through a safe call, so calls made
     * meanwhile do nothing.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * DRM object behind the current session manager; it is released when a new manager is built or
     * when the NULL state is applied.
     */
    private var appManagedMediaDrm: FrameworkMediaDrm? = null

    // Включение тунеллинга
    private var tunnelingEnabled = false

    /**
     * Size returned by getVideoResolution, with width and height already swapped for rotated
     * video.
     */
    data class Resolution(val width: Int, val height: Int)

    /**
     * Assigned by every successful startPlayback and read by the PREPARING state; reading it
     * before the first assignment throws, and setContentType only logs that.
     */
    private lateinit var currentMediaSource: MediaSource

    /**
     * Its state field drives the transitions in setContentType; starts as NULL.
     */
    private var contentType: ContentType = ContentType.NULL()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Absolute wall-clock target in ms, compared with the window start time in applyPendingSeek
     * and cleared once the seek is made.
     */
    private var seekTimestamp: Long? = null
    private val job: CompletableJob

    /**
     * Shared by the player, the media HTTP data source and the DRM license requests, so all
     * transfers feed one bandwidth estimate.
     */
    private val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

    /**
     * Adaptive selection switches up only with at least 10 s buffered, may switch down while up to
     * 25 s is buffered, keeps 25 s after a discard and counts on 70% of the estimated bandwidth.
     * The same selector outlives player recreation, so quality, subtitle and tunneling parameters
     * carry over to a new player.
     */
    private val trackSelector =
        DefaultTrackSelector(
            context,
            AdaptiveTrackSelection.Factory(
                /* minDurationForQualityIncreaseMs = */
                10000,
                /* maxDurationForQualityDecreaseMs = */
                25000,
                /* minDurationToRetainAfterDiscardMs = */
                25000,
                /* bandwidthFraction = */
                0.7f,
                /* bufferedFractionToLiveEdgeForQualityIncrease = */
                0.75f,
                /* clock = */
                Clock.DEFAULT
            )
        )

    /**
     * Only the built-in decoders are used; extension renderers are switched off.
     */
    private val renderersFactory =
        DefaultRenderersFactory(context).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)

    /**
     * Set by a successful selectQuality and matched by bitrate in findTrackIndexToSelect; null
     * means automatic selection.
     */
    private var selectedVideoProperties: VideoProperties? = null

    /**
     * Subtitle shown now, or null while text rendering is off; it is reapplied after a new source
     * reaches PREPARED.
     */
    private var currentSubtitle: Subtitle? = null
    /**
     * Subtitles not yet visited by advanceSubtitleTrack: each call takes the head, and an empty
     * queue turns subtitles off and is refilled.
     */
    private val subtitleQueue = LinkedList<Subtitle>()

    // Флаг для однократного сброса дорожек субтитров при первой загрузке контента
    private var subtitleResetPending = true

    /**
     * Mirrors the last buffering flag sent to PlayerBufferingStateBus, so each start event gets
     * exactly one end event.
     */
    private var isBuffering: Boolean = false

    // UserAgent в запросах
    private var userAgent: String = ""

    // Общие правила для выбора качества видео
    private val qualityRules = QualityRules()

    init {
        job = SupervisorJob()
    }

    /**
     * The only place where contentType changes. It logs the transition, publishes qualities for
     * PREPARED and STARTED, runs the player command for the new state, and finally publishes the
     * new type on PlayerStateBus.
     */
    override fun setContentType(contentType: ContentType) {
        // Returns early when the type and its state are unchanged, so repeated calls neither
        // re-prepare nor restart the player nor republish the state.
        if (this.contentType.state == contentType.state && this.contentType == contentType) return
        logger.w(
            PLAYER_STATE_TAG,
            "state: before ${this.contentType::class.simpleName}:${this.contentType.state::class.simpleName}" +
                    ", after: ${contentType::class.simpleName}:${contentType.state::class.simpleName}"
        )
        this.contentType = contentType

        if (this.contentType.state == State.PREPARED || this.contentType.state == State.STARTED) {
            // The real track qualities are used once the selector knows video tracks; before that
            // every quality in Quality.all is offered.
            val qualities =
                if (availableVideoProperties.isNotEmpty()) {
                    QualityUtils.toQualities(availableVideoProperties)
                } else {
                    Quality.all
                }
            PlayerQualityStateBus.setQualityState(PlayerQualityState.AvailableQualitiesChanged(qualities))
        }

        // Any exception in the transitions is logged and the final state event is skipped,
        // although this.contentType already holds the new value.
        try {
            when (this.contentType.state) {
                // NULL releases the player and the DRM object; after this a startPlayback is
                // needed to build a new player.
                State.NULL -> {
                    exoPlayer?.stop()
                    exoPlayer?.release()
                    exoPlayer = null
                    appManagedMediaDrm?.release()
                    appManagedMediaDrm = null
                }
                State.PREPARING -> {
                    exoPlayer?.seekTo(-1L)
                    // resetPosition true starts preparation at the default position; the listener
                    // moves the type to PREPARED once the player reports READY.
                    exoPlayer?.setMediaSource(currentMediaSource, true)
                    exoPlayer?.prepare()
                }
                State.PREPARED -> {}
                State.STARTED -> {
                    // An error held back during an advert is handled now instead of starting
                    // playback, which turns the type into PREPARING or ERROR.
                    pendingPlaybackException?.let {
                        handlePlayerError(it)
                        pendingPlaybackException = null
                    } ?: run {
                        // Geo-blocked and restriction content loops with REPEAT_MODE_ALL; all
                        // other content plays once.
                        exoPlayer?.repeatMode = if (this.contentType is ContentType.GEO_BLOCKED || this.contentType is ContentType.RESTRICTION) {
                            Player.REPEAT_MODE_ALL
                        } else {
                            Player.REPEAT_MODE_OFF
                        }
                        exoPlayer?.playWhenReady = true
                    }
                }
                State.PAUSED -> {
                    exoPlayer?.playWhenReady = false
                }
                State.STOPPED -> {
                    // STOPPED keeps the player instance, so a later PREPARING can reuse it with
                    // the stored media source.
                    exoPlayer?.stop()
                }
                is State.ERROR -> {
                    // ERROR only publishes the exception; the player itself is left untouched.
                    PlayerErrorStateBus.setErrorState(
                        PlayerErrorState.Error((this.contentType.state as State.ERROR).exception)
                    )
                }
                State.ENDED -> {}
            }
            // Reached for every state that did not throw, including PREPARED and ENDED, which have
            // no player command.
            PlayerStateBus.setState(PlayerState.PlayerStateChanged(contentType))
        } catch (e: Exception) {
            logger.e(LOG_TAG, e.message)
        }
    }

    /**
     * Error raised while an advert plays; kept until the next STARTED state handles it.
     */
    private var pendingPlaybackException: PlaybackException? = null

    /**
     * Only read when the track selector parameters are rebuilt; an ExoPlaybackException while it
     * is true switches it off and restarts playback.
     */
    override fun setTunnelingEnabled(enabled: Boolean) {
        tunnelingEnabled = enabled
    }

    override fun setDefaultMaxBitrate(maxBitrate: Int?) {
        // The default limit is kept in qualityRules.minHeight, which selectQuality uses as the
        // second choice for the bitrate cap.
        qualityRules.minHeight = maxBitrate
    }

    /**
     * Stores every argument for later restarts, builds the player if none exists or
     * forceRecreatePlayer is true, creates the media source and applies the content type last.
     * Because of that order, a PREPARING type passed in here prepares the source that was just
     * created.
     */
    override fun startPlayback(
        context: Context,
        forceRecreatePlayer: Boolean,
        sourceInfo: SourceInfo,
        drmInfoData: DrmInfo?,
        loadControlsProperties: LoadControlsProperties,
        contentType: ContentType,
        connectionTimeoutMs: Int,
        readTimeoutMs: Int,
        valvoroTeleportConfiguration: ValvoroTeleportConfiguration?,
        seekTimestamp: Long?
    ) {
        this.sourceInfo = sourceInfo
        drmInfo = drmInfoData
        connectTimeoutMs = connectionTimeoutMs
        this.readTimeoutMs = readTimeoutMs
        this.valvoroTeleportConfiguration = valvoroTeleportConfiguration
        this.seekTimestamp = seekTimestamp

        logger.d(LOG_TAG, "Start playing video from video data: [$sourceInfo]")

        // The stream's initial bitrate becomes qualityRules.maxBitrate, the cap selectQuality uses
        // when auto quality is off and no other limit is set.
        qualityRules.maxBitrate = sourceInfo.initialBitrate

        // Использовать задданый извне UserAgent
        var userAgent = userAgent
        // The local copy shadows the field, so the system user agent built here is used only for
        // this call and never stored; a value from setUserAgent wins.
        if (userAgent.isEmpty()) {
            // Или использовать системный
            userAgent =
                Util.getUserAgent(context, context.getString(R.string.channel_one_app_name))
        }

        // Without a player view that has a context no player is built, exoPlayer stays null and
        // later player calls do nothing.
        if (exoPlayer == null || forceRecreatePlayer) {
            playerView?.context?.let { viewContext ->
                val minBufferMs = loadControlsProperties.minBufferMs
                val bufferForPlaybackAfterRebufferMs = loadControlsProperties.bufferForPlaybackAfterRebufferMs
                val bufferForPlaybackMs = loadControlsProperties.bufferForPlaybackMs
                val maxBufferMs = loadControlsProperties.maxBufferMs

                // Custom durations are used only if all four are set, each is at least its
                // default, and max is not below min; otherwise all four defaults apply. Min 3000
                // thus falls back to 4000/5000/1500/3000, while 10000/30000/2500/5000 is kept as
                // CUSTOM.
                val minSettings = arrayOf(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)

                val messagePrefix: String
                val loadControlBuilder =
                    if (minSettings.all { it == CACHE_TIME_NOT_SET }
                        || minBufferMs == CACHE_TIME_NOT_SET || minBufferMs < DEFAULT_MIN_BUFFER_MS
                           || maxBufferMs == CACHE_TIME_NOT_SET || maxBufferMs < DEFAULT_MAX_BUFFER_MS
                           || bufferForPlaybackMs == CACHE_TIME_NOT_SET || bufferForPlaybackMs < DEFAULT_BUFFER_FOR_PLAYBACK_MS
                           || bufferForPlaybackAfterRebufferMs == CACHE_TIME_NOT_SET || bufferForPlaybackAfterRebufferMs < DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
                           || maxBufferMs < minBufferMs) {
                        messagePrefix = "MINIMUM"
                        DefaultLoadControl.Builder()
                                .setBufferDurationsMs(DEFAULT_MIN_BUFFER_MS, DEFAULT_MAX_BUFFER_MS,
                                                      DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                                                      DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                    } else {
                        messagePrefix = "CUSTOM"
                        // Custom durations also put time limits ahead of buffer size limits, so a
                        // long buffer is not cut short by the default byte target.
                        DefaultLoadControl.Builder().setBufferDurationsMs(loadControlsProperties.minBufferMs,
                                                                          maxBufferMs,
                                                                          bufferForPlaybackMs,
                                                                          bufferForPlaybackAfterRebufferMs)
                                .setPrioritizeTimeOverSizeThresholds(true)
                    }
                
                logger.w(LOG_TAG, "Create $messagePrefix buffering time load control settings" +
                                  if (messagePrefix == "CUSTOM") ": $loadControlsProperties" else "")
                val loadControl = loadControlBuilder.build()
                
                // The old instance is released before the new one replaces it.
                exoPlayer?.release()
                exoPlayer =
                    ExoPlayer.Builder(viewContext, renderersFactory)
                        .setTrackSelector(trackSelector)
                        .setLoadControl(loadControl)
                        .setBandwidthMeter(bandwidthMeter)
                        .build()
                // One listener per player; it reads this object's fields on every callback, so it
                // always sees the latest content type and flags.
                exoPlayer?.addListener(object : Player.Listener {
                    override fun onPlayerError(error: PlaybackException) {
                        // An ExoPlaybackException while tunneling is on is treated as a tunneling
                        // failure: tunneling is switched off and playback restarts with a
                        // recreated player. Later errors take the other branches, because the flag
                        // is now false.
                        if (error is ExoPlaybackException && tunnelingEnabled) {
                            tunnelingEnabled = false
                            trackSelector.setParameters(
                                trackSelector
                                    .buildUponParameters()
                                    .setTunnelingEnabled(tunnelingEnabled)
                                    .build()
                            )

                            // The current type is copied before it is overwritten. NULL(STOPPED)
                            // only stops the old player, and the STOPPED copy then restores the
                            // content type before the restart.
                            val newContentType = this@VideoPlayerImpl.contentType.withState(State.PREPARING)
                            // Сброс контента
                            setContentType(ContentType.NULL(State.STOPPED))
                            // Повторная установка нужного типа
                            setContentType(newContentType.withState(State.STOPPED))

                            // Запустить видео заново
                            this@VideoPlayerImpl.sourceInfo?.let {
                                val newDrmInfo = this@VideoPlayerImpl.drmInfo
                                val newPlayerState = newContentType.withState(State.PREPARING)
                                // A 10000 ms default is used only when the timeouts were never
                                // stored.
                                val newConnTimeoutMs = this@VideoPlayerImpl.connectTimeoutMs ?: 10000
                                val newReadTimeoutMs = this@VideoPlayerImpl.readTimeoutMs ?: 10000
                                val newValvoroTeleportConf = this@VideoPlayerImpl.valvoroTeleportConfiguration
                                val newSeekTimestamp = this@VideoPlayerImpl.seekTimestamp

                                // forceRecreatePlayer true and a PREPARING type release the old
                                // player, build a new one with the same load-control properties
                                // and prepare the source again; the stored seekTimestamp is
                                // reused.
                                startPlayback(viewContext, true, it, newDrmInfo, loadControlsProperties, newPlayerState,
                                              newConnTimeoutMs, newReadTimeoutMs, newValvoroTeleportConf, newSeekTimestamp)
                            }
                        } else if (this@VideoPlayerImpl.contentType is ContentType.ADVERT) {
                            // Errors during an advert are held and handled by setContentType at
                            // the next STARTED.
                            pendingPlaybackException = error
                        } else {
                            handlePlayerError(error)
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        val currentContentType = this@VideoPlayerImpl.contentType
                        logger.w(
                            PLAYER_STATE_TAG,
                            "player state ${currentContentType.state}, playback state: " +
                                    "${currentContentType}.state")

                        // Buffering is reported only outside PREPARING, so initial loading is not
                        // shown as rebuffering; the first later non-buffering state after a
                        // reported period sends the end events once.
                        if (playbackState == Player.STATE_BUFFERING &&
                            this@VideoPlayerImpl.contentType.state != State.PREPARING) {
                            isBuffering = true
                            PlayerBufferingStateBus.setBufferingState(PlayerBufferingState.BufferingChanged(true))
                            PlayerBufferingStateBus.setBufferingState(PlayerBufferingState.BufferingStart)
                        } else if (isBuffering) {
                            isBuffering = false
                            PlayerBufferingStateBus.setBufferingState(PlayerBufferingState.BufferingChanged(false))
                            PlayerBufferingStateBus.setBufferingState(PlayerBufferingState.BufferingEnd)
                        }

                        if (this@VideoPlayerImpl.contentType.state == State.PREPARING) {
                            // PREPARED is entered only on READY while PREPARING; later READY
                            // states change nothing here.
                            if (playbackState == Player.STATE_READY) {
                                logger.d(LOG_TAG, "onPlaybackStateChanged: PREPARING -> PREPARED")
                                setContentType(this@VideoPlayerImpl.contentType.withState(State.PREPARED))

                                // Duration is taken right after READY, when the player can report
                                // it.
                                DurationStateBus.setDurationState(DurationState.DurationChanged(getDuration()))

                                val qualities = if (availableVideoProperties.isNotEmpty())
                                    QualityUtils.toQualities(availableVideoProperties) else Quality.all
                                PlayerQualityStateBus.setQualityState(PlayerQualityState.AvailableQualitiesChanged(qualities))

                                val updatedSubtitles = availableSubtitles
                                PlayerSubtitleStateBus.setSubtitleState(PlayerSubtitleState.AvailableSubtitlesChanged(updatedSubtitles))

                                // Only for the first content after construction: every non-empty
                                // text renderer is disabled and its overrides cleared, so
                                // subtitles start off, and currentSubtitle is cleared with it.
                                if (subtitleResetPending) {
                                    trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                                        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                                            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                                            if (trackGroups.isEmpty || exoPlayer?.getRendererType(rendererIndex) != C.TRACK_TYPE_TEXT) continue
                                            trackSelector.setParameters(
                                                trackSelector
                                                    .buildUponParameters()
                                                    .setTunnelingEnabled(tunnelingEnabled)
                                                    .setRendererDisabled(rendererIndex, true)
                                                    .clearSelectionOverrides(rendererIndex)
                                                    .build()
                                            )
                                            currentSubtitle = null
                                        }
                                        subtitleResetPending = false
                                    }
                                }

                                // Применяем сохранённый сабтайтл из subtitleQueue
                                subtitleQueue.clear()
                                // The queue is refilled with the new source's subtitles; the loop
                                // below polls it up to the current subtitle, so the next
                                // advanceSubtitleTrack continues after that subtitle.
                                subtitleQueue.addAll(updatedSubtitles)

                                // The previous subtitle is reapplied only if an equal entry exists
                                // in the new list; if none matches, the loop drains the queue and
                                // currentSubtitle keeps its old value.
                                currentSubtitle?.let {
                                    if (updatedSubtitles.isNotEmpty()) {
                                        while (subtitleQueue.isNotEmpty()) {
                                            val next = subtitleQueue.poll()
                                            if (it == next) {
                                                applySubtitle(it)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // ENDED is published with an ENDED copy of the type, while
                        // this.contentType itself keeps its state.
                        if (playbackState == Player.STATE_ENDED) {
                            PlayerStateBus.setState(
                                PlayerState.PlayerStateChanged(this@VideoPlayerImpl.contentType.withState(State.ENDED))
                            )
                        }
                    }

                    // The current subtitle is republished each time playback starts or resumes.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        if (isPlaying) {
                            currentSubtitle?.let {
                                PlayerSubtitleStateBus.setSubtitleState(
                                    PlayerSubtitleState.SubtitleChanged(
                                        true,
                                        it
                                    )
                                )
                            }
                        }
                    }

                    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                        Log.d(LOG_TAG, "onTimelineChanged")
                        if (!timeline.isEmpty) {
                            // A seek stored before the timeline was known is retried on each
                            // non-empty timeline until it succeeds.
                            if (this@VideoPlayerImpl.seekTimestamp != null) {
                                applyPendingSeek()
                            }

                            val windowStartTimeMs =
                                timeline.getWindow(
                                    try {
                                        // If reading the index throws, window 0 is used and the
                                        // error is logged.
                                        exoPlayer?.currentMediaItemIndex ?: 0
                                    } catch (e: Exception) {
                                        logger.e(LOG_TAG, e.message)
                                        0
                                    },
                                    Timeline.Window())
                                    .windowStartTimeMs

                            // Position in the window plus the window's wall-clock start gives
                            // absolute time: a start of 1,000,000 and a position of 30,000 publish
                            // 1,030,000.
                            val timestamp = getCurrentPosition() + windowStartTimeMs
                            logger.d(LOG_TAG, "sendCurrentTimestamp() timestamp: $timestamp")

                            MetadataStateBus.setMetadataState(
                                MetadataState.MetadataChanged(
                                    timestamp
                                )
                            )
                        }
                    }

                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        // The decoded video size is published as it is, without the rotation swap
                        // that getVideoResolution applies.
                        ResolutionStateBus.setResolutionState(
                            VideoResolutionState.VideoResolutionStateChanged(
                                videoSize.width,
                                videoSize.height
                            )
                        )
                    }

                })

                // The player is created paused; playback begins only when a STARTED state sets
                // playWhenReady.
                exoPlayer?.playWhenReady = false

                playerView?.let {
                    it.player = exoPlayer
                    // Sizes embedded in subtitles are ignored and a fixed 16 sp size is used.
                    it.subtitleView?.setApplyEmbeddedFontSizes(false)
                    it.subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }
        }

        // Manifest types get an extension to infer the content type from; MP4 and any other type
        // are inferred from the stream URL.
        val ext: String? =
            when (sourceInfo.videoType) {
                VideoType.DASH_VOD, VideoType.DASH_LIVE -> {
                    ".mpd"
                }
                VideoType.HLS_VOD, VideoType.HLS_LIVE -> {
                    ".m3u8"
                }
                VideoType.MP4_VOD -> {
                    null
                }
                else -> null
            }

        var drmSessionManager: DefaultDrmSessionManager? = null
        // A session manager is built only when DRM info was given; an unsupported scheme is logged
        // and playback continues without DRM.
        drmInfo?.let {
            val drmLicenseUrl = it.drmLicenseUrl
            val drmKeyRequestProperties = it.drmKeyRequestProperties
            try {
                val drmUuid = DrmUtils.uuidFromScheme(it.drmScheme)
                drmSessionManager = createDrmSessionManager(
                    drmUuid,
                    drmLicenseUrl,
                    drmKeyRequestProperties,
                    userAgent,
                    connectionTimeoutMs,
                    readTimeoutMs)
            } catch (e: UnsupportedDrmException) {
                logger.a("UnsupportedDrmException: ", e)
            }
        }

        val stream: Stream = sourceInfo.stream

        val type =
            if (TextUtils.isEmpty(ext)) Util.inferContentType(Uri.parse(stream.url)) else Util.inferContentType(".$ext")

        // The teleport data source is used only when its configuration has an API key and the
        // stream is not a MainStream; it gets a supplier of the player's buffered duration, which
        // is 0 without a player.
        val dataSourceFactory = if (valvoroTeleportConfiguration?.apiKey != null &&
                stream !is MainStream) {
            TeleportInstanceHolder.getDataSourceFactory(
                valvoroTeleportConfiguration,
                { exoPlayer?.totalBufferedDuration ?: 0L },
                context
            )
        } else {
            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
                    .setTransferListener(bandwidthMeter)
                    // A timeout of 0 (key missing from the config) would wait forever, so the
                    // library default is kept for it.
                    .setConnectTimeoutMs(connectionTimeoutMs.takeIf { it > 0 } ?: DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
                    .setReadTimeoutMs(readTimeoutMs.takeIf { it > 0 } ?: DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS)

            // Wrapping the HTTP factory lets non-HTTP URIs load as well, and these transfers also
            // feed the bandwidth meter.
            DefaultDataSource.Factory(context, httpDataSourceFactory).setTransferListener(bandwidthMeter)
        }

        val mediaSource: MediaSource = when (type) {
            C.TYPE_DASH -> {
                val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(stream.url))
                val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
                // The DRM session manager is attached only to DASH sources; HLS and progressive
                // sources use the factory defaults.
                if (drmSessionManager != null) {
                    // The captured var cannot be smart-cast inside the lambda, hence the non-null
                    // assertion; it is non-null here.
                    mediaSourceFactory.setDrmSessionManagerProvider { drmSessionManager!! }
                }
                mediaSourceFactory.createMediaSource(mediaItem)
            }
            C.TYPE_HLS -> {
                val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(stream.url))
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }
            C.TYPE_OTHER -> {
                val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(stream.url))
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }
            else -> {
                // For other types startPlayback throws before currentMediaSource or the content
                // type change, although the stored arguments are already updated.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
        currentMediaSource = mediaSource
        // Applied after currentMediaSource is set, so a PREPARING state here prepares the new
        // source.
        setContentType(contentType)
    }

    /**
     * Используем currentUnixTimeMs, взятое из теймлайна,
     * как основной вариант получения текущего переданного тайминга,
     * как запасной вариант - системное время
     */
    override fun getCurrentUnixTime(): Long {
        // The system clock is used when there is no player or the lookup throws; if only the index
        // call fails, window 0 is read.
        return try {
            exoPlayer?.currentTimeline?.getWindow(
                try {
                    exoPlayer?.currentMediaItemIndex ?: 0
                } catch (e: Exception) {
                    logger.e(LOG_TAG, e.message)
                    0
                },
                Timeline.Window())?.currentUnixTimeMs
                ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }

    override fun setMaxBitrate(maxBitrate: Int?) {
        // Stored in qualityRules.maxHeight, the first choice for the bitrate cap in selectQuality.
        qualityRules.maxHeight = maxBitrate
    }

    override fun mute() {
        // When the volume is already 0, savedVolume is not overwritten, so unmute restores the
        // level from before the first mute.
        if (exoPlayer?.volume == 0f) return

        // Without a player, 1f is saved and setVolumeLevel changes nothing.
        savedVolume = exoPlayer?.volume ?: 1f
        setVolumeLevel(0f)
    }

    override fun setPlayerView(playerView: StyledPlayerView?) {
        this.playerView = playerView
    }

    override fun setResolutionLimit(width: Int, height: Int) {
        qualityRules.maxResolution = QualityRules.Resolution(width, height)
    }

    override fun setUserAgent(externalUserAgent: String) {
        userAgent = externalUserAgent
    }

    /**
     * Level restored by unmute; starts at full volume.
     */
    private var savedVolume: Float = 1f

    override fun getBitrate(): Int {
        // 0 when there is no player or no current video format.
        return exoPlayer?.videoFormat?.bitrate ?: 0
    }

    override fun getContentType(): ContentType {
        return contentType.current()
    }

    /**
     * Lists every track of the first video renderer's groups, highest bitrate first; it is empty
     * before the selector has mapped tracks.
     */
    override val availableVideoProperties: List<VideoProperties>
        get() {
            val listVideoProperties: MutableList<VideoProperties> = mutableListOf()

            trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                val trackGroups = getTrackGroupsByType(mappedTrackInfo, C.TRACK_TYPE_VIDEO)
                for (groupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[groupIndex]
                    for (trackIndex in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(trackIndex)
                        listVideoProperties.add(
                            VideoProperties(
                                height = format.height,
                                width = format.width,
                                bitrate = format.bitrate))
                        logger.d(LOG_TAG, "VideoProperties [${trackIndex}]" + Format.toLogString(format))
                    }
                }
            }

            return listVideoProperties.sortedByDescending { it.bitrate }
        }

    /**
     * Returns true when a matching track exists; false means the selector went back to adaptive
     * selection within the limits from qualityRules.
     */
    override fun selectQuality(quality: Quality): Boolean {
        // Выполняем фильтрацию по общим правилам
        val compatibleVideoProperties = qualityRules.filterByRules(availableVideoProperties)

        // Height or width may match, so portrait video counts too: 1080x1920 matches q1080p
        // through its width. The first match in the order returned by filterByRules is taken.
        val selected: VideoProperties? =
            if (compatibleVideoProperties.isEmpty()) {
                null
            } else {
                when (quality) {
                    Quality.q1080p -> compatibleVideoProperties.firstOrNull { it.height == 1080 || it.width == 1080 }
                    Quality.q720p -> compatibleVideoProperties.firstOrNull { it.height == 720 || it.width == 720 }
                    Quality.q480p -> compatibleVideoProperties.firstOrNull { it.height == 480 || it.width == 480 }
                    Quality.q360p -> compatibleVideoProperties.firstOrNull { it.height == 360 || it.width == 360 }
                    Quality.q240p -> compatibleVideoProperties.firstOrNull { it.height == 240 || it.width == 240 }
                    else -> null
                }
            }

        // No match clears all overrides. When auto quality is allowed, the frame size is capped by
        // qualityRules.maxResolution; otherwise the size is unlimited.
        if (selected == null) {
            selectedVideoProperties = null
            trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .clearSelectionOverrides()
                        .setTunnelingEnabled(tunnelingEnabled)
                        .setMaxVideoSize(
                            if (qualityRules.isAutoQualityAllowed) {
                                // Параметры следующие параметры *уже* заданы в qualityRules,
                                // задаем их "лимитерами" для трек-селектора
                                // Максимальное разрешение кадра
                                qualityRules.maxResolution.width
                            } else {
                                // Данное значение не должно вступать в условие, поэтому указывается "без лимита"
                                Int.MAX_VALUE
                            },
                            if (qualityRules.isAutoQualityAllowed) {
                                qualityRules.maxResolution.height
                            } else {
                                Int.MAX_VALUE
                            })
                        .setMaxVideoBitrate(
                            // Максимальное значение битрейта
                            qualityRules.maxHeight
                                ?: qualityRules.minHeight
                                ?: if (!qualityRules.isAutoQualityAllowed) {
                                    // Bitrate cap order: maxHeight, then minHeight, then the
                                    // initial bitrate when auto quality is off, else no cap. With
                                    // both heights null, auto off and an initial bitrate of
                                    // 2,000,000, adaptive selection stays at or below 2,000,000.
                                    qualityRules.maxBitrate
                                } else Int.MAX_VALUE)
            )
            return false
        }

        selectedVideoProperties = selected

        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->

            // override the track selector parameters to force the specific quality
            val videoTrackGroups = getTrackGroupsByType(mappedTrackInfo, C.TRACK_TYPE_VIDEO)
            val trackIndex = findTrackIndexToSelect(videoTrackGroups)

            // The override is applied only when the first video group holds a track with exactly
            // the selected bitrate; otherwise the previous parameters stay in place.
            if (trackIndex != null && trackIndex.index != -1) {
                // TrackIndex.timestamp holds the bitrate here, logged in units of 1024 and rounded
                // up: 2,500,000 gives 2442.
                val bitrate = Math.ceil(trackIndex.timestamp / 1024.0).toInt()
                logger.e(
                    LOG_TAG,
                    "Switched to = Bitrate: $bitrate" +
                            " Height: ${selectedVideoProperties?.height}" +
                            " Width: ${selectedVideoProperties?.width}"
                )
                // The override targets group 0 and the track index found there.
                val override =
                    DefaultTrackSelector.SelectionOverride(0, trackIndex.index)

                trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .setSelectionOverride(
                            TRACK_GROUP_INDEX,
                            videoTrackGroups,
                            override
                        )
                        .setTunnelingEnabled(tunnelingEnabled)
                )
            }
        }

        // Also returned when no override could be applied because tracks were unknown or no
        // bitrate matched.
        return true
    }

    /**
     * Cycles subtitles: each call shows the next queued subtitle, and once the queue is empty it
     * turns text rendering off and refills the queue. With A and B available the calls give A, B,
     * off, A, and so on.
     */
    override fun advanceSubtitleTrack() {
        val nextSubtitle = subtitleQueue.poll()
        if (nextSubtitle != null) {
            applySubtitle(nextSubtitle)
            return
        }

        // Refilled before disabling, so the next call starts again from the first subtitle.
        subtitleQueue.addAll(availableSubtitles)

        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                if (trackGroups.isEmpty) continue
                // Only the first text renderer that has tracks is disabled, and the loop stops
                // there.
                if (exoPlayer?.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                    trackSelector.setParameters(
                        trackSelector
                                .buildUponParameters()
                                .setTunnelingEnabled(tunnelingEnabled)
                                .setRendererDisabled(rendererIndex, true)
                                .clearSelectionOverrides(rendererIndex)
                                .build())
                    PlayerSubtitleStateBus.setSubtitleState(PlayerSubtitleState.SubtitleChanged(false, null))
                    currentSubtitle = null
                    break
                }
            }
        }
    }

    override fun setSeekTimestamp(timestamp: Long) {
        seekTimestamp = timestamp
        // Tried at once; if the player or timeline is not ready, onTimelineChanged tries again
        // later.
        applyPendingSeek()
    }

    /**
     * Returns false and keeps seekTimestamp while the seek cannot be made (no player, empty
     * timeline or unknown window start); returns true when nothing was pending or the seek was
     * made.
     */
    private fun applyPendingSeek(): Boolean {
        seekTimestamp?.run {
            val player = exoPlayer ?: return false
            if (!player.currentTimeline.isEmpty) {
                // Window 0 is used whatever item is current.
                val window = player.currentTimeline.getWindow(0, Timeline.Window())
                if (window.windowStartTimeMs == C.TIME_UNSET) {
                    return false
                }

                SentryLogcatAdapter.e(
                    LOG_TAG,
                    "!!!! windowStartTimeMs = ${TimeUtils.formatDateTime(window.windowStartTimeMs)}"
                )
                SentryLogcatAdapter.e(
                    LOG_TAG,
                    "!!!! seekTimestamp sec = ${TimeUtils.formatDateTime(this)}"
                )

                // Cleared before seeking, so each stored target is applied once.
                seekTimestamp = null
                // A start of 1,000,000 and a target of 1,090,000 give seekMs 90,000; a target
                // before the start or past durationMs seeks to 0.
                val seekMs = this - window.windowStartTimeMs
                if (seekMs < 0 || seekMs > window.durationMs) {
                    logger.w(LOG_TAG, "!!!! seeking to start")
                    seekTo(0) // Переходим в начало видео
                } else {
                    seekTo(seekMs)
                }
            } else {
                return false
            }
        }
        return true
    }

    override fun unmute() {
        // Acts only when the volume is exactly 0; without a player it returns at once.
        if (exoPlayer?.volume != 0f) return

        setVolumeLevel(savedVolume)
    }

    override fun isBuffering(): Boolean {
        return isBuffering
    }

    override fun getCurrentPosition(): Long {
        return try {
            // Any exception from the player is logged and reported as position 0.
            exoPlayer?.currentPosition ?: 0
        } catch (e: Exception) {
            logger.e(LOG_TAG, e.message)
            0
        }
    }

    override fun getCurrentState(): State {
        return contentType.state
    }

    override fun getDuration(): Long {
        // 0 only without a player; ExoPlayer reports C.TIME_UNSET while the duration is unknown.
        return exoPlayer?.duration ?: 0
    }

    override fun getVideoResolution(): Resolution {
        val videoFormat: com.google.android.exoplayer2.Format? = exoPlayer?.videoFormat

        var width = 0
        var height = 0

        if (videoFormat != null) {
            width = videoFormat.width
            height = videoFormat.height

            // For 90 and 270 degrees the sides are swapped: 1920x1080 rotated by 90 is reported as
            // 1080x1920.
            when (videoFormat.rotationDegrees) {
                90, 270 -> {
                    val temp = width
                    width = height
                    height = temp
                }
            }
        }

        return Resolution(width, height)
    }

    override fun setAutoQuality(enabled: Boolean) {
        // Read by selectQuality only when no matching quality is found, to choose the size and
        // bitrate limits.
        qualityRules.isAutoQualityAllowed = enabled
    }

    /**
     * Cancels the coroutine job, releases the player and DRM object through the NULL state, resets
     * the buses to Empty, and stops and clears the shared teleport instance. The NULL transition
     * publishes its own state event before the Empty ones.
     */
    override fun release() {
        job.cancel()
        setContentType(ContentType.NULL())

        PlayerStateBus.setState(PlayerState.Empty)
        VolumeStateBus.setState(VolumeState.Empty)
        PlayerBufferingStateBus.setBufferingState(PlayerBufferingState.Empty)
        PlayerQualityStateBus.setQualityState(PlayerQualityState.Empty)
        PlayerSubtitleStateBus.setSubtitleState(PlayerSubtitleState.Empty)
        DurationStateBus.setDurationState(DurationState.Empty)
        PlayerStateBus.setState(PlayerState.Empty)

        TeleportInstanceHolder.teleportApi?.let {
            it.stop()
            it.release()
        }

        TeleportInstanceHolder.dataSourceFactory = null

        TeleportInstanceHolder.teleportApi = null
    }

    override fun seekTo(timestamp: Long) {
        try {
            // Exceptions from seeking are logged and swallowed.
            exoPlayer?.seekTo(timestamp)
        } catch (e: Exception) {
            logger.e(LOG_TAG, e.message)
        }
    }

    /**
     * VolumeChanged, carrying whether sound is on, is published only when the level really
     * changes; without a player neither an event nor a change happens.
     */
    private fun setVolumeLevel(value: Float) {
        try {
            val previousVolume = exoPlayer?.volume

            previousVolume?.let {
                if (value != it) {
                    VolumeStateBus.setState(VolumeState.VolumeChanged(value > 0))
                }
            }

            exoPlayer?.volume = value
        } catch (e: Exception) {
            logger.e(LOG_TAG, e.message)
        }
    }

    /**
     * License requests go over HTTP with the same user agent, timeouts and bandwidth meter as
     * playback. The returned manager owns no reference that outlives appManagedMediaDrm.
     */
    private fun createDrmSessionManager(
            drmUuid: UUID,
            drmLicenseUrl: String,
            drmKeyRequestProperties: Array<String>,
            userAgent: String,
            connectTimeoutMs: Int,
            readTimeoutMs: Int): DefaultDrmSessionManager {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(connectTimeoutMs)
                .setReadTimeoutMs(readTimeoutMs)
                .setUserAgent(userAgent)
                .setTransferListener(bandwidthMeter)

        val drmCallback = HttpMediaDrmCallback(drmLicenseUrl, httpDataSourceFactory)
        // With ["A", "1", "B"] only A=1 is set; a trailing name without a value is skipped.
        var i = 0

        // Key request properties come as name/value pairs
        while (i < drmKeyRequestProperties.size - 1) {
            drmCallback.setKeyRequestProperty(
                drmKeyRequestProperties[i],
                drmKeyRequestProperties[i + 1])
            i += 2
        }

        // FrameworkMediaDrm.newInstance throws UnsupportedDrmException for an unsupported UUID;
        // startPlayback catches it. The initial reference is held until the next manager is built
        // or the player is released.
        val frameworkMediaDrm = FrameworkMediaDrm.newInstance(drmUuid)
        // The previous DRM object is released before it is replaced.
        appManagedMediaDrm?.release()
        appManagedMediaDrm = frameworkMediaDrm
        // The app-managed provider hands this exact FrameworkMediaDrm to the manager, so its
        // release stays with this class.
        return DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(
                    drmUuid,
                    ExoMediaDrm.AppManagedProvider(frameworkMediaDrm))
                .build(drmCallback)
    }

    /**
     * Text tracks of the first text renderer as Subtitle(format description, language). Tracks
     * without a language are logged and left out, so each returned label is non-null.
     */
    private val availableSubtitles: ArrayList<Subtitle>
        private get() {
            val captions = ArrayList<Subtitle>()
            trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                val trackGroups = getTrackGroupsByType(mappedTrackInfo, C.TRACK_TYPE_TEXT)
                for (groupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[groupIndex]
                    for (trackIndex in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(trackIndex)
                        val track = Format.toLogString(format)
                        val label = format.language
                        val caption = Subtitle(track, label)
                        if (label != null) {
                            captions.add(caption)
                        } else {
                            logger.w(LOG_TAG, "Caption $caption is not valid")
                        }
                    }
                }
            }
            return captions
        }

    /**
     * Enables the first non-empty text renderer, prefers the subtitle's language, clears the
     * overrides and publishes the change. A null subtitle or label does nothing.
     */
    private fun applySubtitle(subtitle: Subtitle?) {
        if (subtitle == null) return

        subtitle.label?.let { label ->
            trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                    if (trackGroups.length == 0) continue
                    if (exoPlayer?.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                        trackSelector.setParameters(
                            trackSelector.buildUponParameters()
                                .setTunnelingEnabled(tunnelingEnabled)
                                .setRendererDisabled(rendererIndex, false)
                                .setPreferredTextLanguage(label)
                                .clearSelectionOverrides(rendererIndex)
                                .build())
                        PlayerSubtitleStateBus.setSubtitleState(PlayerSubtitleState.SubtitleChanged(true, subtitle))
                        currentSubtitle = subtitle
                        break
                    }
                }
            }
        }
    }

    /**
     * Only ERROR_CODE_BEHIND_LIVE_WINDOW is recovered from; every other error, or a null one,
     * becomes an ERROR state published on PlayerErrorStateBus.
     */
    private fun handlePlayerError(error: PlaybackException?) {
        // Playback fell behind the live window: prepare the source again
        if (error?.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            // PREPARING sets the current media source again and prepares it at the default
            // position.
            setContentType(contentType.withState(State.PREPARING))
        } else {
            setContentType(contentType.withState(State.ERROR(error ?: Exception("Unknown error"))))
        }
    }

    /**
     * Returns the groups of the first renderer of the given type; the result is empty when no
     * renderer matches or there is no player.
     */
    private fun getTrackGroupsByType(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        trackType: Int
    ): TrackGroupArray {
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            if (exoPlayer?.getRendererType(rendererIndex) == trackType) {
                return mappedTrackInfo.getTrackGroups(rendererIndex)
            }
        }
        return TrackGroupArray.EMPTY
    }

    /**
     * Searches only the first group for a format whose bitrate equals the selected one;
     * TrackIndex.index gets its position and timestamp gets its bitrate. Null when nothing is
     * selected or no bitrate matches.
     */
    private fun findTrackIndexToSelect(trackGroups: TrackGroupArray): TrackIndex? {
        if (selectedVideoProperties != null) {
            for (i in 0 until trackGroups[0].length) {
                val format = trackGroups[0].getFormat(i)
                if (selectedVideoProperties?.bitrate == format.bitrate) {
                    val trackIndex = TrackIndex()
                    trackIndex.index = i
                    trackIndex.timestamp = format.bitrate.toLong()
                    return trackIndex
                }
            }
        }
        return null
    }

    companion object {
        const val LOG_TAG = "VideoPlayerImpl"
        private const val PLAYER_STATE_TAG = "PLAYER_STATE"

        /**
         * Passed as the renderer index to setSelectionOverride in selectQuality.
         */
        const val TRACK_GROUP_INDEX = 0

        /**
         * Marks an unset duration in LoadControlsProperties; any unset value makes startPlayback
         * use all four defaults below.
         */
        private const val CACHE_TIME_NOT_SET = -1
        /**
         * Fallback buffer durations, which are also the lower bounds that custom durations must
         * meet.
         */
        private const val DEFAULT_MIN_BUFFER_MS = 4000
        private const val DEFAULT_MAX_BUFFER_MS = 5000
        private const val DEFAULT_BUFFER_FOR_PLAYBACK_MS = 1500
        private const val DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 3000
    }
}
