/*
 * Drives a single Media3 ExoPlayer. prepare records the media, DRM, size and peering settings.
 * When no player exists or recreation is forced, it builds one from the shared track selector,
 * bandwidth meter, renderers factory and a DefaultLoadControl. It then picks a plain HTTP or
 * Teleport data source, creates a DASH, HLS or progressive media source, and finally assigns the
 * requested state. The playerState setter turns each load state into player calls (release,
 * re-prepare from currentMediaSource, start, pause, stop) and publishes state and quality events,
 * while handleError feeds failures back through it. Track queries and subtitle selection read the
 * selector's mapped track info together with the player's renderer types, and bandwidth estimates
 * from the shared meter flow into ad tracking parameters.
 */
package valvovia

import com.dorsaren.sdk.TeleportDataSourceFactory
import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig
import ru.welsavia.channelone.tv1player.player.model.Teleport
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.ui.PlayerView
import com.belroro.R
import java.util.AbstractMap
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import kotlinx.coroutines.Dispatchers
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import kotlinx.coroutines.Job
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.TrackGroupArray
import com.dorsaren.sdk.model.PeeringMode

class PlayerController2(
    val appContext: Context,
    val logger: Logger,
) : PlayerListener, CoroutineScope {
    companion object {
        /**
         * Every logger.log call in this class passes only this tag, so log lines show where they
         * came from but carry no message or exception.
         */
        val TAG: String = PlayerController2::class.java.simpleName
    }

    /**
     * Copied into the selector parameter builder's E field when a subtitle is selected and when a
     * selector is rebuilt after a failed player build, so a later change has no effect until one
     * of those paths runs again.
     */
    var subtitlesEnabled: Boolean = false

    /**
     * Absolute position in epoch millis, set by prepare; applyPendingSeek converts it against the
     * first window's e value, then clears it so the seek happens once.
     */
    var pendingSeekPosition: Long? = null

    /**
     * Receives setBufferingState(0) on every prepare and on release, and a DrmState whenever the
     * player is built; release sets it to null.
     */
    var analyticsCollector: TvPlayerController? = null

    var secondaryListener: TvPlayerController? = null

    var playListener: LoggingPlayerListener3? = null

    var bandwidthListener: AdEventEmitter2? = null

    /**
     * Last bitrate written to ad tracking by onBandwidthEstimate; 0 means nothing has been written
     * since the last prepare or cancel.
     */
    var lastBandwidthEstimate: Long = 0L

    /**
     * onBandwidthEstimate writes nothing while this is false; prepare and the Cancelled transition
     * reset it to false.
     */
    var bandwidthReported: Boolean = false

    /**
     * Clamped estimate read right after player setup in prepare; onBandwidthEstimate skips a first
     * estimate that still equals it.
     */
    var initialBitrate: Long = 0L

    var mediaConfig: MediaConfig? = null
    var drmConfig: DrmConfig? = null

    var preferredWidth: Int? = null
    var preferredHeight: Int? = null
    var trackSelectionParams: TeleportConfiguration? = null

    /**
     * Read only when the renderers factory is constructed, at field initialization and on player
     * recreation, so a new value reaches playback only through a recreated player.
     */
    var audioSessionId: Int = 0

    var playerView: PlayerView? = null
    var player: ExoPlayer? = null

    var trackInfo: TrackInfo? = null
    var selectedTrack: Subtitle? = null

    var failureSent: Boolean = false

    /**
     * Consumed by the next transition to LoadState.Ok, which hands it to handleError instead of
     * starting playback.
     */
    var pendingError: PlaybackException? = null

    /**
     * Assigned at the end of prepare, before playerState. If a Stopped transition reaches a player
     * before any source was stored, reading this throws UninitializedPropertyAccessException,
     * which the setter's catch swallows, so that transition publishes no PlayerStateChanged event.
     */
    lateinit var currentMediaSource: MediaSource

    /**
     * Cancelled in release; coroutineContext combines it with Dispatchers.Main, and a cancelled
     * Job never becomes active again, so coroutines launched in this scope after release are
     * cancelled at once.
     */
    val job: Job = yfa.f()

    /**
     * Only key 0 gets a concrete starting value (1000000); the other keys map to C.TIME_UNSET.
     * prepare rebuilds an identical map when it recreates the player, so the two copies must be
     * kept in step.
     */
    var bandwidthMeter: DefaultBandwidthMeter =
        DefaultBandwidthMeter(
            appContext.applicationContext,
            hashMapOf(
                0 to 1000000L,
                2 to C.TIME_UNSET,
                3 to C.TIME_UNSET,
                4 to C.TIME_UNSET,
                5 to C.TIME_UNSET,
                10 to C.TIME_UNSET,
                9 to C.TIME_UNSET,
                7 to C.TIME_UNSET,
            ),
        )

    /**
     * Given to the player through ExoPlayer.Builder and read by the track queries; replaced on
     * player recreation and, with reconfigured parameters, when the build fails.
     */
    var trackSelector: DefaultTrackSelector = DefaultTrackSelector(
        appContext,
        UnsupportedDummy(20),
    )

    /**
     * Holds the DefaultRenderersFactory passed to ExoPlayer.Builder; the DefaultLoadControl is
     * built separately in prepare.
     */
    var loadControl: DefaultRenderersFactory = DefaultRenderersFactory(
        appContext,
    ).also { it.c = audioSessionId }

    /**
     * The field is stored even with no player, and prepare applies it to each newly built player,
     * so a volume set before prepare still takes effect.
     */
    var volume: Float = 1.0f
        set(value) {
            field = value

            try {
                val previousVolume = player?.volume
                // VolumeChanged is emitted only when a player exists and its current volume
                // differs; it carries whether the new value is above zero, e.g. 0.0f gives
                // VolumeChanged(false) and 0.4f gives VolumeChanged(true).
                if (previousVolume != null && value != previousVolume) {
                    val event = VolumeChanged(
                        value > 0.0f,
                    )
                    AppScopes.events.value = event
                }

                player?.volume = value
            } catch (e: Exception) {
                // Failures while reading or setting the player volume are logged and leave the
                // stored field already updated.
                logger.log(TAG)
            }
        }

    var playerState: PlayerState = PlayerState.Idle()
        set(value) {
            // Returns only when the new state equals the current one, so repeated identical
            // assignments publish nothing and repeat no player side effects.
            if ((field.loadState == value.loadState) && field == value) return
            logger.log(TAG)
            field = value

            // field has just been replaced by value, so both checks read the new state: qualities
            // are republished for each accepted assignment carrying Empty or Ok, built from
            // getAudioTracks when it has entries and from the fallback list otherwise.
            if (value.loadState == LoadState.Empty || field.loadState == LoadState.Ok) {
                val tracks = if (getAudioTracks().isNotEmpty()) {
                    AudioTrackSource.toQualities(getAudioTracks())
                } else {
                    AbTestSource.fallback.qualities()
                }
                val event = AvailableQualitiesChanged(
                    tracks,
                )
                QualityEventBus.events.value = event
            }
            try {
                when (value.loadState) {
                    LoadState.Cancelled -> {
                        // When playback is cancelled, prevent further reporting
                        lastBandwidthEstimate = 0L
                        bandwidthReported = false

                        // The player is released and dropped here; a later prepare sees player ==
                        // null and builds a new one.
                        player?.stop()
                        player?.release()
                        player = null
                    }

                    LoadState.Stopped -> {
                        // Re-seeks with -1, reloads currentMediaSource with the reset flag true
                        // and prepares again; handleError routes ERROR_CODE_BEHIND_LIVE_WINDOW
                        // here, and this is the only place in this class where the source is
                        // handed to the player.
                        player?.seekTo(-1L)
                        player?.setMediaSource(currentMediaSource, true)
                        player?.prepare()
                    }

                    LoadState.Empty -> {}

                    LoadState.Ok -> {
                        // A stored error takes precedence: handleError assigns playerState again
                        // from inside this setter, so that nested transition's event is published
                        // before the PlayerStateChanged for Ok below.
                        val error = pendingError
                        if (error != null) {
                            handleError(error)
                            pendingError = null
                        } else {
                            // field now equals value, so repeat mode is REPEAT_MODE_ALL when the
                            // new state is Playing or Paused and REPEAT_MODE_OFF for any other
                            // state carrying Ok.
                            player?.repeatMode = when (field) {
                                is PlayerState.Playing,
                                is PlayerState.Paused,
                                -> Player.REPEAT_MODE_ALL

                                else -> Player.REPEAT_MODE_OFF
                            }
                            player?.playWhenReady = true
                        }
                    }

                    LoadState.Idle -> {
                        player?.playWhenReady = false
                    }

                    LoadState.Ended -> {
                        player?.stop()
                    }

                    is LoadState.Failure,
                    LoadState.Loading,
                    -> {}
                }

                // Published after the player side effects; if any of them throws, control jumps to
                // the catch and this event is skipped.
                val event = PlayerStateChanged(
                    value,
                )
                EventBusHolder.events.value = event
            } catch (e: Exception) {
                // A failing state transition is dropped silently
            }
        }

    val pendingEvents: LinkedList<Any?> = LinkedList()

    var prepared: Boolean = true

    val bufferConfig: BufferConfig = BufferConfig()

    var mediaTitle: String = ""

    var captionsEnabled: Boolean = true

    var downloadMode: PeeringMode = PeeringMode.FULL

    var playbackSpeed: Float = 1.0f

    /**
     * Builds a DRM session manager whose license requests go through a fresh HTTP data source
     * factory carrying the given timeouts, user agent and a DrmTransferListener that receives the
     * same bandwidthMeter as the player. FrameworkMediaDrm.newInstance throws
     * UnsupportedDrmException when the device lacks the scheme; prepare catches that and proceeds
     * without DRM.
     */
    fun createDrmSessionManager(
        uuid: UUID,
        licenseUrl: String,
        licenseHeaders: Array<String>?,
        userAgent: String,
        connectTimeoutMs: Int,
        readTimeoutMs: Int,
    ): DefaultDrmSessionManager {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        httpDataSourceFactory.d = connectTimeoutMs
        httpDataSourceFactory.e = readTimeoutMs
        httpDataSourceFactory.c = userAgent
        httpDataSourceFactory.b = DrmTransferListener(bandwidthMeter, ConcurrentHashMap(), this)
        val drmCallback = w79(licenseUrl, httpDataSourceFactory, 0)
        if (licenseHeaders != null) {
            // Headers come as consecutive name/value pairs
            for (i in 0 until licenseHeaders.size - 1 step 2) {
                // Pairs are read at even indices: a 4-element array yields i = 0 and 2; with 5
                // elements the range stops before index 4, so the unpaired last name is ignored;
                // an empty array runs no iterations.
                drmCallback.U(licenseHeaders[i], licenseHeaders[i + 1])
            }
        }
        val mediaDrm = FrameworkMediaDrm.newInstance(uuid)
        val mediaDrmProvider = ProviderHolder(13, mediaDrm)
        return DefaultDrmSessionManager(
            uuid,
            mediaDrmProvider,
            drmCallback,
            HashMap(),
            false,
            IntArray(0),
            true,
            UnsupportedDummy(28),
        )
    }

    /**
     * Adds the player's current position to the e value of the current window, e.g. e =
     * 1_700_000_000_000 and position 30_000 give 1_700_000_030_000. Returns null with no player,
     * when timeline.p() is true, when the index is outside 0 until timeline.o(), or when either
     * value equals the sentinel tested below.
     */
    fun getAbsolutePosition(timeline: Timeline): Long? {
        val currentPlayer = player ?: return null
        if (timeline.p()) return null

        val windowIndex = currentPlayer.currentMediaItemIndex
        if (windowIndex < 0 || windowIndex >= timeline.o()) return null

        val currentPosition = currentPlayer.currentPosition
        if (currentPosition == -9223372036854775807L) return null

        val windowStartTime = timeline.getWindow(windowIndex, Timeline.Window(), 0L).e
        if (windowStartTime == -9223372036854775807L) return null

        return windowStartTime + currentPosition
    }

    /**
     * Applies the subtitle's label as the language to the first text renderer and publishes a
     * SubtitleChangedEvent. Does nothing for a null subtitle, a null label or while the selector
     * has no mapped track info.
     */
    fun selectTextTrack(selectedSubtitle: Subtitle?) {
        selectedSubtitle ?: return
        val lang = selectedSubtitle.label ?: return

        val subtitles = trackSelector.c ?: return

        for (rendererIndex in 0 until subtitles.a) {
            val groups = subtitles.c[rendererIndex]

            // Renderers whose groups.a is 0 are skipped before the type lookup; a null player ends
            // each iteration through continue, so nothing is selected without a player.
            if (groups.a != 0) {
                val rendererType = player?.getRendererType(rendererIndex) ?: continue

                if (rendererType != C.TRACK_TYPE_TEXT) continue

                val parameters = trackSelector.g()
                    .apply {
                        E = subtitlesEnabled
                        m(rendererIndex, false)
                        l(lang)
                        j(rendererIndex)
                    }

                // Only the first matching text renderer is updated; if none matches, no event is
                // published and selectedTrack keeps its previous value.
                trackSelector.c(DefaultTrackSelector.Parameters(parameters))
                SubtitleEventBus.emit(SubtitleChangedEvent(true, selectedSubtitle))
                selectedTrack = selectedSubtitle
                return
            }
        }
    }

    /**
     * Lists formats of the first renderer whose type is C.TRACK_TYPE_TEXT, one Subtitle per format
     * in every group; the list is empty without mapped track info or a player.
     */
    fun getTextTracks(): ArrayList<Subtitle> {
        val textTracksList = ArrayList<Subtitle>()

        val subtitles = trackSelector.c

        if (subtitles != null) {
            val trackGroups = getTrackGroupsByType(subtitles, C.TRACK_TYPE_TEXT)
            var i = 0

            while (i < trackGroups.a) {
                val rendererIndex = trackGroups.a(i)

                for (j in 0 until rendererIndex.a) {
                    val audioTrack = Subtitle(
                        Format.toLogString(rendererIndex.d[j]),
                        rendererIndex.d[j].d,
                    )

                    // Entries whose label is null are logged and left out, so the result can be
                    // shorter than the number of formats.
                    if (audioTrack.label != null) {
                        textTracksList.add(audioTrack)
                    } else {
                        logger.log(TAG)
                    }
                }

                i++
            }
        }

        return textTracksList
    }

    /**
     * Collects a TrackInfo from each format of the first renderer whose type is
     * C.TRACK_TYPE_VIDEO, then returns them ordered by TrackInfoComparator. The playerState setter
     * builds the available qualities from this list.
     */
    fun getAudioTracks(): List<TrackInfo> {
        val trackList = ArrayList<TrackInfo>()
        val tracks = trackSelector.c

        if (tracks != null) {
            val trackGroups = getTrackGroupsByType(tracks, C.TRACK_TYPE_VIDEO)

            var i = 0
            while (i < trackGroups.a) {
                val trackGroup = trackGroups.a(i)

                // Iterate on each track
                for (j in 0 until trackGroup.a) {
                    val audioTrack = TrackInfo(
                        trackGroup.d[j].w,
                        trackGroup.d[j].v,
                        trackGroup.d[j].j,
                    )
                    trackList.add(audioTrack)

                    logger.log(TAG)
                }
                i++
            }
        }
        return trackList.sortedWith(TrackInfoComparator())
    }

    /**
     * Returns the current playback position of the player.
     */
    fun getCurrentPosition(): Long =
        try {
            player?.currentPosition ?: 0L
        } catch (e: Exception) {
            logger.log(TAG)
            0L
        }

    /**
     * Returns the time of the current window, falling back to the system time.
     */
    fun getWindowStartTime(): Long {
        // The time is captured before the lookup, so a failure anywhere below returns that earlier
        // reading; when there is no timeline a fresh reading is taken instead.
        var currentTimeMillis = System.currentTimeMillis()
        try {
            val timeline = player?.currentTimeline
            if (timeline != null) {
                val currentMediaItemIndex = try {
                    // An exception while reading the index is logged and window 0 is used, so the
                    // lookup still proceeds.
                    player?.currentMediaItemIndex ?: 0
                } catch (e: Exception) {
                    logger.log(TAG)
                    0
                }
                val currentWindow = timeline.getWindow(currentMediaItemIndex, Timeline.Window(), 0L)
                return Util.C(currentWindow.f)
            }
            currentTimeMillis = System.currentTimeMillis()
        } catch (e: Exception) {
            // keeps the time taken before the lookup
        }
        return currentTimeMillis
    }

    /**
     * Coroutines launched in this scope run on the main thread as children of job, so release
     * cancels all of them at once.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Returns the duration of the current playback.
     */
    fun getDuration(): Long {
        // Returns 0 without a player or when timeline.p() is true; otherwise the result is Util.l0
        // applied to the current window's l value.
        return player?.let { currentPlayer ->
            val timeline = currentPlayer.currentTimeline
            if (!timeline.p()) {
                val window = Timeline.Window()
                timeline.getWindow(
                    currentPlayer.currentMediaItemIndex,
                    window,
                )
                Util.l0(window.l)
            } else {
                0L
            }
        } ?: 0L
    }

    /**
     * Returns the groups of the first renderer whose player renderer type equals type, or a new
     * empty TrackGroupArray. With no player the comparison is null against an Int and never
     * matches, so every track query is empty before prepare builds a player and after release.
     */
    fun getTrackGroupsByType(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        type: Int,
    ): TrackGroupArray {
        val emptyGroups = TrackGroupArray()
        for (rendererIndex in 0 until mappedTrackInfo.a) {
            if (player?.getRendererType(rendererIndex) == type) {
                return mappedTrackInfo.c[rendererIndex]
            }
        }
        return emptyGroups
    }

    /**
     * Records the request, builds the player when needed, derives the data source and media
     * source, and only then assigns playerState2, whose setter drives the player. startPosition is
     * kept for applyPendingSeek rather than used here.
     */
    fun prepare(
        forceRecreate: Boolean,
        sourceInfo: MediaConfig,
        drm: DrmConfig?,
        loadControlsProperties: LoadControlsProperties,
        playerState2: PlayerState,
        preferredW: Int,
        preferredH: Int,
        teleport: TeleportConfiguration?,
        startPosition: Long?, // absolute: epoch millis
    ) {
        val tp = bufferConfig
        val ctx = appContext

        // 1. Configurations
        mediaConfig = sourceInfo
        drmConfig = drm
        preferredWidth = preferredW
        preferredHeight = preferredH
        trackSelectionParams = teleport
        pendingSeekPosition = startPosition
        // Runs after mediaConfig and trackSelectionParams are assigned because it reads both; the
        // resulting downloadMode decides below whether the Teleport data source is used.
        updateDownloadMode()

        // 2. Logging
        logger.log(TAG)

        // 3. Bandwidth reporting
        lastBandwidthEstimate = 0L
        // Resetting both here means no bandwidth estimate is written to ad tracking until
        // bandwidthReported is set again for this session.
        bandwidthReported = false
        analyticsCollector?.setBufferingState(0L)

        // 4. Bitrate limit + Title
        tp.maxBitrate = sourceInfo.maxBitrate
        // An empty mediaTitle falls back to a user agent built from the app name; the result is
        // the user agent for both DRM license requests and plain HTTP media requests.
        val finalTitle = this.mediaTitle.ifEmpty {
            Util.getUserAgent(ctx, ctx.getString(R.string.app_name))
        }

        // 5. Player init
        if (player == null || forceRecreate) {
            // Runs when no player exists or forceRecreate is true; with an existing player the
            // selector, bandwidth meter and renderers factory are replaced too, so the new player
            // shares none of them with the released one.
            analyticsCollector?.setDrmInfo(DrmState(false, ""))

            if (player != null) {
                player?.stop()
                player?.release()
                // Nulled before any build step, so if a buffer check or the build below throws,
                // the controller is left without a player.
                player = null
                trackSelector = DefaultTrackSelector(ctx, UnsupportedDummy(20))
                bandwidthMeter = DefaultBandwidthMeter(
                    ctx.applicationContext,
                    hashMapOf(
                        0 to 1000000L,
                        2 to C.TIME_UNSET,
                        3 to C.TIME_UNSET,
                        4 to C.TIME_UNSET,
                        5 to C.TIME_UNSET,
                        10 to C.TIME_UNSET,
                        9 to C.TIME_UNSET,
                        7 to C.TIME_UNSET,
                    ),
                )
                loadControl = DefaultRenderersFactory(ctx).also { it.c = audioSessionId }
            }

            logger.log(TAG)

            // Passed as the last DefaultLoadControl argument; its key and value are used as they
            // stand.
            val targetBufferBytes = hashMapOf(
                t2b.d.a to 144179200,
            )

            val minBufferMs = loadControlsProperties.minBufferMs
            val maxBufferMs = loadControlsProperties.maxBufferMs
            val bufferForPlaybackMs = loadControlsProperties.bufferForPlaybackMs
            val bufferForPlaybackAfterRebufferMs = loadControlsProperties.bufferForPlaybackAfterRebufferMs

            // These checks reject inconsistent buffer properties before construction, e.g.
            // minBufferMs 15000 with bufferForPlaybackMs 20000 fails the third check and the
            // exception leaves prepare.
            DefaultLoadControl.assertGreaterOrEqual(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0")
            DefaultLoadControl.assertGreaterOrEqual(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0")
            DefaultLoadControl.assertGreaterOrEqual(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs")
            DefaultLoadControl.assertGreaterOrEqual(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
            DefaultLoadControl.assertGreaterOrEqual(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs")

            val config = DefaultLoadControl(
                BufferAllocator(1),
                minBufferMs,
                minBufferMs,
                maxBufferMs,
                maxBufferMs,
                bufferForPlaybackMs,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs,
                bufferForPlaybackAfterRebufferMs,
                true,
                true,
                targetBufferBytes,
            )

            // Player setup
            val exoPlayer = try {
                ExoPlayer.Builder(ctx, loadControl)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(config)
                    .setBandwidthMeter(bandwidthMeter)
                    .a()
            } catch (e: IllegalStateException) {
                // On build failure a reconfigured selector is stored for the next attempt, then
                // the exception is rethrown. player stays null.
                val selector = DefaultTrackSelector(ctx, UnsupportedDummy(20))
                val builder = selector.g()
                val overrides = builder.G
                if (overrides.size() != 0) {
                    overrides.clear()
                }
                builder.E = subtitlesEnabled

                // Without limitBySize both size bounds are Int.MAX_VALUE; otherwise tp.maxSize
                // supplies them.
                val size = if (!tp.limitBySize) {
                    BufferConfig.Size(Int.MAX_VALUE, Int.MAX_VALUE)
                } else {
                    tp.maxSize
                }
                builder.a = size.width
                builder.b = size.height

                // Takes the first non-null of forcedBitrate and preferredBitrate, then maxBitrate
                // only when limitBySize is false, else Int.MAX_VALUE; e.g. with both null,
                // limitBySize false and maxBitrate 3_000_000 the value is 3_000_000, and with
                // limitBySize true it is Int.MAX_VALUE.
                builder.d = tp.forcedBitrate ?: tp.preferredBitrate
                    ?: (if (!tp.limitBySize) tp.maxBitrate else Int.MAX_VALUE)

                selector.q(DefaultTrackSelector.Parameters(builder))
                trackSelector = selector
                throw e
            }

            // player is set only after a successful build; the analytics bridge and state listener
            // are attached on every build, so a recreated player gets its own.
            player = exoPlayer
            exoPlayer.addAnalyticsListener(AnalyticsBridge(this))
            player?.addListener(PlayerStateListener(this, loadControlsProperties))

            // Volume and play mode
            player?.apply {
                setVolume(this@PlayerController2.volume)
                // The stored volume is applied and playWhenReady stays false until a transition to
                // LoadState.Ok starts playback.
                playWhenReady = false
            }

            // Surface & subtitle view
            playerView?.apply {
                // Binds the view to the new player and ignores sizes embedded in subtitles in
                // favor of a fixed 16sp text size; with no playerView this is skipped.
                setPlayer(this@PlayerController2.player)
                subtitleView?.setApplyEmbeddedFontSizes(false)
                subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        }

        // 6. Bandwidth estimate
        initialBitrate = maxOf(0L, bandwidthMeter.bitrateEstimate)

        // 7. Source building
        val type = when (sourceInfo.type) {
            // Only DASH, SMOOTHSTREAMING and HLS map to an extension; any other type leaves type
            // null and the content type is then inferred from the source URL.
            SourceType.DASH -> ".mpd"
            SourceType.SMOOTHSTREAMING -> ".ism"
            SourceType.HLS -> ".m3u8"
            else -> null
        }

        // Built only when drm is non-null; an UnsupportedDrmException is logged and yields null,
        // so preparation continues without a DRM session manager.
        val drmSource: DefaultDrmSessionManager? =
            drm?.let {
                val licenseUrl = it.licenseUrl
                val map = it.licenseHeaders
                try {
                    createDrmSessionManager(
                        DrmSchemeResolver.uuidFor(it.scheme),
                        licenseUrl,
                        map,
                        finalTitle,
                        DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                        DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                    )
                } catch (_: UnsupportedDrmException) {
                    logger.log(TAG)
                    null
                }
            }

        val url = sourceInfo.source
        // With a known extension, inference runs on a synthetic file URI ending in it rather than
        // on the real URL, so the declared type takes precedence over the URL.
        val contentType = if (TextUtils.isEmpty(type)) {
            Util.inferContentType(Uri.parse(url.url))
        } else {
            Util.inferContentType(Uri.parse("file:///" + ("." + type)))
        }

        val userAgent = finalTitle
        val peeringMode = downloadMode

        val httpDataSourceFactory: DefaultDataSource.Factory =
            if (teleport?.apiKey != null && url !is LocalSource && peeringMode != PeeringMode.OFF) {
                val stateCallback = ActionDispatcher(25, this)
                // The Teleport client and its data source factory are cached in TeleportHolder and
                // reused by later prepare calls until release clears them, so teleport settings
                // passed to a later call have no effect while a client is cached.
                var teleportFactory = TeleportHolder.dataSourceFactory
                if (teleportFactory == null) {
                    val apiKey = teleport.apiKey
                    val serverUrl = teleport.serverUrl
                    val builder = TeleportBuilder(apiKey ?: "")
                    builder.stateListener = ActionDispatcher(10, stateCallback)
                    builder.primaryResolver = ConfigResolver(teleport, 0)
                    builder.defaultHandler = DefaultHandler(25)
                    builder.startHandler = TeleportHandler(12)
                    builder.stopHandler = TeleportHandler(13)
                    builder.secondaryResolver = ConfigResolver(teleport, 1)
                    builder.eventHandler = TeleportHandler(14)
                    builder.statsHandler = TeleportHandler(15)
                    builder.modeProvider = ActionDispatcher(11, peeringMode)
                    // A null or empty serverUrl leaves the builder's own value in place.
                    if (serverUrl != null && serverUrl.length != 0) {
                        builder.serverUrl = serverUrl
                    }

                    // Every builder value is copied onto TeleportConfig before the client is
                    // created; the builder itself is not kept.
                    val teleportConfig = TeleportConfig()
                    teleportConfig.apiKey = builder.apiKey
                    teleportConfig.primaryResolver = builder.primaryResolver
                    teleportConfig.extraHandler = builder.extraHandler
                    teleportConfig.serverUrl = builder.serverUrl
                    teleportConfig.stateListener = builder.stateListener
                    teleportConfig.secondaryResolver = builder.secondaryResolver
                    teleportConfig.eventHandler = builder.eventHandler
                    teleportConfig.defaultHandler = builder.defaultHandler
                    teleportConfig.startHandler = builder.startHandler
                    teleportConfig.stopHandler = builder.stopHandler
                    teleportConfig.statsHandler = builder.statsHandler
                    teleportConfig.modeProvider = builder.modeProvider

                    val client = Teleport(ctx, teleportConfig)
                    TeleportHolder.teleport = client
                    teleportFactory = TeleportDataSourceFactory(client)
                    TeleportHolder.dataSourceFactory = teleportFactory
                }
                // The cached peer factory is wrapped with a TeleportTransferListener tied to
                // bandwidthMeter and this controller.
                DefaultDataSource.Factory(ctx, teleportFactory).apply {
                    c = TeleportTransferListener(bandwidthMeter, this@PlayerController2)
                }
            } else {
                // SourceListener receives the same bandwidthMeter; both numeric settings on the
                // factory are 8000.
                val s2g1 = SourceListener(bandwidthMeter, this@PlayerController2)
                val u = DefaultHttpDataSource.Factory()
                u.c = userAgent
                u.b = s2g1
                u.d = 8000
                u.e = 8000
                DefaultDataSource.Factory(ctx, u)
                    .apply {
                        c = bandwidthMeter
                    }
            }

        val mediaItem = MediaItem.fromUri(Uri.parse(url.url))

        // Only C.TYPE_DASH, C.TYPE_HLS and C.TYPE_OTHER get a source; any other inferred type is
        // reported and prepare returns early, leaving currentMediaSource and playerState untouched
        // while the stored configuration and any newly built player remain.
        val finalSource: MediaSource = when (contentType) {
            C.TYPE_DASH -> {
                val factory = DashMediaSource.Factory(httpDataSourceFactory)
                // drmSource is attached only in this branch, wrapped in NpSource.
                drmSource?.let { factory.setDrmSessionManagerProvider(NpSource(it, 1)) }
                factory.createMediaSource(mediaItem)
            }

            C.TYPE_HLS -> {
                val factory = HlsMediaSource.Factory(httpDataSourceFactory)
                factory.createMediaSource(mediaItem)
            }

            C.TYPE_OTHER -> {
                val extractorsFactory = io.sentry.android.core.e(25, DefaultExtractorsFactory())
                val lock = Any()
                val loadErrorHandlingPolicy = UnsupportedDummy(28)
                // mediaItem.b!!.c throws NullPointerException if b is null; a null c selects
                // DrmSessionManager.DRM_UNSUPPORTED, otherwise a manager is created from it.
                val drmConfiguration = mediaItem.b!!.c
                val drmSessionManagerProvider: DrmSessionManager = if (drmConfiguration == null) {
                    DrmSessionManager.DRM_UNSUPPORTED
                } else {
                    synchronized(lock) {
                        val manager = if (drmConfiguration != null) {
                            DefaultDrmSessionManagerProvider.createManager(drmConfiguration)
                        } else {
                            null
                        }
                        manager!!
                    }
                }

                ProgressiveMediaSource(
                    mediaItem,
                    httpDataSourceFactory,
                    extractorsFactory,
                    drmSessionManagerProvider,
                    loadErrorHandlingPolicy,
                    1048576,
                    null,
                )
            }

            else -> {
                CoroutineErrors.report(StringFormatter.withPrefix(contentType, "Unsupported type: "))
                return
            }
        }

        // Stored before the state assignment because the setter's Stopped branch reads
        // currentMediaSource; in this class that branch is the only place the source is given to
        // the player, so playerState2 decides whether it loads now.
        currentMediaSource = finalSource
        playerState = playerState2
    }

    /**
     * ERROR_CODE_BEHIND_LIVE_WINDOW is recovered by moving to Stopped, which re-prepares
     * currentMediaSource; any other error, or null, becomes a Failure, with a generic Exception
     * used for null. Both keep the rest of the current state through withLoadState.
     */
    fun handleError(e: PlaybackException?) {
        if (e?.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            playerState = playerState.withLoadState(LoadState.Stopped)
        } else {
            playerState = playerState.withLoadState(
                LoadState.Failure(
                    (e ?: Exception("Unknown error")),
                ),
            )
        }
    }

    /**
     * Writes the clamped estimate into ad tracking when bandwidthReported is true, the estimate
     * differs from the last one written, and either something was already written or it differs
     * from initialBitrate. E.g. initialBitrate 500000 and lastBandwidthEstimate 0: an estimate of
     * 500000 is skipped, 800000 is stored and written as "800000".
     */
    fun onBandwidthEstimate(bandwidthMeter: DefaultBandwidthMeter) {
        val bitrate = maxOf(0L, bandwidthMeter.bitrateEstimate)
        if ((lastBandwidthEstimate != 0L || bitrate != initialBitrate) && bandwidthReported) {
            if (lastBandwidthEstimate != bitrate) {
                lastBandwidthEstimate = bitrate
                val adTracking = this.bandwidthListener?.adTracking
                if (adTracking != null) {
                    // The parameter map is cast to AbstractMap<Any, Any> so a String value can be
                    // put under AdParamKey.BANDWIDTH_ESTIMATE_BPS; nothing is written while
                    // bandwidthListener or its adTracking is null.
                    @Suppress("UNCHECKED_CAST")
                    (adTracking.params.map as AbstractMap<Any, Any>)
                        .put(AdParamKey.BANDWIDTH_ESTIMATE_BPS, bitrate.toString())
                }
            }
        }
    }

    /**
     * Tears down in order: cancel coroutines, move to Idle so the setter publishes its event and
     * clears playWhenReady, release the player, reset the event holders, shut down the cached
     * Teleport client and drop the listeners. The job is not replaced, so this controller's scope
     * stays cancelled afterwards.
     */
    fun release() {
        job.cancel(null)

        // Idle only clears playWhenReady; the player instance is stopped and released below.
        playerState = PlayerState.Idle()
        player?.stop()
        player?.release()
        player = null

        EventBusHolder.events.value = PlayerReleased
        AppScopes.events.value = VolumeReset
        QualityEventBus.events.value = QualitiesCleared
        SubtitleEventBus.emit(SubtitlesCleared)
        InfoEventBus.events.value = InfoCleared
        ProgressEventBus.events.value = ProgressCleared
        EventBusHolder.events.value = PlayerReleased

        // The engine is handed to a ShutdownTask and the holder is cleared, so the next prepare
        // that uses peering builds a fresh client and factory.
        val teleport = TeleportHolder.teleport
        if (teleport != null) {
            val engine = teleport.core.engine as TeleportEngine
            co.L(ShutdownTask(engine, null, 0))
        }
        TeleportHolder.dataSourceFactory = null
        TeleportHolder.teleport = null

        analyticsCollector?.setBufferingState(0L)
        analyticsCollector = null
        secondaryListener = null
        playListener = null
    }

    /**
     * Combines the configured peering mode, FULL when none is set, with the source's mode;
     * captionsEnabled false forces OFF. Must run after mediaConfig and trackSelectionParams are
     * assigned, as prepare does.
     */
    fun updateDownloadMode() {
        val sourceMode = mediaConfig?.peeringMode
        val configuredMode = trackSelectionParams?.peeringMode ?: PeeringMode.FULL
        downloadMode = if (!captionsEnabled) {
            PeeringMode.OFF
        } else {
            // The effective mode is what both the configuration and the source allow
            when (configuredMode) {
                PeeringMode.OFF -> PeeringMode.OFF
                // Conflicting modes give OFF: configured UPLOAD with source DOWNLOAD yields OFF,
                // configured UPLOAD with source FULL yields UPLOAD, and a null source mode keeps
                // the configured one.
                PeeringMode.UPLOAD -> when (sourceMode) {
                    null -> PeeringMode.UPLOAD
                    PeeringMode.OFF -> PeeringMode.OFF
                    PeeringMode.UPLOAD -> PeeringMode.UPLOAD
                    PeeringMode.DOWNLOAD -> PeeringMode.OFF
                    PeeringMode.FULL -> PeeringMode.UPLOAD
                }
                PeeringMode.DOWNLOAD -> when (sourceMode) {
                    null -> PeeringMode.DOWNLOAD
                    PeeringMode.OFF -> PeeringMode.OFF
                    PeeringMode.UPLOAD -> PeeringMode.OFF
                    PeeringMode.DOWNLOAD -> PeeringMode.DOWNLOAD
                    PeeringMode.FULL -> PeeringMode.DOWNLOAD
                }
                PeeringMode.FULL -> when (sourceMode) {
                    null -> PeeringMode.FULL
                    PeeringMode.OFF -> PeeringMode.OFF
                    PeeringMode.UPLOAD -> PeeringMode.UPLOAD
                    PeeringMode.DOWNLOAD -> PeeringMode.DOWNLOAD
                    PeeringMode.FULL -> PeeringMode.FULL
                }
            }
        }
    }

    /**
     * Exceptions from the player are logged and swallowed; with no player the call does nothing.
     */
    fun seekTo(positionMillis: Long) {
        try {
            player?.seekTo(positionMillis)
        } catch (e: Exception) {
            logger.log(TAG)
        }
    }

    /**
     * Does nothing until a player exists with timeline.p() false and window 0 has an e value other
     * than C.TIME_UNSET; in those cases pendingSeekPosition is kept for a later call.
     */
    fun applyPendingSeek() {
        val pendingSeek = pendingSeekPosition ?: return

        val currentPlayer = player
        if (currentPlayer == null ||
            currentPlayer.currentTimeline.p()
        ) return

        val currentWindow =
            currentPlayer.currentTimeline.getWindow(
                0, Timeline.Window(), 0L
            )
        val windowStart = currentWindow.e
        if (windowStart == C.TIME_UNSET) return

        // Cleared before seeking so the absolute position is applied once, whichever branch runs.
        pendingSeekPosition = null

        val seekPosition = pendingSeek - windowStart

        // The position is made relative to window 0's e value and accepted when it lies within 0
        // to Util.l0 of the window's l. E.g. pending 1_000_050_000 with e 1_000_000_000 gives
        // 50_000; if the bound is 40_000 the seek goes to 25_000 instead.
        if (seekPosition in 0..Util.l0(currentWindow.l)) {
            seekTo(seekPosition)
        } else {
            when {
                // A target before the window start is clamped to 0.
                seekPosition < 0L -> {
                    logger.log(TAG)
                    seekTo(0)
                }
                else -> {
                    logger.log(TAG)
                    val safeLiveOffset = 15_000L
                    // A target past the bound is pulled back 15_000 from it, floored at 0, e.g. a
                    // bound of 10_000 gives 0.
                    val maxOffset = maxOf(0L, Util.l0(currentWindow.l) - safeLiveOffset)
                    seekTo(maxOffset)
                }
            }
        }
    }

    data class Resolution(
        val width: Int,
        val height: Int,
    )
}
