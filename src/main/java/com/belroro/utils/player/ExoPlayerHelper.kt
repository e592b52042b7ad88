/*
 * Builds and owns the playback stack for one title at a time. initPlayer releases any previous
 * players and creates a local ExoPlayer fed by a Widevine-protected DASH source, from the network
 * or the download cache. It also attaches analytics and, when a cast context exists, a CastPlayer
 * that takes over whenever a cast session becomes available. The shared playerListener reacts to
 * each track change by picking video quality, audio and subtitles from the player settings. It
 * does this through applyOverride, clearOverride and tracksOf, which act on whichever player is
 * current. The helper also serves as the DRM manager's load-error policy and as the cast
 * availability listener, and releasePlayers resets its state.
 */
package com.belroro.utils.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.IntDef
import androidx.annotation.MainThread
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.DefaultMediaItemConverter
import androidx.media3.cast.MediaItemConverter
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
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
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.belroro.compose.player.CastSessionListener
import com.belroro.entity.PlayBackEntity
import com.belroro.extensions.decodeBase64
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.settings.player.PlayerSettingsRepository
import com.belroro.repositories.settings.player.entities.LanguageAndLabel
import com.belroro.utils.DownloadHelper
import com.belroro.utils.GmsHelper
import com.belroro.utils.npawIntegration.NpawIntegration
import com.google.android.gms.cast.MediaQueueItem
import com.google.common.collect.ImmutableList
import com.npaw.NpawPluginProvider
import com.npaw.analytics.video.VideoOptions
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.Sentry
import okhttp3.OkHttpClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import androidx.core.net.toUri

/**
 * Builds a DASH media item with Widevine DRM. A non-empty licenseKey is Base64-decoded into an
 * offline key set id; otherwise the license URL is used. Metadata is attached only when it is
 * given.
 */
@OptIn(UnstableApi::class)
fun SimpleMediaInfo.toMediaItem(metadata: MediaMetadata? = null): MediaItem {
  val drmConfiguration = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
    .apply {
      if (licenseKey.isNotEmpty()) {
        setKeySetId(licenseKey.decodeBase64())
      } else {
        setLicenseUri(licenseUrl?.toUri())
      }
    }
    .build()

  return MediaItem.Builder()
    .setUri(manifestUrl.toUri())
    .setMimeType("application/dash+xml")
    .apply {
      metadata?.let { setMediaMetadata(it) }
    }
    .setDrmConfiguration(drmConfiguration)
    .build()
}

/**
 * One injected instance is shared, so the mutable fields below describe the title last passed to
 * initPlayer until releasePlayers clears them.
 */
@UnstableApi
@Singleton
class ExoPlayerHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val downloadHelper: DownloadHelper,
    private val playerSettingsRepository: PlayerSettingsRepository,
    okHttpClient: OkHttpClient,
    private val accountManager: AccountManager,
    gmsHelper: GmsHelper,
) : DrmSessionEventListener.EventDispatcher(), LoadErrorHandlingPolicy, SessionAvailabilityListener, Player.Listener {

    companion object {
        /**
         * Timber.tag applies only to the next logging call, so the tag is set right before d.
         */
        fun log(text: String) {
            Timber.tag("StreamPlayer")
            Timber.d(text)
        }

        /**
         * These match anywhere in a language string and ignore case, so both "en" and "en-US"
         * count as English. Wherever both are used, English is checked before Russian.
         */
        val englishRegex = "(en|анг)".toRegex(RegexOption.IGNORE_CASE)
        val russianRegex = "(ru|рус)".toRegex(RegexOption.IGNORE_CASE)

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT)
        annotation class MediaGroup
    }

    private val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    /**
     * One OkHttp-backed factory, with one user agent, serves both media requests and Widevine
     * license requests.
     */
    private val okHttpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient)
        .setUserAgent(Util.getUserAgent(context, "ua"))
    internal val trackNameProvider = CustomTrackNameProvider(context.resources)

    private var drmSessionManager: DefaultDrmSessionManager? = null
    /**
     * These hold the tracks last seen as selected, compared by Format.id through
     * FormatArgs.equals. A null value marks the first track event after releasePlayers.
     */
    internal var selectedVideoTrack: FormatArgs? = null
    internal var selectedAudioTrack: FormatArgs? = null
    internal var selectedSubtitleTrack: FormatArgs? = null

    var onDrmErrorListener: OnDrmErrorListener? = null

    /**
     * The local ExoPlayer stays set even while casting, so swapping back can resume on it.
     * currentPlayer is whichever of this player and castPlayer is active.
     */
    var player: Player? = null
        private set
    private var castPlayer: CastPlayer? = null
    private var currentPlayer: Player? = null

    /**
     * Fetched once, lazily; a null value means no cast support, and then no CastPlayer is created.
     */
    val castContext = lazy { gmsHelper.getCastContext() }

    private var castSessionListener: CastSessionListener? = null

    private var mediaInfo: SimpleMediaInfo? = null
    private var languageAndLabel: LanguageAndLabel = LanguageAndLabel.EMPTY

    /**
     * Holds the last video track passed to applyOverride. It outranks the quality setting when
     * onTracksChanged picks a video track, and clearOverride for video resets it.
     */
    private var videoOverride: FormatArgs? = null
    private var isFromCache = false

    /**
     * The CastPlayer uses this to turn media items into cast queue items, adding the currently
     * selected audio and subtitle languages as custom data.
     */
    private val mediaItemConverter: MediaItemConverter = object : MediaItemConverter {
        private val defaultMediaItemConverter = DefaultMediaItemConverter()
        override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
            return defaultMediaItemConverter.toMediaItem(mediaQueueItem)
        }

        override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
            val mediaQueueItem = defaultMediaItemConverter.toMediaQueueItem(mediaItem)
            val metadata = mediaItem.mediaMetadata

            // Reduced to "en", "ru" or an empty string; a language that matches both regexes
            // reports "en".
            val audioLanguage = when {
                selectedAudioTrack?.format?.language?.contains(englishRegex) == true -> "en"
                selectedAudioTrack?.format?.language?.contains(russianRegex) == true -> "ru"
                else -> ""
            }

            val subsLanguage = when {
                selectedSubtitleTrack?.format?.language?.contains(englishRegex) == true -> "en"
                selectedSubtitleTrack?.format?.language?.contains(russianRegex) == true -> "ru"
                else -> ""
            }

            mediaQueueItem.media?.customData?.put("subs_language", subsLanguage)
            mediaQueueItem.media?.customData?.put("audio_language", audioLanguage)

            // Live status comes from the manifest URL matching LIVE_URL_REGEX, and is false
            // without mediaInfo. Title and subtitle are written only for items that are not live,
            // and string templates send a null title or subtitle as the text null.
            val isLive = mediaInfo?.manifestUrl?.contains(PlayBackEntity.LIVE_URL_REGEX) ?: false
            mediaQueueItem.media?.customData?.put("isLive", isLive)
            if (!isLive) {
                mediaQueueItem.media?.metadata?.putString(
                    com.google.android.gms.cast.MediaMetadata.KEY_TITLE,
                    "${metadata.title}"
                )
                mediaQueueItem.media?.metadata?.putString(
                    com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE,
                    "${metadata.subtitle}"
                )
            }
            return mediaQueueItem
        }
    }

    private val playerListener = object : Player.Listener {
        // Playback errors are only logged and sent to Sentry here.
        override fun onPlayerError(error: PlaybackException) {
            log("HELPER onPlayerError = ${error.localizedMessage}")
            Sentry.captureException(error)
        }

        // Runs on each track change of the current player. Video and audio are reconciled only
        // when the selected track differs, by Format.id, from the stored one. Subtitles are
        // reconciled along with audio, and the stored subtitle track is refreshed at the end.
        override fun onTracksChanged(tracks: Tracks) {
            val config = playerSettingsRepository.getPlayerConfig()
            var videoTrack = findFirstTrack(C.TRACK_TYPE_VIDEO, tracks)
            if (selectedVideoTrack == null || selectedVideoTrack != videoTrack) {
                selectedVideoTrack = videoTrack

                // Only widths 640, 1280 and 1920 map to a quality; any other width maps to
                // UNKNOWN. With no configured quality (UNKNOWN), no track is picked here.
                val videoQuality = config?.videoQuality ?: VideoQuality.UNKNOWN
                // Tracks are scanned widest first, and the first whose width maps to the
                // configured quality is taken. For example, with HD configured and widths 1920,
                // 1280 and 640, the 1280 track is chosen.
                val videoOverrideTrack = tracksOf(C.TRACK_TYPE_VIDEO)
                    .sortedByDescending { it.format.width }
                    .firstOrNull {
                        videoQuality != VideoQuality.UNKNOWN && when (it.format.width) {
                            640 -> VideoQuality.SD
                            1280 -> VideoQuality.HD
                            1920 -> VideoQuality.FULL_HD
                            else -> VideoQuality.UNKNOWN
                        } == videoQuality
                    }

                videoTrack = videoOverrideTrack
                // A previously applied video override beats the quality match, so a manual choice
                // survives later track events until clearOverride or releasePlayers.
                videoTrack = videoOverride ?: videoTrack

                val selectedVideoFormat = videoTrack?.format
                // Downloaded playback keeps the player's own video choice. Otherwise the chosen
                // width is applied again through the first track of that width, and clearing first
                // leaves only one video override in the parameters.
                if (selectedVideoFormat != null && selectedVideoTrack != null && !isFromCache) {
                    val formatWidth = selectedVideoFormat.width
                    val forcedFirstTrack =
                        tracksOf(C.TRACK_TYPE_VIDEO).firstOrNull { it.format.width == formatWidth }
                    if (forcedFirstTrack != null) {
                        // remove video track override
                        clearOverride(C.TRACK_TYPE_VIDEO)
                        // try set video override again
                        applyOverride(forcedFirstTrack, C.TRACK_TYPE_VIDEO)
                    }
                }
            }

            var audioTrack = findFirstTrack(C.TRACK_TYPE_AUDIO, tracks)
            if (selectedAudioTrack == null || selectedAudioTrack != audioTrack) {
                // The audio preference runs only on the first audio event after releasePlayers. It
                // tries the label from the settings first, then the language, then a track with
                // language "ru", then the first audio track. Later audio changes are only
                // recorded.
                if (selectedAudioTrack == null) {
                    val audioLanguage = config?.audioLanguage
                    val audioLabel = config?.audioLabel
                    val audioTracks = tracksOf(C.TRACK_TYPE_AUDIO)

                    audioTrack = audioTracks
                        .firstOrNull { formatArgs -> formatArgs.format.label == audioLabel }
                        ?: audioTracks.firstOrNull { formatArgs -> formatArgs.format.language == audioLanguage?.language }
                                ?: audioTracks.firstOrNull { formatArgs -> formatArgs.format.language == "ru" } ?: audioTracks.firstOrNull()
                    audioTrack?.let {
                        applyOverride(it, C.TRACK_TYPE_AUDIO)
                    }
                }
                selectedAudioTrack = audioTrack

                val isRussian = audioTrack?.format?.language?.contains(russianRegex) ?: false
                val availableSubtitles = tracksOf(C.TRACK_TYPE_TEXT)
                // When the chosen audio language does not match russianRegex, or there is no audio
                // track, and mediaInfo asks for Russian subtitles, the first text track whose
                // display name matches is forced on. If there is no such track, the subtitle
                // selection is left as it is.
                if (!isRussian && mediaInfo?.forceRusSubtitles == true) {
                    val russianSubtitle = availableSubtitles.firstOrNull { it.name.contains(russianRegex) }
                    if (russianSubtitle != null)
                        applyOverride(russianSubtitle, C.TRACK_TYPE_TEXT)
                } else {
                    // Otherwise the subtitle choice from the settings flow applies, label before
                    // language. Language "off", or no matching track, clears every text override.
                    val language = languageAndLabel.language
                    val label = languageAndLabel.label
                    val subtitleDisabled = language == "off"
                    val selectedSubtitle = availableSubtitles
                        .firstOrNull { it.format.label != null && it.format.label == label }
                        ?: availableSubtitles.firstOrNull { it.format.language != null && it.format.language == language }

                    if (selectedSubtitle != null && !subtitleDisabled)
                        applyOverride(selectedSubtitle, C.TRACK_TYPE_TEXT)
                    else
                        clearOverride(C.TRACK_TYPE_TEXT)
                }
            }

            // Only records the currently selected text track; the early return just skips
            // rewriting an equal value.
            val selectedTextTrack = findFirstTrack(C.TRACK_TYPE_TEXT, tracks)
            if (selectedSubtitleTrack != null && selectedSubtitleTrack == selectedTextTrack) return
            selectedSubtitleTrack = selectedTextTrack
        }
    }

    private val job = SupervisorJob()

    /**
     * Collects the settings flow on the IO dispatcher into languageAndLabel, which onTracksChanged
     * reads when choosing subtitles.
     */
    init {
        playerSettingsRepository.observeConfigSharedFlow().onEach { config ->
            languageAndLabel = config
        }.launchIn(CoroutineScope(job + Dispatchers.IO))
    }

    /**
     * Each call creates a new framework Widevine MediaDrm instance for the DRM session manager.
     */
    private val drmProvider = ExoMediaDrm.Provider {
        FrameworkMediaDrm.newInstance(
            C.WIDEVINE_UUID
        )
    }

    /**
     * Tears down everything initPlayer built: the analytics adapter with its options and channel,
     * both players, the DRM session manager and the remembered track choices. mediaInfo,
     * isFromCache and castSessionListener are kept until the next initPlayer overwrites them.
     * Because selectedAudioTrack becomes null, the next track event applies the audio preference
     * again.
     */
    fun releasePlayers() {
        log("HELPER release players")
        NpawIntegration.apply {
            adapter?.let {
                it.destroy()
                adapter = null
                options = null
                channel = null
            }
        }

        player?.run {
            stop()
            release()
        }
        player = null

        castPlayer?.run {
            stop()
            setSessionAvailabilityListener(null)
            release()
        }
        castPlayer = null

        currentPlayer = null

        drmSessionManager?.release()
        drmSessionManager = null

        selectedVideoTrack = null
        selectedAudioTrack = null
        selectedSubtitleTrack = null
        videoOverride = null
    }

    /**
     * Moves playback between the local and cast players, carrying over position and play state.
     * Passing null or the player that is already current does nothing.
     */
    private fun swapPlayer(targetPlayer: Player?) {
        log("HELPER swapPlayer player to $targetPlayer")
        if (currentPlayer == targetPlayer || targetPlayer == null) return

        // Check if player is CastPlayer
        val isTargetCasting = targetPlayer is CastPlayer
        // The cast device gets a fresh media item built from mediaInfo. It starts at the local
        // player's position, or at mediaInfo's position when there is no local player.
        if (isTargetCasting) {
            mediaInfo?.run {
                val metadata = MediaMetadata.Builder()
                    .setTitle(this.title)
                    .setSubtitle(this.subTitle)
                    .build()
                val mediaItem = toMediaItem(metadata)

                val currentPosition = player?.currentPosition ?: position

                castPlayer?.run {
                    clearMediaItems()
                    setMediaItem(mediaItem, currentPosition)
                    playWhenReady = true
                }
            }
        }

        // Get current player params to sync over player change
        val currentPosition = when (currentPlayer?.playbackState) {
            // An ended player hands over TIME_UNSET and, below, playWhenReady false, so the target
            // does not restart at the end position.
            Player.STATE_ENDED -> C.TIME_UNSET
            else -> currentPlayer?.currentPosition ?: C.TIME_UNSET
        }
        val playWhenReady = when (currentPlayer?.playbackState) {
            Player.STATE_ENDED -> false
            else -> currentPlayer?.playWhenReady ?: false
        }

        // Prepare player to start loading new media
        currentPlayer?.stop()
        currentPlayer = targetPlayer
        swapListener(playerListener)

        // Update player availability state
        if (isTargetCasting) {
            // The cast session listener gets the connected device id, or an empty string when none
            // can be read.
            castSessionListener?.onSessionStarted(
                castContext.value?.sessionManager?.currentCastSession?.castDevice?.deviceId.orEmpty()
            )
        } else {
            castSessionListener?.onSessionEnded()
        }

        currentPlayer?.apply {
            seekTo(currentPosition)
            this.playWhenReady = playWhenReady
            prepare()
        }
    }

    /**
     * This is the load-error policy the DRM session manager uses. It asks for at least three
     * retries per data type, one second apart. When a fallback is possible, a failing track is
     * excluded for five minutes (300,000 ms).
     */
    override fun getMinimumLoadableRetryCount(dataType: Int) = 3

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo) = 1_000L

    override fun getFallbackSelectionFor(
        fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions,
        loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo,
    ): LoadErrorHandlingPolicy.FallbackSelection {
        return LoadErrorHandlingPolicy.FallbackSelection(
            LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK,
            5.minutes.inWholeMilliseconds
        )
    }

    /**
     * The CastPlayer calls these as sessions appear and disappear. Availability hands playback to
     * the cast device, and loss returns it to the local player.
     */
    override fun onCastSessionAvailable() {
        swapPlayer(castPlayer)
    }

    override fun onCastSessionUnavailable() {
        swapPlayer(player)
    }

    /**
     * Removing first means the shared listener ends up registered exactly once on the new current
     * player, including the local player, which already had it from initPlayer.
     */
    private fun swapListener(listener: Player.Listener) {
        currentPlayer?.removeListener(listener)
        currentPlayer?.addListener(listener)
    }

    /**
     * Forces one track of a group. The video choice is remembered in videoOverride even when there
     * is no current player. Nothing is applied when groupIndex falls outside the current track
     * groups. An existing override on the same track group is replaced.
     */
    @MainThread
    internal fun applyOverride(
        formatArgs: FormatArgs,
        @MediaGroup mediaGroup: Int,
    ) {
        if (mediaGroup == C.TRACK_TYPE_VIDEO) videoOverride = formatArgs
        val mediaPlayer = currentPlayer ?: return
        val parameters = mediaPlayer.trackSelectionParameters
        val tracks = mediaPlayer.currentTracks.groups
        val groupIndex = formatArgs.groupIndex
        val trackIndex = formatArgs.trackIndex
        if (groupIndex in tracks.indices) {
            val group = tracks[groupIndex]
            val override =
                TrackSelectionOverride(group.mediaTrackGroup, ImmutableList.of(trackIndex))
            val newParams = parameters
                .buildUpon()
                .addOverride(override)
                .build()
            mediaPlayer.trackSelectionParameters = newParams
        }
    }

    /**
     * Removes every override of the given type from the current player, so the player chooses
     * again. For video, videoOverride is also forgotten, and onTracksChanged falls back to the
     * quality setting.
     */
    @MainThread
    internal fun clearOverride(@MediaGroup mediaGroup: Int) {
        if (mediaGroup == C.TRACK_TYPE_VIDEO) videoOverride = null
        val mediaPlayer = currentPlayer ?: return
        val parameters = mediaPlayer.trackSelectionParameters
        val cleanedParams = parameters.buildUpon()
            .clearOverridesOfType(mediaGroup)
            .build()
        mediaPlayer.trackSelectionParameters = cleanedParams
    }

    /**
     * Returns the first selected track of the given type, scanning groups and then tracks in
     * order, or null when none is selected. renderIndex is 0, 1 or 2 for video, audio or text.
     */
    private fun findFirstTrack(@MediaGroup mediaGroup: Int, tracks: Tracks): FormatArgs? {
        for (groupIndex in tracks.groups.indices) {
            val group = tracks.groups[groupIndex]
            if (group.mediaTrackGroup.type != mediaGroup) continue
            for (trackIndex in 0 until group.length) {
                if (!group.isTrackSelected(trackIndex)) continue
                val format = group.getTrackFormat(trackIndex)
                val trackName = trackNameProvider.getTrackName(format)
                return FormatArgs(
                    when (mediaGroup) {
                        C.TRACK_TYPE_VIDEO -> 0
                        C.TRACK_TYPE_AUDIO -> 1
                        C.TRACK_TYPE_TEXT -> 2
                        else -> -1
                    },
                    groupIndex,
                    trackIndex,
                    format,
                    trackName,
                )
            }
        }
        return null
    }

    /**
     * Lists every track of the given type from the current player, selected or not, in group
     * order, and is empty when there is no current player. The first FormatArgs value is the type
     * index 0, 1 or 2, and groupIndex is the group's position among all groups.
     */
    @MainThread
    internal fun tracksOf(@MediaGroup mediaGroup: Int): List<FormatArgs> {
        val mediaPlayer = currentPlayer ?: return emptyList()
        val groupIndex = when (mediaGroup) {
            C.TRACK_TYPE_VIDEO -> 0
            C.TRACK_TYPE_AUDIO -> 1
            C.TRACK_TYPE_TEXT -> 2
            else -> -1
        }
        val tracks = mediaPlayer.currentTracks
        return tracks.groups
            .filter { it.mediaTrackGroup.type == mediaGroup }
            .flatMap { group ->
                (0 until group.length).map { trackIndex ->
                    val format = group.getTrackFormat(trackIndex)
                    val trackName = trackNameProvider.getTrackName(format)
                    FormatArgs(
                        groupIndex,
                        tracks.groups.indexOf(group),
                        trackIndex,
                        format,
                        trackName,
                    )
                }
            }.toList()
    }

    /**
     * Call this before the track methods for a title. It stores mediaInfo and isFromCache, which
     * releasePlayers leaves alone, and then releases the previous players. It returns the local
     * player with its media source set but not prepared.
     */
    @MainThread
    fun initPlayer(
        entity: PlayBackEntity,
        _mediaInfo: SimpleMediaInfo,
        castListener: CastSessionListener?,
    ): Player {
        val episodeId = entity.episodeId
        val videoType = entity.type
        log("HELPER initPlayer start with episodeId = $episodeId")
        this.mediaInfo = _mediaInfo
        this.isFromCache = entity.isFromCache
        releasePlayers()
        val normalPlayer = ExoPlayer.Builder(
            context,
            DefaultRenderersFactory(context),
        )
            .setBandwidthMeter(bandwidthMeter)
            .setLoadControl(DefaultLoadControl())
            .setSeekBackIncrementMs(10_000L)
            .setSeekForwardIncrementMs(10_000L)
            .build()

        normalPlayer.addListener(playerListener)

        // releasePlayers has just cleared castPlayer, so each call builds a new CastPlayer when
        // casting is supported, with this helper listening for its session changes.
        if (castContext.value != null && castPlayer == null) {
            castPlayer = CastPlayer(castContext.value!!, mediaItemConverter).apply {
                setSessionAvailabilityListener(this@ExoPlayerHelper)
            }
        }

        normalPlayer.run {
            currentPlayer = this
            player = this
        }
        this.castSessionListener = castListener

        val userId = accountManager.accountFlow.value.tokenInfo.profileId.toString()
        val config = playerSettingsRepository.getPlayerConfig()

        // Analytics is set up only when the plugin provider exists. The adapter it builds wraps
        // the local player, and releasePlayers destroys it.
        NpawPluginProvider.getInstance()?.let { provider ->
            provider.analyticsOptions.apply {
                username = userId
                appName = "com.example.app"
                appReleaseVersion = "2.2.4"
            }

            val videoOptions = VideoOptions.Builder().apply {
                // Titles of type TV or TV_CHANNEL are reported as live. An unset quality is
                // reported as "auto", and a missing season, episode, channel or program uses
                // placeholder text.
                setLive(videoType == VideoType.TV || videoType == VideoType.TV_CHANNEL)
                setContentStreamingProtocol("DASH")
                setContentPackage(entity.ageRestrictions.name)
                setContentType(if (videoType == VideoType.TRAILER) "trailer" else "main")
                setContentPlaybackType(if (videoType == VideoType.TV || videoType == VideoType.TV_CHANNEL) "LIVE" else "VOD")
                setContentDrm("widevine")
                setContentId(episodeId.toString())
                setTitle(NpawIntegration.resolveTitle(entity))
                setContentTitle(entity.title)
                setContentContractedResolution(config?.videoQuality?.takeIf { it != VideoQuality.UNKNOWN }?.name ?: "auto")
                setContentLanguage(config?.audioLabel ?: "Russian")
                setContentSubtitles(config?.subLabel?.takeIf { it.isNotBlank() } ?: "Off")
                setContentSeason(if (videoType == VideoType.EPISODE) entity.seasonNumber.toString() else "Series only")
                setContentEpisodeTitle(entity.episodeNumber.takeIf { it > 0 }?.toString() ?: "Series only")
                setContentChannel(NpawIntegration.channel?.title ?: "TV Only")
                setProgram(NpawIntegration.resolveTitle(entity).takeIf { it.isNotBlank() } ?: "TV Only")
            }.build()

            NpawIntegration.options = videoOptions
            val player = NpawIntegration.options?.let {
                provider.videoBuilder()
                    .setOptions(it)
                    .setPlayerAdapter(Media3ExoPlayerAdapter(context, normalPlayer))
                    .build()
            }

            NpawIntegration.adapter = player
        }

        // The DRM manager uses this helper as its load-error policy and fetches licenses from
        // licenseUrl through OkHttp. A non-empty licenseKey switches it to playback mode with the
        // decoded offline key set id.
        val drmManager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, drmProvider)
            .setLoadErrorHandlingPolicy(this)
            .build(HttpMediaDrmCallback(_mediaInfo.licenseUrl, okHttpDataSourceFactory))
        if (_mediaInfo.licenseKey.isNotEmpty()) {
            drmManager.setMode(
                DefaultDrmSessionManager.MODE_PLAYBACK,
                _mediaInfo.licenseKey.decodeBase64(),
            )
        }
        drmSessionManager = drmManager

        // The transfer listener lets the bandwidth meter measure network loads. With isFromCache,
        // chunks and the manifest go through a CacheDataSource over downloadHelper.simpleCache,
        // with dash as its cache-read factory; otherwise they load through dash directly.
        val dash = DefaultDataSource.Factory(context, okHttpDataSourceFactory)
            .setTransferListener(bandwidthMeter)
        val dataChunkSource = DefaultDashChunkSource.Factory(
            if (isFromCache) CacheDataSource.Factory().setCache(downloadHelper.simpleCache)
                .setCacheReadDataSourceFactory(dash) else dash,
        )
        val factory = DashMediaSource.Factory(
            dataChunkSource,
            if (isFromCache) CacheDataSource.Factory().setCache(downloadHelper.simpleCache)
                .setCacheReadDataSourceFactory(dash) else dash,
        ).setDrmSessionManagerProvider {
            drmManager
        }
        // The manager is prepared here, before the media source acquires sessions from it.
        drmManager.prepare()
        val mediaItem = _mediaInfo.toMediaItem(null)
        factory.createMediaSource(mediaItem)
            .apply {
                // DRM errors are delivered on the main thread to the onDrmErrorListener set at
                // this moment; a listener assigned later does not reach this source.
                addDrmEventListener(
                    Handler(Looper.getMainLooper()),
                    DrmSessionErrorListener(onDrmErrorListener),
                )
            }
            .also(normalPlayer::setMediaSource)

        // The caller seeks and prepares the local player after this returns, so a cast session
        // that is already connected takes over on the next main-thread turn.
        if (castPlayer?.isCastSessionAvailable() == true) Handler(Looper.getMainLooper()).post { swapPlayer(castPlayer) }

        log("HELPER initPlayer finish with episodeId = $episodeId")
        return normalPlayer
    }
}
