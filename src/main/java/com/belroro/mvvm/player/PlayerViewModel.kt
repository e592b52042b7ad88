/*
 * Drives a video player screen by keeping the current PlayBackEntity in LiveData and preparing the
 * player through playerHelper each time a non-empty entity is set, which syncVideo does for
 * remote, downloaded and next-episode videos. The attached playerListener turns player callbacks
 * into UI flags, periodic progress reports to the experience repository, media scope events, retry
 * dialogs on errors and the move to the next episode or an overlay at the end. A started player
 * blocks startPlayer until releasePlayer runs, so every video switch and every ON_PAUSE releases
 * first, saving position, play state and item index for the next start. onCloseClick finishes the
 * screen with an intent carrying the playback change data and any downloads still waiting for
 * deletion.
 */
package com.belroro.mvvm.player

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.TimeBar
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.ItemWithId
import com.belroro.entity.PlayBackEntity
import com.belroro.extensions.debounce
import com.belroro.extensions.collectOnce
import com.belroro.lists.OnItemClickListener
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.player.ExoPlayerHelper
import com.belroro.player.SimpleMediaInfo
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.mediascope.MediaScopeEvent
import com.belroro.repositories.mediascope.MediaScopeRepository
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.DownloadVideoItem
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.LiveStatus
import com.belroro.repositories.models.PlayBackDownload
import com.belroro.repositories.models.ProgressState
import com.belroro.repositories.models.Recommendation
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.PlayerSubtitlesTextSize
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.repositories.settings.VideoStorageBehavior
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.router.DialogRouter
import com.belroro.router.PlayerRouter
import com.belroro.utils.BrightnessHelper
import com.belroro.utils.BroadCastReceiverResolver
import com.belroro.utils.DownloadHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.NetworkState
import com.belroro.utils.NetworkType
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.PlaybackChangeData
import com.belroro.utils.ResourceReader
import com.belroro.utils.SingleLiveEvent
import com.belroro.utils.SuspendedTimer
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import io.sentry.Sentry
import java.util.Timer
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.concurrent.timer
import kotlin.math.abs
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@UnstableApi
class PlayerViewModel @Inject constructor(
    internal val router: PlayerRouter,
    val playerHelper: ExoPlayerHelper,
    private val networkState: NetworkState,
    internal val settingsRepository: SettingsRepository,
    internal val contentRepository: ContentRepository,
    internal val experienceRepository: ExperienceRepository,
    private val broadcastResolver: BroadCastReceiverResolver,
    private val audioManager: AudioManager,
    private val brightnessHelper: BrightnessHelper,
    val resourceReader: ResourceReader,
    internal val playBackHelper: PlayBackHelper,
    internal val downloadHelper: DownloadHelper,
    internal val downloadVideoRepository: DownloadVideoRepository,
    internal val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    internal val mediaScopeRepository: MediaScopeRepository,
    internal val dialogRouter: DialogRouter
) : BaseViewModel(), LifecycleObserver, OnChangePlayerSettingsListener,
    SessionAvailabilityListener, OnChangePlayerTranslateListener {
    companion object {
        /**
         * Used by syncVideo when no end-credits position is known: a 1500 s video gives 1,500,000
         * − 60,000 = 1,440,000 ms as resumePosition.
         */
        private val AUTO_RESUME_OFFSET_MS: Long = TimeUnit.SECONDS.toMillis(60L)

        @Retention(AnnotationRetention.SOURCE)
        annotation class ActionButtonState
    }

    /**
     * Guard for startPlayer, which returns early while it is true; only releasePlayer clears it.
     */
    internal var playerStarted = false
    var castContext: CastContext? = null
    /**
     * Set only by headSetReceiver, so an unplug pauses playback only after this receiver has seen
     * a plug event.
     */
    private var headsetPlugged = false
    /**
     * Set once the season's episodes have been fetched; syncVideo fetches them again only while it
     * is false or when the video id changes.
     */
    internal var isSynced = false
    /**
     * Filled from the cast client every second by castProgressListener and reset to 0 when the
     * cast session ends.
     */
    var lastCastPosition = 0L
    internal var isPlaybackStarted = false
    /**
     * Computed by syncVideo from the end-credits position or, failing that, from the duration
     * minus AUTO_RESUME_OFFSET_MS.
     */
    internal var resumePosition = 0L
    var downloadState: DownloadVideoAndState? = null
    var playbackChangeData: PlaybackChangeData? = null
    private var isBuffering = false
    /**
     * Counts retries after connection errors; it returns to 0 whenever the player reaches READY
     * with playWhenReady set, so only consecutive failures add up.
     */
    internal var errorRetryCount = 0
    /**
     * Snapshot of isSubtitleEnabled taken when onSubtitlesEnabledChanged(true) hides it, restored
     * when it is called with false.
     */
    private var subtitlesWereOn = false
    var isPipMode = false
    /**
     * Captured by releasePlayer from the outgoing player and applied by preparePlayerState to the
     * next one; syncVideo overwrites it with the new entity's position.
     */
    private var savedPosition = 0L
    /**
     * Item index captured by releasePlayer; only seekToSavedPosition uses it.
     */
    private var savedMediaItemIndex = 0
    internal var needsPlayerRestart = false
    /**
     * A java.util.Timer; preparePlayerState cancels and replaces it so at most one progress timer
     * runs.
     */
    private var progressTimer: Timer? = null
    var downloadIds: List<UUID> = emptyList()
    /**
     * Whether the next prepared player should start playing: releasePlayer copies it from
     * isPlaying, while loadVideo and playDownloadedVideo force it to true.
     */
    internal var playWhenReady = true
    /**
     * Kept across player instances so preparePlayerState can reapply the last chosen speed.
     */
    private var playbackSpeed: Float = 1f

    /**
     * Parent of both scopes below. cancelChildren stops their pending work but leaves them usable;
     * cancelling either scope cancels this job itself, and with it both scopes. Being a
     * SupervisorJob, one failing child does not cancel its siblings.
     */
    private val viewModelJob: CompletableJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val ioScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    /**
     * Chooses which list the bottom panel shows; listTitle and listTitles are derived from it.
     */
    val subVideoType = MutableSafeLiveData(SubVideoType.EPISODES)
    val recommendations = MutableSafeLiveData(emptyList<Recommendation>())
    val episodes = MutableSafeLiveData(emptyList<Episode>())
    val playlistEpisodes = MutableSafeLiveData(emptyList<Episode>())

    /**
     * Written by the older helpers loadVideoDetails and syncVideoEpisodes: whether the last video
     * fetch succeeded, the loader flag, whether play is offered, and the results text.
     */
    internal var canSync = true
    internal val _isLoader = MutableSafeLiveData(true)
    internal val _playVisibility = MutableSafeLiveData(true)
    internal val _results = MutableSafeLiveData("")
    /**
     * Sent with the next ProgressState and then cleared; preparePlayerState sets it again for each
     * new player.
     */
    internal var isFirstProgress = true
    /**
     * Filled under the REQUEST storage behavior; onCloseClick reports these items, deduplicated by
     * download id, in its result.
     */
    internal val pendingDeleteItems = ArrayList<DownloadVideoItem>()
    /**
     * Does nothing itself: startPlayer attaches it so networkLiveData stays active, since
     * asLiveData collects the flow only while observed.
     */
    private val networkObserver = Observer<NetworkType> { }
    private val networkLiveData = networkState.asLiveData()
    /**
     * A null setting counts as enabled.
     */
    private val isAutoPlayEnabled = MutableSafeLiveData(settingsRepository.isAutoPlayEnabled() ?: true)

    /**
     * Recommendations exist only for regular content: the live player loads none for TV and
     * trailers.
     */
    private val PlayBackEntity.showRecommendations: Boolean
        get() = type != VideoType.TV && type != VideoType.TRAILER

    /**
     * Each tick switches to the main dispatcher before sendProgressState, because that method
     * reads the player, which must be accessed from its application thread.
     */
    private val mediaScopeTimer = SuspendedTimer("TIMER_STATE_NAME", 30000L, 30000L) {
        withContext(Dispatchers.Main) {
            sendProgressState()
        }
    }

    /**
     * Started when playback starts and stopped on a user pause, so progress is reported
     * periodically only while playing.
     */
    private val stateTimer = SuspendedTimer("TIMER_STATE_NAME", 60000L, 60000L) {
        withContext(Dispatchers.Main) {
            sendProgressState()
        }
    }

    /**
     * Started when playback is requested on non-TV content outside buffering; it hides the age
     * banner that init shows at start.
     */
    private val ageRestrictionsTimeout = SuspendedTimer("HIDE_AGE_RESTRICTIONS_TIMEOUT_NAME", 8000L, null) {
        withContext(Dispatchers.Main) {
            isAgeRestrictionVisible.postValue(false)
        }
    }

    /**
     * Reads the standard headset-plug "state" extra: 0 means unplugged and pauses, 1 means plugged
     * and resumes; any other value, including the -1 default, is ignored.
     */
    private val headSetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_HEADSET_PLUG) {
                when (intent.getIntExtra("state", -1)) {
                    0 -> if (headsetPlugged) {
                        playerHelper.currentPlayer?.playWhenReady = false
                        headsetPlugged = false
                    }
                    1 -> {
                        headsetPlugged = true
                        playerHelper.currentPlayer?.playWhenReady = true
                    }
                }
            }
        }
    }

    /**
     * Nullable, unlike the other flags; refreshed after startPlayer and on every cast session
     * change so the view can rebind to the current player.
     */
    val playerLiveData = MutableLiveData<Player?>()

    val playBackEntity = MutableSafeLiveData(PlayBackEntity.EMPTY)
    val isPlaying = MutableSafeLiveData(false)
    val isLoading = MutableSafeLiveData(false)
    val isPlayerReady = MutableSafeLiveData(true)
    val isPlayerError = MutableSafeLiveData(false)
    val isTvPlayable = MutableSafeLiveData(true)
    val bufferProgress = MutableSafeLiveData(0.0)
    /**
     * Recomputed on every entity change; syncVideo already maps a live broadcast to TV, so live
     * streams also count here.
     */
    val isVideoTypeTV = playBackEntity.map { it.type == VideoType.TV }
    val isAutoPlay = MutableSafeLiveData(true)
    val isNextEpisodeAvailable = MutableSafeLiveData(false)
    /**
     * Combines three sources; each handler recomputes the whole condition from the value just
     * received plus the current values of the others.
     */
    val isRecommendationVisible = MediatorLiveData<Boolean>()
    val isNetworkWifi = MutableSafeLiveData(false)
    var progressText = MutableSafeLiveData("")
    val subtitleText = MutableSafeLiveData("")
    val isSubtitleVisible = MutableSafeLiveData(false)
    val isSubtitleEnabled = MutableSafeLiveData(false)

    /**
     * Only the recommendation and next-episode panels have a title; the episode lists get an empty
     * one.
     */
    val listTitle = subVideoType.map { type ->
        when (type) {
            SubVideoType.RECOMMENDATION -> resourceReader.getString(2131886827)
            SubVideoType.NEXT_EPISODE -> resourceReader.getString(2131886822)
            else -> ""
        }
    }

    // Season headers with the index range each season takes in the shown list
    val listTitles = subVideoType.map { type ->
        val episodeList = when (type) {
            SubVideoType.EPISODES -> episodes.value.toList()
            SubVideoType.PLAYLIST -> playlistEpisodes.value.toList()
            else -> emptyList()
        }
        episodeList
            .filter { it.season.seasonNumber > 0 }
            .groupBy { it.season.seasonNumber }
            .map { (seasonNumber, seasonEpisodes) ->
                val startIndex = episodeList.indexOf(seasonEpisodes.getOrNull(0) ?: Episode.EMPTY)
                val endIndex = episodeList.indexOf(
                    seasonEpisodes.getOrNull(seasonEpisodes.size - 1) ?: Episode.EMPTY
                )
                TitleItem(resourceReader.getString(2131887287, seasonNumber), startIndex, endIndex)
            }
    }

    /**
     * Reads isLoading and the entity's current value, and is recomputed only on entity changes. It
     * is false when no overlay is loading, the video is not a trailer and the episode number is 0
     * or below; otherwise it is true unless the type is MOVIE. A movie with episode 0 gives false,
     * and a trailer gives true.
     */
    val subTitleVisibility = playBackEntity.map {
        if (!isLoading.value &&
            playBackEntity.value.type != VideoType.TRAILER &&
            playBackEntity.value.episodeNumber <= 0
        ) {
            false
        } else {
            playBackEntity.value.type != VideoType.MOVIE
        }
    }

    /**
     * While true, a pause reported through isPlaying marks needsPlayerRestart.
     */
    val isResumeChoiceVisible = MutableSafeLiveData(false)
    /**
     * Read by seekToSavedPosition: 0 seeks to the start of the saved item, 1 to the entity's
     * stored position.
     */
    val subtitleSize = MutableSafeLiveData(0)
    val subtitleStyle = MutableSafeLiveData(SubtitleStyle(0f, PlayerSubtitlesStyle.BLACK_BACKGROUND))
    val playerListenerEvent = SingleLiveEvent<Boolean>()
    val isAgeRestrictionVisible = MutableSafeLiveData(false)
    val itemsWithId = MutableSafeLiveData(emptyList<ItemWithId>())
    /**
     * Holds the episode id set by syncVideo, -1 before the first video; applyEpisodesList scrolls
     * the list to that episode.
     */
    val resumeTimeLiveData = MutableSafeLiveData(-1L)
    val scrollToEpisodeEvent = SingleLiveEvent<Int>()
    val isPlaybackEnabled = MutableSafeLiveData(true)
    val isTrailerVisible = MutableSafeLiveData(true)
    val titleText = MutableSafeLiveData("")
    val playbackPosition = MutableSafeLiveData(0L)

    private val castProgressListener = RemoteMediaClient.ProgressListener { progress, _ ->
        lastCastPosition = progress
    }

    /**
     * The player is released first because startPlayer returns early while a player is started; a
     * null entity from playEntity leaves the screen with no player.
     */
    private val onRecommendationItemClickListener = object : OnItemClickListener<Recommendation> {
        override fun onItemLongClick(position: Int, id: Int, model: Recommendation) {
        }

        override fun onItemClick(position: Int, id: Int, model: Recommendation) {
            releasePlayer()
            playBackHelper.playEntity(
                model.type,
                model.id,
                CatalogueType.fromVideoType(model.type),
                callback = { entity ->
                    entity?.let { syncVideo(it) }
                }
            )
        }
    }

    /**
     * The progress of the current video is sent before switching. A cached episode is looked up
     * among the downloads and played from storage; a remote one is loaded only if published, so
     * taps on unpublished episodes do nothing.
     */
    private val onEpisodeItemClickListener = object : OnItemClickListener<Episode> {
        override fun onItemLongClick(position: Int, id: Int, model: Episode) {
        }

        override fun onItemClick(position: Int, id: Int, model: Episode) {
            model.id
            sendAutoTransition()
            if (model.isFromCache) {
                val videoId = playlistEpisodes.value.firstOrNull { it.id == model.id }?.id ?: -1L
                viewModelScope.launch(Dispatchers.IO) {
                    downloadVideoRepository.getDownloadStateByKeys(videoId, downloadIds)?.let {
                        withContext(Dispatchers.Main) {
                            playDownloadedVideo(it)
                        }
                    }
                }
                return
            }
            if (model.videoPublished) {
                loadVideo(model.id)
            }
        }
    }

    val isControlsLocked = MutableSafeLiveData(false)

    /**
     * The player controls show until a tap on the player hides them.
     */
    val controlsVisible = MutableSafeLiveData(true)

    /**
     * The header's action buttons; actionsTimer hides them 3 s after its last start.
     */
    val actionsVisible = MutableSafeLiveData(false)
    val actionsTimer = SuspendedTimer("HIDE_ACTIONS_TIMEOUT_NAME", 3000L, null) {
        actionsVisible.postValue(false)
    }

    /**
     * The player fills the screen in landscape; read once from the device configuration.
     */
    val isFullscreen = MutableSafeLiveData(!isPortrait())
    val volumeProgress = MutableLiveData(0)
    val isGestureHintVisible = MutableLiveData(false)
    val brightnessProgress = MutableLiveData(0)
    val isNextEpisodeButtonVisible = MutableSafeLiveData(false)
    val isScrubPreviewVisible = MutableSafeLiveData(false)
    val scrubPreviewUrl = MutableSafeLiveData("")
    val scrubPosition = MutableSafeLiveData(0L)

    /**
     * The preview URL replaces "{TIME}", ignoring case, with whole seconds: a scrub to 95,400 ms
     * gives "95". The preview shows only when the entity has a thumbnail template.
     */
    private val timeBarScrubberListener = object : TimeBar.OnScrubListener {
        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            isScrubPreviewVisible.value = false
        }

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            isScrubPreviewVisible.value = playBackEntity.value.thumbUrl.isNotEmpty()
            val time = position / 1000
            val preparedSubTitle = playBackEntity.value.thumbUrl.replace("{TIME}", time.toString(), true)
            scrubPreviewUrl.postValue(preparedSubTitle)
            scrubPosition.postValue(position)
        }

        // The URL is rebuilt only after a move of more than 10,000 ms from the last preview
        // position. That position is updated with postValue, so the value read here can lag by one
        // update.
        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            val dif = abs(scrubPosition.value - position)
            if (dif > 10 * 1000) {
                val time = position / 1000
                val preparedSubTitle = playBackEntity.value.thumbUrl.replace("{TIME}", time.toString(), true)
                scrubPreviewUrl.postValue(preparedSubTitle)
                scrubPosition.postValue(position)
            }
        }
    }

    val isSmokingBannerVisible = MutableSafeLiveData(false)

    /**
     * Posts rather than sets, since the timer block may run off the main thread.
     */
    private val smokingBannerVisibleTimeout = SuspendedTimer("HIDE_SMOKING_BANNER_TIMEOUT_NAME", 3000L, null) {
        isSmokingBannerVisible.postValue(false)
    }

    internal val playerListener = object : Player.Listener {
        // Only a pause the user asked for counts: ready, not set to play, no error and no
        // suppression. Stops for buffering, errors or audio-focus suppression fall through without
        // stopping the timer or sending a PAUSE event.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (!isPlaying) {
                val player = playerHelper.currentPlayer
                if (player != null &&
                    player.playbackState == Player.STATE_READY &&
                    !player.playWhenReady &&
                    player.playerError == null &&
                    player.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE
                ) {
                    stateTimer.stop()
                    sendProgressState()
                    sendMediaScope(MediaScopeEvent.PAUSE, player.currentPosition)
                }
            } else {
                stateTimer.start()
                mediaScopeTimer.start()
                playerHelper.currentPlayer?.let {
                    sendMediaScope(MediaScopeEvent.PLAY, it.currentPosition)
                }
            }
        }

        // Media3 groups PlaybackException codes by thousand; codes from 2000 up get the retry
        // dialog, and every error goes to Sentry with its code name. The dialog result is not
        // checked for which button was pressed. Five retries are offered: with the count at 4 a
        // retry raises it to 5, and the next error shows the last-try text and closes the screen.
        override fun onPlayerError(error: PlaybackException) {
            if (error.errorCode >= 2000) {
                val canResume = errorRetryCount < 5
                val message = if (canResume) {
                    resourceReader.getString(R.string.video_player_connection_error_text)
                } else {
                    resourceReader.getString(R.string.video_player_connection_error_text_last_try)
                }
                dialogResolver.showDialog(
                    title = resourceReader.getString(R.string.video_player_connection_error_title),
                    message = message,
                    negative = resourceReader.getString(R.string.video_player_connection_error_close_button),
                    positive = resourceReader.getString(R.string.dialog_default_action),
                    isCancelable = false
                )
                    .collectOnce(viewModelScope) {
                        if (canResume) {
                            errorRetryCount += 1
                            releasePlayer()
                            startPlayer(true)
                        } else {
                            onCloseClick()
                        }
                    }
            }
            Sentry.captureException(error) { scope ->
                scope.setExtra("error_code", error.errorCodeName)
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Read once at the start so the end check below can treat an idle cast receiver like
            // the end of the video.
            val isCastIdle = playerHelper.currentPlayer is CastPlayer &&
                playerHelper.castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.playerState == 1
            isSubtitleVisible.postValue(
                playbackState == Player.STATE_BUFFERING &&
                    playerHelper.currentPlayer !is CastPlayer
            )

            // While buffering with playback requested, the else branch is skipped. The callback
            // that clears the flag on READY skips it too, so subtitles, the age timer and the
            // media scope timer update from the next callback.
            if (playWhenReady && playbackState == Player.STATE_BUFFERING) {
                isBuffering = true
            }

            if (isBuffering) {
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    isBuffering = false
                }
            } else {
                val currentPlayBackEntity = playBackEntity.value
                if (currentPlayBackEntity.type != VideoType.TV) {
                    isSubtitleEnabled.postValue(true)
                    if (playWhenReady) {
                        ageRestrictionsTimeout.start()
                    } else {
                        ageRestrictionsTimeout.stop()
                    }
                } else {
                    isSubtitleEnabled.postValue(false)
                }
                if (playWhenReady) {
                    mediaScopeTimer.start()
                } else {
                    mediaScopeTimer.stop()
                }
            }

            if (playWhenReady && playbackState == Player.STATE_READY) {
                errorRetryCount = 0
            }

            // Refreshed on every state change, since the episode lists load asynchronously.
            isNextEpisodeButtonVisible.postValue(getNextEpisode() != null)
            // At the end of a downloaded video the current file goes through the delete policy,
            // closing the screen when nothing follows, and the next downloaded episode starts. A
            // remote video advances to the next published episode or shows the overlay.
            if (playbackState == Player.STATE_ENDED ||
                (playbackState == Player.STATE_IDLE && isCastIdle)
            ) {
                if (playBackEntity.value.isFromCache) {
                    viewModelScope.launch(Dispatchers.IO) {
                        val nextEpisode = getNextEpisode()
                        downloadVideoRepository.getDownloadStateByKeys(playBackEntity.value.episodeId, downloadIds)?.let {
                            checkForDelete(it.video, nextEpisode == null)
                        }
                        if (nextEpisode != null) {
                            downloadVideoRepository.getDownloadStateByKeys(nextEpisode.id, downloadIds)?.let {
                                withContext(Dispatchers.Main) {
                                    playDownloadedVideo(it)
                                }
                            }
                        }
                    }
                } else {
                    getNextEpisode()?.let { loadVideo(it.id) } ?: showNextVideoOverlay()
                }
            }
        }

        // A seek counts as the end of a stretch of viewing: onPlaybackEnded reports progress and a
        // STOP event, and restarts the state timer if still playing.
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                onPlaybackEnded()
            }
        }
    }

    /**
     * Both values are read from the music stream in init.
     */
    private var initialVolume: Float
    val maxVolume: Float

    init {
        isRecommendationVisible.addSource(playBackEntity) { entity ->
            isRecommendationVisible.value = !entity.isFromCache &&
                networkState.value == NetworkType.WIFI &&
                isAutoPlayEnabled.value &&
                playBackEntity.value.showRecommendations
        }
        isRecommendationVisible.addSource(networkLiveData) { type ->
            isRecommendationVisible.value = type == NetworkType.WIFI &&
                !playBackEntity.value.isFromCache &&
                isAutoPlayEnabled.value &&
                playBackEntity.value.showRecommendations
        }
        isRecommendationVisible.addSource(isAutoPlayEnabled) { enabled ->
            isRecommendationVisible.value = enabled &&
                !playBackEntity.value.isFromCache &&
                networkState.value == NetworkType.WIFI &&
                playBackEntity.value.showRecommendations
        }
        // Every new non-EMPTY entity starts the player. startPlayer does nothing while
        // playerStarted is set, so callers that switch videos release the player first.
        // Recommendations are fetched only for positive ids, from the video's meta in its
        // catalogue, as the live player loads them.
        playBackEntity.observeForever { entity ->
            if (entity != PlayBackEntity.EMPTY) {
                if (entity.videoId > 0L) {
                    viewModelScope.launch(Dispatchers.IO) {
                        val video = contentRepository.getVideoMeta(entity.videoId, entity.catalogueType)
                        if (!video.hasError()) recommendations.postValue(video.data.recommendations)
                    }
                }
                startPlayer(false)
            }
        }
        // Setting isPlaying to true closes an open overlay (isLoading) and resumes the player,
        // except after the video has ended, where the overlay stays and only subtitles are
        // enabled. A pause while the resume choice shows marks the player for restart.
        isPlaying.observeForever { value ->
            if (value && isLoading.value &&
                playerHelper.currentPlayer?.playbackState == Player.STATE_ENDED
            ) {
                isSubtitleEnabled.postValue(true)
            } else if (value) {
                if (isLoading.value) {
                    isLoading.value = false
                    playerHelper.currentPlayer?.playWhenReady = true
                }
            } else if (isResumeChoiceVisible.value) {
                needsPlayerRestart = true
            }
        }
        initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        // Shown at start, as the live player does; ageRestrictionsTimeout hides it.
        isAgeRestrictionVisible.value = true
        // Each position change that passes the debounce reports progress and a STOP event through
        // onPlaybackEnded.
        playbackPosition.debounce(scope = viewModelScope).observeForever {
            onPlaybackEnded()
        }
    }

    /**
     * Releasing on pause saves the position, play state and item index, so the player rebuilt in
     * onResume continues where it stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        releasePlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        startPlayer(true)
    }

    /**
     * AUTO deletes right away; REQUEST defers the deletion to the caller through onCloseClick's
     * result; any other behavior keeps the file.
     */
    internal suspend fun checkForDelete(item: DownloadVideoItem, closeAfter: Boolean) {
        when (settingsRepository.getVideoStorageBehavior()) {
            VideoStorageBehavior.AUTO -> deleteCurrentVideo(item, closeAfter)
            VideoStorageBehavior.REQUEST -> {
                pendingDeleteItems.add(item)
                if (closeAfter) {
                    onCloseClick()
                }
            }
            else -> Unit
        }
    }

    /**
     * The delete runs on IO; closing switches back to the main dispatcher because it drives
     * navigation.
     */
    private fun deleteCurrentVideo(item: DownloadVideoItem, closeAfter: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            downloadHelper.deleteDownload(item.downloadId)
            if (closeAfter) {
                withContext(Dispatchers.Main) {
                    onCloseClick()
                }
            }
        }
    }

    /**
     * Releases first so the observer triggered by syncVideo can start a new player; the downloaded
     * file starts from 0 with its stored download id.
     */
    internal fun playDownloadedVideo(state: DownloadVideoAndState) {
        releasePlayer()
        isLoading.value = false
        isPlaybackEnabled.value = true
        playWhenReady = true
        syncVideo(
            PlayBackEntity.fromDownloadVideoItem(state.video).copy(
                position = 0L,
                playBackDownload = PlayBackDownload(state.state.pboDownloadId)
            )
        )
    }

    /**
     * A cast player is not seeked here; a local one jumps to savedPosition. The old progress timer
     * is cancelled and purged before a new one starts. The new timer's thread posts to uiScope,
     * because bufferedPercentage must be read on the main thread. It is non-daemon, starts at once
     * and ticks every 1000 ms.
     */
    internal fun preparePlayerState(player: Player) {
        if (player !is CastPlayer) {
            player.seekTo(savedPosition)
        }
        onPlaybackSpeedChanged(playbackSpeed)
        player.playWhenReady = playWhenReady
        isFirstProgress = true
        brightnessHelper.setBrightness(brightnessHelper.brightness)
        viewModelScope.launch(Dispatchers.IO) {
            val textSize = settingsRepository.loadVideoQuality()
            val style = settingsRepository.loadVideoReminderBehavior()
            withContext(Dispatchers.Main) {
                onSubtitlesStyleChanged(textSize, style)
            }
        }
        progressTimer?.let {
            it.cancel()
            it.purge()
        }
        stateTimer.stop()
        progressTimer = timer("TIMER_PROGRESS_NAME", false, 0L, 1000L) {
            uiScope.launch {
                playerHelper.currentPlayer?.let {
                    bufferProgress.value = it.bufferedPercentage.toDouble()
                }
            }
        }
        stateTimer.start()
    }

    /**
     * Keyed by episode id in both cases; TV goes to the channel state store and anything else to
     * the episode store.
     */
    internal fun sendContentExperience(type: VideoType, state: ProgressState) {
        ioScope.launch {
            if (type == VideoType.TV) {
                experienceRepository.setTvChannelState(playBackEntity.value.episodeId, state)
            } else {
                experienceRepository.setEpisodeState(playBackEntity.value.episodeId, state)
            }
        }
    }

    /**
     * Reports progress and a STOP event, then restarts the state timer only while the player is
     * still playing.
     */
    private fun onPlaybackEnded() {
        sendProgressState()
        stateTimer.stop()
        val player = playerHelper.currentPlayer
        if (player != null) {
            sendMediaScope(MediaScopeEvent.STOP, player.currentPosition)
            if (player.isPlaying) {
                stateTimer.start()
            }
        }
    }

    /**
     * Only changes the scaling mode and signals the view whether the speed is above 1; the speed
     * itself is set by onPlaybackSpeedChanged.
     */
    fun setPlayerSpeed(speed: Float) {
        val currentPlayer = playerHelper.currentPlayer
        if (currentPlayer !is ExoPlayer) return
        currentPlayer.setVideoScalingMode(if (speed > 1f) 2 else 1)
        playerListenerEvent.value = speed > 1f
    }

    /**
     * Cancelling ioScope also cancels viewModelJob, which uiScope shares. The TV report below uses
     * viewModelScope and still runs; it sends the current wall-clock time in seconds as the
     * progress. Pending deletions are deduplicated by download id: items A(5), B(5), C(7) leave A
     * and C.
     */
    fun onCloseClick() {
        ioScope.cancel()

        if (playBackEntity.value.type == VideoType.TV) {
            viewModelScope.launch {
                val state = ProgressState(System.currentTimeMillis() / 1000, isFirstProgress)
                isFirstProgress = false
                experienceRepository.setTvChannelState(playBackEntity.value.episodeId, state)
            }
        }

        val intent = Intent()
        playbackChangeData?.let {
            intent.putExtra("RESULT_PLAYBACK_MODEL", it)
        }

        val uniqueItems = HashSet<Any?>()
        val finalList = ArrayList<DownloadVideoItem>()

        for (item in pendingDeleteItems) {
            if (uniqueItems.add(item.downloadId)) {
                finalList.add(item)
            }
        }

        if (finalList.isNotEmpty()) {
            val bundle = bundleOf(
                "RESULT_NEED_DELETE_ITEMS" to finalList
            )

            intent.putExtra(
                "RESULT_NEED_DELETE_ITEMS",
                bundle
            )
        }

        dialogRouter.closeWithResult(Activity.RESULT_OK, intent)
    }

    /**
     * Pauses and raises isLoading; the isPlaying observer lowers it again when playback is
     * resumed.
     */
    fun showPlaylist() {
        isSmokingBannerVisible.value = false
        subVideoType.value =
            if (playBackEntity.value.isFromCache) SubVideoType.PLAYLIST else SubVideoType.EPISODES
        applyEpisodesList()
        playerHelper.currentPlayer?.playWhenReady = false
        isPlaying.value = false
        isLoading.value = true
    }

    /**
     * Cast mode turns auto play off and starts following the receiver's position.
     */
    override fun onCastSessionAvailable() {
        playerLiveData.value = playerHelper.currentPlayer
        isNetworkWifi.value = true
        isAutoPlay.value = false
        subtitleText.postValue(playBackEntity.value.title)
        // The progress update interval is 1000 ms, the same period as the local progress timer.
        val td = 1000L
        castContext?.sessionManager?.currentCastSession?.remoteMediaClient
            ?.addProgressListener(castProgressListener, td)
    }

    /**
     * The button hides at once even if no next episode exists; a cached next episode plays from
     * storage, and a remote one loads by id.
     */
    fun onNextEpisodeClick() {
        isNextEpisodeButtonVisible.postValue(false)
        val nextEpisode = getNextEpisode() ?: return
        nextEpisode.id
        sendAutoTransition()
        if (nextEpisode.isFromCache) {
            viewModelScope.launch(Dispatchers.IO) {
                downloadVideoRepository.getDownloadStateByKeys(nextEpisode.id, downloadIds)?.let {
                    withContext(Dispatchers.Main) {
                        playDownloadedVideo(it)
                    }
                }
            }
        } else {
            loadVideo(nextEpisode.id)
        }
    }

    /**
     * The position, play state and item index are read before the player is released, because they
     * come from the live instance. An IllegalArgumentException from unregistering is dropped,
     * since the receiver may never have been registered (UNKNOWN entities skip it); other failures
     * are logged. cancelChildren also drops a startPlayer setup that has not run yet.
     */
    fun releasePlayer() {
        val currentPlayer = playerHelper.currentPlayer
        if (currentPlayer != null && !playBackEntity.value.isFromCache) {
            sendMediaScope(MediaScopeEvent.STOP, currentPlayer.currentPosition)
        }

        mediaScopeTimer.stop()

        if (currentPlayer != null) {
            savedPosition = currentPlayer.currentPosition
            playWhenReady = currentPlayer.isPlaying
            savedMediaItemIndex = currentPlayer.currentMediaItemIndex
        }

        try {
            broadcastResolver.unregisterReceiver(headSetReceiver)
        } catch (t: Throwable) {
            if (t !is IllegalArgumentException)
                Timber.e(t)
        }

        viewModelJob.cancelChildren()

        playerHelper.release()
        playerStarted = false
    }

    /**
     * Runs on IO so the event send never blocks the caller's thread.
     */
    private fun sendMediaScope(event: MediaScopeEvent, time: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            mediaScopeRepository.sendMediaScopeEvent(event, time)
        }
    }

    override fun onDismissSettings() {
        sendProgressState()
    }

    /**
     * Captures the player at call time and sends whole seconds: 125,700 ms becomes 125. Without a
     * player nothing is sent, and isFirstProgress stays as it was.
     */
    internal fun sendProgressState() {
        val player = playerHelper.currentPlayer ?: return
        viewModelScope.launch {
            val state = ProgressState(player.currentPosition / 1000, isFirstProgress)
            isFirstProgress = false
            sendContentExperience(playBackEntity.value.type, state)
        }
    }

    /**
     * A live broadcast is stored as TV. isNewSeries compares against the previous entity before it
     * is replaced, and the assignment triggers startPlayer through the observer. With no
     * end-credits position, resumePosition falls back to the duration minus 60 s. The title is
     * "episode of season" when both numbers are positive, "series" with only an episode number,
     * the trailer text for trailers, and empty otherwise.
     */
    fun syncVideo(playBackEntity: PlayBackEntity) {
        val status = playBackEntity.liveBroadCast.status
        val videoType = playBackEntity.type
        val isNewSeries = this.playBackEntity.value.videoId != playBackEntity.videoId
        val newPlayBackEntity = playBackEntity.copy(
            type = if (status == LiveStatus.Live) VideoType.TV else videoType
        )
        this.playBackEntity.value = newPlayBackEntity
        resumeTimeLiveData.value = playBackEntity.episodeId

        isPlaybackStarted = false
        isTrailerVisible.value = true
        resumePosition =
            if (playBackEntity.finalTitresStartPosition <= 0L) {
                (playBackEntity.duration.toLong() * 1000L) - AUTO_RESUME_OFFSET_MS
            } else {
                playBackEntity.finalTitresStartPosition
            }
        savedPosition = playBackEntity.position
        val programNumber = playBackEntity.episodeNumber
        val hasSeriesNumber = playBackEntity.seasonNumber > 0

        val title = when {
            programNumber > 0 && hasSeriesNumber -> resourceReader.getString(
                R.string.episodes_list_episode_season,
                playBackEntity.seasonNumber,
                programNumber
            )
            programNumber > 0 -> resourceReader.getString(R.string.episodes_list_series, programNumber)
            videoType == VideoType.TRAILER -> resourceReader.getString(R.string.you_are_watching_trailer)
            else -> ""
        }
        titleText.value = title

        // Regular content needs an episode list: a cached video builds it from its downloads, and
        // a remote one fetches its season once per series. TV and trailers have no list, so the
        // trailer control and ready flag are turned off.
        if (videoType != VideoType.TV && videoType != VideoType.TRAILER) {
            if (playBackEntity.isFromCache) {
                viewModelScope.launch(Dispatchers.IO) {
                    playlistEpisodes.postValue(
                        downloadVideoRepository.getExistingItems(playBackEntity.videoId, downloadIds)
                            .map { Episode.valueOf(it.video, resourceReader) }
                    )
                }
                isPlayerReady.postValue(false)
            } else if (!isSynced || isNewSeries) {
                viewModelScope.launch(Dispatchers.IO) {
                    val season = contentRepository.getVideoMeta(playBackEntity.seasonId, CatalogueType.SEASONS)
                    if (!season.hasError()) episodes.postValue(season.data.episodes)
                    isSynced = true
                }
            }
        } else {
            isTrailerVisible.postValue(false)
            isPlayerReady.postValue(false)
        }
    }

    /**
     * Trailers never show the overlay. A next episode takes priority over recommendations, and a
     * cached video with no next episode gets no overlay. Either overlay stops the age timer and
     * scrolls to the top.
     */
    fun showNextVideoOverlay() {
        if (playBackEntity.value.type == VideoType.TRAILER) return
        val nextEpisode = getNextEpisode()
        if (nextEpisode != null) {
            subVideoType.value = SubVideoType.NEXT_EPISODE
            itemsWithId.value = listOf(nextEpisode)
            isLoading.value = true
            isSubtitleEnabled.value = true
        } else if (!playBackEntity.value.isFromCache) {
            subVideoType.value = SubVideoType.RECOMMENDATION
            itemsWithId.value = recommendations.value
            isLoading.value = true
            isSubtitleEnabled.value = true
        } else {
            isLoading.value = false
        }
        if (subVideoType.value == SubVideoType.RECOMMENDATION ||
            subVideoType.value == SubVideoType.NEXT_EPISODE
        ) {
            ageRestrictionsTimeout.stop()
            isSubtitleEnabled.value = true
        }
        scrollToEpisodeEvent.value = 0
        isPlaying.value = false
    }

    /**
     * Remote lists keep only published episodes. With ids [10, 11, 12], current 11 gives index 2
     * and returns 12; current 12 gives 3, past the end, so null; an absent id gives -1 + 1 = 0,
     * rejected by the > 0 check, so also null.
     */
    private fun getNextEpisode(): Episode? {
        val episodeList =
            if (playBackEntity.value.isFromCache) {
                playlistEpisodes.value
            } else {
                episodes.value.filter { it.videoPublished }
            }
        val nextIndex = episodeList.indexOfFirst { it.id == playBackEntity.value.episodeId } + 1
        return if (nextIndex < episodeList.size && nextIndex > 0) {
            episodeList[nextIndex]
        } else {
            null
        }
    }

    /**
     * Returns without an entity or while a player runs. Earlier pending work is cancelled, then
     * setup runs on the main dispatcher: headset receiver, cast context, network observer, then
     * preparing the player from the entity. The listener and saved state are applied only if a
     * player results.
     */
    fun startPlayer(discard: Boolean) {
        if (playBackEntity.value == PlayBackEntity.EMPTY) return
        if (playerStarted) return
        isPlaybackEnabled.value = true
        viewModelJob.cancelChildren()
        playerStarted = true
        uiScope.launch {
            registerHeadsetReceiver()
            castContext = playerHelper.castContext
            networkLiveData.observeForever(networkObserver)
            val entity = playBackEntity.value
            val mediaInfo = SimpleMediaInfo(
                manifestUrl = entity.manifestUrl,
                licenseUrl = entity.licenseUrl,
                licenseKey = entity.licenseKey,
                title = entity.title,
                subTitle = entity.episodeTitle,
                imageUrl = entity.thumbUrl,
                forceRusSubtitles = entity.rusSubtitles,
                position = entity.position
            )
            // Downloaded videos play from the cache with their stored license key.
            playerHelper.prepare(entity, mediaInfo, entity.isFromCache, this@PlayerViewModel)
            playerHelper.currentPlayer?.let {
                it.addListener(playerListener)
                preparePlayerState(it)
            }
            playerLiveData.value = playerHelper.currentPlayer
        }
    }

    /**
     * UNKNOWN entities register no receiver; registration failures are only logged.
     */
    internal fun registerHeadsetReceiver() {
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        if (playBackEntity.value.type == VideoType.UNKNOWN) return
        try {
            broadcastResolver.registerReceiver(headSetReceiver, filter, false)
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Turning auto play on or off also turns headset-driven play and pause on or off.
     */
    override fun onAutoPlayChanged(isChecked: Boolean) {
        if (isChecked) {
            registerHeadsetReceiver()
        } else {
            try {
                broadcastResolver.unregisterReceiver(headSetReceiver)
            } catch (t: Throwable) {
                if (t !is IllegalArgumentException)
                    Timber.e(t)
            }
        }
    }

    /**
     * While the setting is on, subtitles are hidden and their prior state is remembered; turning
     * it off restores that state and rechecks the next-episode button.
     */
    override fun onSubtitlesEnabledChanged(isEnabled: Boolean) {
        if (!isEnabled) {
            isNextEpisodeButtonVisible.postValue(getNextEpisode() != null)
        }
        isNextEpisodeAvailable.value = isEnabled
        if (isEnabled) {
            subtitlesWereOn = isSubtitleEnabled.value
            isSubtitleEnabled.value = false
        } else {
            isSubtitleEnabled.value = subtitlesWereOn
        }
    }

    override fun onTranslateRequested() {
        sendProgressState()
    }

    /**
     * The text size maps to a dimension resource whose value becomes the ratio in SubtitleStyle.
     */
    override fun onSubtitlesStyleChanged(
        textSize: PlayerSubtitlesTextSize,
        style: PlayerSubtitlesStyle
    ) {
        val ratio = resourceReader.getDimension(textSize.size)
        subtitleStyle.postValue(SubtitleStyle(ratio, style))
    }

    /**
     * Leaving cast turns auto play back on and stops following the receiver's position.
     */
    override fun onCastSessionUnavailable() {
        playerLiveData.value = playerHelper.currentPlayer
        isNetworkWifi.value = false
        isAutoPlay.value = true
        castContext?.sessionManager?.currentCastSession?.remoteMediaClient
            ?.removeProgressListener(castProgressListener)
        lastCastPosition = 0L
    }

    /**
     * The scopes are cancelled first, so nothing launched by them survives the release that
     * follows.
     */
    override fun onCleared() {
        uiScope.cancel()
        ioScope.cancel()
        dialogResolver.reset()
        progressTimer?.let {
            it.cancel()
            it.purge()
        }
        stateTimer.stop()
        releasePlayer()
        playerHelper.currentPlayer?.removeListener(playerListener)
        networkLiveData.removeObserver(networkObserver)
    }

    /**
     * Read from the device configuration.
     */
    fun isPortrait(): Boolean =
        Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Stored even with no current player, so preparePlayerState applies it to the next one.
     */
    override fun onPlaybackSpeedChanged(speed: Float) {
        val param = PlaybackParameters(speed)
        playerHelper.currentPlayer?.setPlaybackParameters(param)
        playbackSpeed = speed
    }

    /**
     * Shows the list that matches the video's source and scrolls to the episode from
     * resumeTimeLiveData, or sends -1 when it is not in the list.
     */
    fun applyEpisodesList() {
        viewModelScope.launch {
            val episodeId = resumeTimeLiveData.value
            val isPlayList = playBackEntity.value.isFromCache
            val episodeList = if (isPlayList) playlistEpisodes.value else episodes.value
            itemsWithId.value = episodeList
            scrollToEpisodeEvent.value = episodeList.indexOfFirst { it.id == episodeId }
            isNextEpisodeButtonVisible.postValue(getNextEpisode() != null)
        }
    }

    /**
     * Releases first so the new entity can start a player. The episode keeps the current catalogue
     * type and always starts from 0 with playback requested; a null result closes the screen.
     */
    fun loadVideo(videoId: Long) {
        releasePlayer()
        isLoading.value = false
        isPlaybackEnabled.value = true
        playBackHelper.playEntity(
            VideoType.EPISODE,
            videoId,
            playBackEntity.value.catalogueType,
            false,
            callback = { entity ->
                if (entity == null) {
                    onCloseClick()
                } else {
                    playWhenReady = true
                    syncVideo(entity.copy(position = 0L))
                    subtitleText.postValue(entity.title)
                }
            }
        )
    }

    /**
     * Any other subtitleSize value skips the seek but still marks the player for restart.
     */
    fun seekToSavedPosition() {
        when (subtitleSize.value) {
            0 -> playerHelper.currentPlayer?.seekTo(savedMediaItemIndex, 0L)
            1 -> playerHelper.currentPlayer?.seekTo(savedMediaItemIndex, playBackEntity.value.position)
        }
        needsPlayerRestart = true
    }

    /**
     * Saves the progress of the current video before a switch to another episode.
     */
    private fun sendAutoTransition() {
        viewModelScope.launch(Dispatchers.Main) {
            sendProgressState()
        }
    }
}
