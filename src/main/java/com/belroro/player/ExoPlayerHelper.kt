/*
 * Builds a local DASH player for one title at a time and hands playback back and forth with a Cast
 * receiver. prepare releases the previous player, builds a new ExoPlayer on the shared track
 * selector, bandwidth meter and load control, and attaches NPAW analytics and a track listener. It
 * then wires a Widevine session manager and a data source that can be cache-backed before starting
 * playback. Each time tracks change, the listener picks video, audio and subtitle tracks from the
 * saved player config through getTrackFormats and applyTrackOverride, and records what was
 * selected. When Google Play services are present, a CastPlayer is created once on the main
 * thread, and the session callbacks copy position and play state between the two players and
 * switch currentPlayer.
 */
package com.belroro.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.annotation.MainThread
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.DefaultMediaItemConverter
import androidx.media3.cast.MediaItemConverter
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.BasePlayer
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaItem.DrmConfiguration
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

import com.belroro.entity.PlayBackEntity
import com.belroro.extensions.decodeBase64
import com.belroro.managers.auth.AccountManager
import com.belroro.utils.player.CustomTrackNameProvider
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.utils.DownloadHelper
import com.belroro.utils.GmsHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.npawIntegration.NpawIntegration
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.common.collect.ImmutableList
import com.npaw.NpawPluginProvider
import com.npaw.analytics.video.VideoOptions
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import io.sentry.Sentry

/**
 * Serves as the helper callers use, as the load error policy given to the DRM session manager, and
 * as the session availability listener registered on the CastPlayer.
 */
@UnstableApi
class ExoPlayerHelper(
    private val context: Context,
    private val downloadHelper: DownloadHelper,
    private val gmsHelper: GmsHelper,
    private val settingsRepository: SettingsRepository,
    okHttpClient: OkHttpClient,
    private val accountManager: AccountManager,
) : DefaultLoadErrorHandlingPolicy(),
    SessionAvailabilityListener, Player.Listener {
    /**
     * Outer listener stored by prepare; the cast session callbacks forward to it only after
     * switching currentPlayer.
     */
    private var sessionListener: SessionAvailabilityListener? = null
    /**
     * The supervisor job keeps one failed child from cancelling the others; prepare launches its
     * cast setup from this scope onto the main dispatcher.
     */
    private val scopeJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + scopeJob)
    /**
     * Created once and passed to every player that prepare builds, so all titles share the same
     * buffering settings.
     */
    private val loadControl: DefaultLoadControl
    /**
     * One meter is shared by every player and by the online data source factory.
     */
    private val bandwidthMeter: DefaultBandwidthMeter
    /**
     * Supplies a new Widevine framework DRM instance each time the session manager asks for one.
     */
    private val drmKeyHelper: ExoMediaDrm.Provider
    private val okHttpFactory: OkHttpDataSource.Factory
    /**
     * Maps a license URL to a callback that fetches licenses through the same OkHttp factory used
     * for media.
     */
    private val drmCallbackFactory: (String) -> HttpMediaDrmCallback
    private val trackNameProvider: CustomTrackNameProvider
    /**
     * The same selector goes to every player, so overrides and the disabled text type set for one
     * title carry over to the next prepare.
     */
    var trackSelector: DefaultTrackSelector
        private set
    private val defaultItemConverter = DefaultMediaItemConverter()
    /**
     * Whichever player drives playback: the local ExoPlayer after prepare, or the CastPlayer while
     * a cast session is available.
     */
    var currentPlayer: BasePlayer? = null
        private set
    /**
     * Last media sent to the receiver; compared by manifest URL so the same title is not reloaded,
     * and resent when a session becomes available.
     */
    private var pendingMedia: SimpleMediaInfo? = null
    /**
     * When set, it wins over the configured quality in the track listener; set by
     * applyTrackOverride for renderer 0 and cleared by clearTrackOverride(0).
     */
    private var videoOverride: FormatArgs? = null
    /**
     * Rebuilt by every prepare, then released and nulled by release.
     */
    private var drmSessionManager: DefaultDrmSessionManager? = null

    init {
        loadControl = DefaultLoadControl()
        bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        drmKeyHelper = ExoMediaDrm.Provider { FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID) }
        okHttpFactory = OkHttpDataSource.Factory(okHttpClient).setUserAgent(Util.getUserAgent(context, "ua"))
        drmCallbackFactory = { url -> HttpMediaDrmCallback(url, okHttpFactory) }

        trackSelector = DefaultTrackSelector(context)
        trackNameProvider = CustomTrackNameProvider(context.resources)
    }

    /**
     * True only while the cast state is CONNECTED; any other state sets it false.
     */
    val castActive = MutableSafeLiveData(false)

    // Mirrors the cast connection state into castActive.
    private val castStateListener = CastStateListener { state ->
        castActive.setValue(state == CastState.CONNECTED)
    }
    /**
     * Obtained lazily the first time cast setup runs, then reused by later prepare calls.
     */
    var castContext: CastContext? = null
    /**
     * The local ExoPlayer from the latest prepare; null after release, which makes
     * getSelectedFormat2 return null.
     */
    private var player: Player? = null
    /**
     * Created at most once; later prepare calls only reload its media.
     */
    private var castPlayer: CastPlayer? = null
    /**
     * Empty until a cast session becomes available; reset to an empty string when no device name
     * can be read.
     */
    val castDeviceName = MutableSafeLiveData("")
    /**
     * These three are refreshed by the track listener on each track change; each is null when
     * there is no player or no selection for that renderer.
     */
    var currentVideoFormat: FormatArgs? = null
    var currentAudioFormat: FormatArgs? = null
    var currentTextFormat: FormatArgs? = null

    /**
     * Delegates both directions to the default converter unchanged.
     */
    private val mediaItemConverter = object : MediaItemConverter {
        override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem =
            defaultItemConverter.toMediaQueueItem(mediaItem)

        override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem =
            defaultItemConverter.toMediaItem(mediaQueueItem)
    }
    /**
     * Called on the main looper whenever the DRM session manager reports an error for the current
     * source.
     */
    var errorListener: OnDrmErrorListener? = null


    /**
     * Must run on the main thread. The steps run in this order: release the old player, build the
     * new one, attach analytics and the track listener, build the DRM manager and source, prepare
     * playback, then set up cast. mediaInfo.licenseUrl must be non-null or the DRM manager build
     * throws. drmEnabled selects the stored-license path: the key set id comes from licenseKey and
     * data is read through the download cache.
     */
    @MainThread
    fun prepare(
        entity: PlayBackEntity,
        mediaInfo: SimpleMediaInfo,
        drmEnabled: Boolean,
        listener: SessionAvailabilityListener?,
    ) {
        // release internal player
        release()
        val renderersFactory =
            DefaultRenderersFactory(context)
        // Seek back and seek forward each move 10 seconds.
        val player =
            ExoPlayer.Builder(context, renderersFactory)
                .setBandwidthMeter(bandwidthMeter)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setSeekBackIncrementMs(10_000)
                .setSeekForwardIncrementMs(10_000)
                .build()

        // With no token info or profile id, Kotlin turns the null into the string "null", and that
        // string becomes the analytics user name.
        val userId = accountManager.accountFlow.value.tokenInfo?.profileId.toString()
        val config = settingsRepository.getPlayerConfig()
        // Runs only when the NPAW provider instance exists; otherwise no adapter is built and
        // release finds nothing to destroy.
        NpawPluginProvider.getInstance()?.let { npaw ->
            val options = npaw.analyticsOptions

            options.username = userId
            options.setAppName("com.example.player")
            options.setAppReleaseVersion("1.18.0")

            // TV and TV_CHANNEL are reported as live and LIVE, and everything else as VOD. Quality
            // is reported as "auto" when the config is missing or UNKNOWN. Subtitles are reported
            // as "Off" when the label is missing or blank.
            val videoOptions = VideoOptions.Builder()
                .setLive(entity.type == VideoType.TV || entity.type == VideoType.TV_CHANNEL)
                .setContentStreamingProtocol("DASH")
                .setContentPackage(entity.ageRestrictions.name)
                .setContentType(if (entity.type == VideoType.TRAILER) "trailer" else "main")
                .setContentPlaybackType(if (entity.type == VideoType.TV || entity.type == VideoType.TV_CHANNEL) "LIVE" else "VOD")
                .setContentDrm("widevine")
                .setContentId(entity.episodeId.toString())
                .setTitle(NpawIntegration.resolveTitle(entity))
                .setContentTitle(entity.title)
                .setContentContractedResolution(
                    config?.videoQuality?.takeIf { it != VideoQuality.UNKNOWN }?.name ?: "auto"
                )
                .setContentLanguage(config?.audioLabel ?: "Russian")
                .setContentSubtitles(config?.subLabel?.takeIf { it.isNotBlank() } ?: "Off")

            // A season number is reported only for EPISODE; an episode number only when it is
            // positive. For example, episodeNumber 0 gives "Series only".
            val isEpisode = entity.type == VideoType.EPISODE
            videoOptions.setContentSeason(if (isEpisode) entity.seasonNumber.toString() else "Series only")
            videoOptions.setContentEpisodeTitle(if (entity.episodeNumber > 0) entity.episodeNumber.toString() else "Series only")

            videoOptions.setContentChannel(NpawIntegration.channel?.title ?: "TV Only")
            val program = NpawIntegration.resolveTitle(entity)
            videoOptions.setProgram(if (program.isNotBlank()) program else "TV Only")

            // Kept in shared NpawIntegration state so release can destroy the adapter, which is
            // bound to this player.
            NpawIntegration.options = videoOptions.build()
            NpawIntegration.adapter = npaw.videoBuilder()
                .setOptions(NpawIntegration.options)
                .setPlayerAdapter(Media3ExoPlayerAdapter(context, player))
                .build()
        }
        // Reruns track choice on every track change, reading the player config again each time.
        player.addListener(
            object : Player.Listener {
                // Errors are only reported to Sentry; nothing here retries or recovers.
                override fun onPlayerError(error: PlaybackException) {
                    Sentry.captureException(error)
                }

                override fun onTracksChanged(tracks: Tracks) {
                    val config = settingsRepository.getPlayerConfig()
                    val currentQuality = config?.videoQuality ?: VideoQuality.UNKNOWN

                    // Renderer 0 is treated as video. Widths map to quality: 640 is SD, 1280 is
                    // HD, 1920 is FULL_HD, and any other width is UNKNOWN. Example: for FULL_HD
                    // with widths 1920, 1280 and 640, sorting descending picks 1920. For UNKNOWN
                    // it picks the widest track of another width, such as 854. When nothing
                    // matches, the result is null.
                    val bestFormat = getTrackFormats(0)
                        .sortedByDescending { it.format.width }
                        .firstOrNull {
                            when (it.format.width) {
                                640 -> VideoQuality.SD
                                1280 -> VideoQuality.HD
                                1920 -> VideoQuality.FULL_HD
                                else -> VideoQuality.UNKNOWN
                            } == currentQuality
                        }


                    // A manual video choice takes precedence over the configured quality.
                    val video = videoOverride ?: bestFormat

                    // Resolves the target format through the stored group and track indices.
                    var videoFormat = video?.trackGroups?.get(video.groupIndex)?.getFormat(video.trackIndex)
                    // This local shadows the property; the next line copies it into the property.
                    var currentVideoFormat = getSelectedFormat2(this@ExoPlayerHelper, 0)
                    this@ExoPlayerHelper.currentVideoFormat = currentVideoFormat

                    // Skipped for drmEnabled playback. It clears renderer 0 overrides and applies
                    // the first video track with the target width. Because applyTrackOverride also
                    // stores that track in videoOverride, later track changes keep the same
                    // choice.
                    if (videoFormat != null && currentVideoFormat != null && !drmEnabled) {
                        // Проверяем, есть ли соответствующая дорожка с такой же шириной, как у videoFormat
                        val matchingWidthTrack =
                            getTrackFormats(0).firstOrNull {
                                it.format.width == videoFormat.width
                            }

                        if (matchingWidthTrack != null) {
                            clearTrackOverride(0)
                            applyTrackOverride(matchingWidthTrack)
                        }
                    }

                    val lang = config?.audioLanguage
                    val label = config?.audioLabel
                    val subLang = config?.subLanguage
                    val subLabel = config?.subLabel

                    // Audio preference order: exact config label, then config language, then "ru",
                    // then the first track. Any hit becomes an override.
                    val audioTracks = getTrackFormats(1)
                    val picked =
                        audioTracks.firstOrNull { it.format.label == label }
                            ?: audioTracks.firstOrNull { it.format.language == lang?.language }
                            ?: audioTracks.firstOrNull {
                                it.format.language == "ru"
                            }
                            ?: audioTracks.firstOrNull()

                    picked?.let { applyTrackOverride(it) }

                    currentAudioFormat =
                        getSelectedFormat2(this@ExoPlayerHelper, 1)

                    // Subtitles match only by label or language. With no match, the text type is
                    // disabled rather than overridden.
                    val subtitleTracks = getTrackFormats(2)
                    val subtitle =
                        subtitleTracks.firstOrNull { it.format.label == subLabel }
                            ?: subtitleTracks.firstOrNull { it.format.language == subLang?.language }

                    subtitle?.let {
                        applyTrackOverride(it)
                    } ?: trackSelector.setParameters(
                        trackSelector.buildUponParameters().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build(),
                    )

                    currentTextFormat =
                        getSelectedFormat2(this@ExoPlayerHelper, 2)

                    // Forced language
                    val currentAudio = currentAudioFormat

                    // The regex matches anywhere in the language string, so "ru" and "rus" both
                    // count as Russian audio.
                    val forcedEnabled =
                        currentAudio?.format?.language?.contains(russianRegex) == true

                    // Forces Russian subtitles when the media asks for them and the selected audio
                    // is not Russian. The match is on the display name from the track name
                    // provider, not on the language code.
                    if (!forcedEnabled && mediaInfo.forceRusSubtitles) {
                        val russianSubtitle = getTrackFormats(2).firstOrNull {
                            it.name.contains(russianRegex)
                        }

                        russianSubtitle?.let {
                            clearTrackOverride(2)
                            applyTrackOverride(it)

                            // Re-enables the text type, which the subtitle step above may have
                            // disabled.
                            trackSelector.setParameters(
                                trackSelector.buildUponParameters()
                                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).build(),
                            )
                        }
                    }
                }
            },
        )
        this.player = player

        // An active CastPlayer keeps control; the new local player only becomes current when
        // casting is not in use.
        if (currentPlayer !is CastPlayer) {
            currentPlayer = player as BasePlayer
        }
        sessionListener = listener
        // create data source factory supporting offline
        var dataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(context, bandwidthMeter, okHttpFactory)
        // create drm session manager
        drmSessionManager =
            DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(
                    C.WIDEVINE_UUID,
                    drmKeyHelper,
                )
                .setLoadErrorHandlingPolicy(this@ExoPlayerHelper)
                .build(drmCallbackFactory(mediaInfo.licenseUrl!!))

        // With drmEnabled, the decoded licenseKey is used as a key set id in playback mode, so the
        // stored license is used instead of a fresh request.
        if (drmEnabled) {
            val decodedKey = mediaInfo.licenseKey.decodeBase64()
            drmSessionManager?.setMode(
                DefaultDrmSessionManager.MODE_PLAYBACK,
                decodedKey,
            )
        }

        if (drmEnabled) {
            // Reads through the download cache with the online factory as upstream. The null sink
            // means nothing new is written to the cache.
            dataSourceFactory = CacheDataSource.Factory().setCache(downloadHelper.simpleCache)
                .setCacheReadDataSourceFactory(dataSourceFactory)
                .setUpstreamDataSourceFactory(dataSourceFactory)
                .setCacheWriteDataSinkFactory(null)
        }

        // create media source factory that works online and offline (via cache)
        val mediaSourceFactory =
            DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(dataSourceFactory),
                dataSourceFactory,
            ).apply {
                // Every source built by this factory shares the one session manager.
                drmSessionManager?.let { manager -> setDrmSessionManagerProvider { manager } }
            }

        // Prepared before the source is created; release pairs this with
        // drmSessionManager.release().
        drmSessionManager?.prepare()

        // Both branches use Widevine: the drmEnabled branch carries the stored key set id, and the
        // other carries the license URL.
        val item =
            MediaItem.Builder()
                .setUri(mediaInfo.manifestUrl)
                .setDrmConfiguration(
                    if (drmEnabled) {
                        DrmConfiguration.Builder(C.WIDEVINE_UUID)
                            .setKeySetId(mediaInfo.licenseKey.decodeBase64())
                            .build()
                    } else {
                        DrmConfiguration.Builder(C.WIDEVINE_UUID)
                            .setLicenseUri(mediaInfo.licenseUrl)
                            .build()
                    },
                ).setMimeType(MimeTypes.APPLICATION_MPD)
                .build()

        val online = mediaSourceFactory.createMediaSource(item)
        // DRM errors are posted on the main looper and passed to errorListener when it is set.
        online.addDrmEventListener(Handler(Looper.getMainLooper()), object : DrmSessionEventListener {
            override fun onDrmSessionManagerError(
                i: Int,
                id: MediaSource.MediaPeriodId?,
                error: Exception
            ) {
                errorListener?.onDrmError(error)
            }
        })
        player.setMediaSource(online)
        player.prepare()

        // Runs on the main dispatcher, where CastContext and CastPlayer must be used. The context,
        // listener and CastPlayer are set up only on the first run.
        if (gmsHelper.isGmsAvailable()) {
            scope.launch(Dispatchers.Main) {
                if (castPlayer == null) {
                    if (castContext == null) {
                        castContext = CastContext.getSharedInstance(context)
                    }
                    castContext!!.addCastStateListener(castStateListener)
                    castPlayer =
                        CastPlayer(castContext!!, mediaItemConverter).apply {
                            setSessionAvailabilityListener(this@ExoPlayerHelper)
                        }
                }
                // reload if it's a different media
                if (pendingMedia?.manifestUrl != mediaInfo.manifestUrl) {
                    pendingMedia = mediaInfo
                    loadCastMedia(mediaInfo)
                }
            }
        }
    }


    /**
     * Builds a selection override from the group and track index and sets it for the renderer and
     * group array held in formatArgs. A renderer 0 override is also stored in videoOverride, so
     * the track listener keeps it.
     */
    fun applyTrackOverride(formatArgs: FormatArgs) {

        if (formatArgs.renderIndex == 0) {
            videoOverride = formatArgs
        }

        val override = DefaultTrackSelector.SelectionOverride(
            formatArgs.groupIndex,
            formatArgs.trackIndex,
        )

        val parameters = trackSelector.parameters.buildUpon()
            .setSelectionOverride(formatArgs.renderIndex, formatArgs.trackGroups, override)
            .build()

        trackSelector.setParameters(parameters)
    }

    /**
     * trackType is passed to clearSelectionOverrides as a renderer index. This removes every
     * override on that renderer, and for 0 it also forgets videoOverride.
     */
    fun clearTrackOverride(trackType: Int) {

        if (trackType == 0) {
            videoOverride = null
        }

        val parameters = trackSelector.parameters.buildUpon()
            .clearSelectionOverrides(trackType)
            .build()

        trackSelector.setParameters(parameters)
    }


    /**
     * type is a renderer index, read from the selector's current mapping. The result is empty
     * before any mapping exists. Tracks are listed group by group in mapping order, and each entry
     * carries the renderer's whole group array so applyTrackOverride can target it.
     */
    fun getTrackFormats(type: Int): List<FormatArgs> {
        val list = mutableListOf<FormatArgs>()

        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo: MappingTrackSelector.MappedTrackInfo ->
            val group = mappedTrackInfo.getTrackGroups(type)

            for (groupIndex in 0 until group.length) {
                val trackGroup =
                    group.get(groupIndex)

                for (trackIndex in 0 until trackGroup.length) {
                    val format = trackGroup.getFormat(trackIndex)

                    val name = trackNameProvider.getTrackName(format)

                    list.add(
                        FormatArgs(
                            type,
                            groupIndex,
                            trackIndex,
                            group,
                            format,
                            name,
                        ),
                    )
                }
            }
        }

        return list.toList()
    }


    // -------------------
    // CUSTOM LOAD ERROR POLICY
    // -------------------
    override fun getMinimumLoadableRetryCount(dataType: Int): Int = 3

    /**
     * Uses a fixed one-second delay for every error, whatever its type or attempt count.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long = 1000

    // -------------------
    // HELPER
    // -------------------
    private fun loadCastMedia(mediaInfo: SimpleMediaInfo) {
        // The cast item always requests a license from the license URL with multi-session and no
        // extra headers; a stored key set id is never sent to the receiver.
        val metadata =
            MediaMetadata.Builder()
                .setTitle(mediaInfo.title)
                .setSubtitle(mediaInfo.subTitle)
                .build()
        val item =
            MediaItem.Builder()
                .setUri(Uri.parse(mediaInfo.manifestUrl))
                .setMimeType(MimeTypes.APPLICATION_MPD)
                .setMediaMetadata(metadata)
                .setDrmConfiguration(
                    DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setLicenseUri(mediaInfo.licenseUrl)
                        .setLicenseRequestHeaders(emptyMap<String, String>())
                        .setMultiSession(true)
                        .build(),
                )
                .build()

        // sync position
        val position = this.player?.currentPosition ?: mediaInfo.position
        // The position comes from the local player when one exists, otherwise from
        // mediaInfo.position. The single item starts at index 0 and plays at once. Nothing happens
        // without a CastPlayer.
        castPlayer?.let { player ->
            player.setMediaItems(ImmutableList.of(item), 0, position)
            player.setPlayWhenReady(true)
        }
    }

    // -------------------
    // DISPATCHER (FORWARDING)
    // -------------------
    override fun onCastSessionAvailable() {
        // Sends the pending media and seeks the receiver to the local position. It pauses the
        // local player, publishes the device name, makes the CastPlayer current, and only then
        // notifies the outer listener.
        val player = this.player
        val cast = castPlayer
        pendingMedia?.let { loadCastMedia(it) }
        if (player != null && cast != null) {
            val position = player.getCurrentPosition()
            cast.seekTo(cast.getCurrentMediaItemIndex(), position)
        }
        player?.setPlayWhenReady(false)
        castContext?.let {
            val deviceName = it.sessionManager.currentCastSession?.castDevice?.friendlyName
            castDeviceName.setValue(deviceName ?: "")
        }
        this.currentPlayer = castPlayer
        sessionListener?.onCastSessionAvailable()
    }

    /**
     * Seeks the local player to the receiver's position and copies the receiver's play state,
     * false when there is no CastPlayer. It stops the receiver, makes the local player current,
     * and notifies the outer listener.
     */
    override fun onCastSessionUnavailable() {
        val cast = castPlayer
        val player = this.player
        if (player != null && cast != null) {
            val position = cast.getCurrentPosition()
            player.seekTo(player.getCurrentMediaItemIndex(), position)
        }
        player?.setPlayWhenReady(cast?.getPlayWhenReady() ?: false)
        cast?.setPlayWhenReady(false)
        cast?.stop()
        this.currentPlayer = player as BasePlayer?
        this.sessionListener?.onCastSessionUnavailable()
    }

    /**
     * Destroys the analytics adapter and clears the shared NpawIntegration state. It then releases
     * the player and the DRM manager. Cast objects and the track selector are kept for the next
     * prepare.
     */
    fun release() {
        NpawIntegration.adapter?.let {
            it.destroy()
            NpawIntegration.adapter = null
            NpawIntegration.options = null
            NpawIntegration.channel = null
        }

        player?.release()
        drmSessionManager?.release()
        // Clears currentPlayer only when it is the local player, so an active CastPlayer stays
        // current.
        if (currentPlayer == player) {
            currentPlayer = null
        }
        player = null
        drmSessionManager = null
    }

    companion object {
        /**
         * Both patterns match substrings, ignoring case.
         */
        val russianRegex = Regex("(ru|рус)", RegexOption.IGNORE_CASE)
        val englishRegex = Regex("(en|анг)", RegexOption.IGNORE_CASE)
        /**
         * array is a renderer index into the local player's current track selections. It returns
         * null when there is no ExoPlayer, the index is out of range, or that renderer has no
         * selection. groupIndex is the group's position in the player's current track groups, and
         * C.INDEX_UNSET when the group is not there. trackGroups is that player-wide array, not
         * the renderer's own.
         */
        fun getSelectedFormat2(helper: ExoPlayerHelper, array: Int): FormatArgs? {
            val trackSelections = helper.player as? ExoPlayer
            val selection = trackSelections?.currentTrackSelections ?: return null

            val player = helper.player as? ExoPlayer ?: return null
            val mappedTrackInfo = player.currentTrackGroups ?: return null

            if (array >= selection.length) return null

            val selected = selection.get(array)

            if (selected != null) {
                val trackSelection = selected as ExoTrackSelection
                val format = trackSelection.selectedFormat
                val name = helper.trackNameProvider.getTrackName(format)

                return FormatArgs(
                    renderIndex = array,
                    groupIndex = mappedTrackInfo.indexOf(trackSelection.trackGroup),
                    trackIndex = trackSelection.selectedIndexInTrackGroup,
                    trackGroups = mappedTrackInfo,
                    format = trackSelection.selectedFormat,
                    name = name,
                )
            }

            return null
        }

        @Retention(AnnotationRetention.SOURCE)
        annotation class MediaGroup
    }
}
