/*
 * Keeps the UI state for a series, season or episode player screen in a StateFlow, built from the
 * season list and the download state of each episode. Construction subscribes to download-change
 * events, which reload the screen, and to SwitchSeason playback events, which select a season. It
 * then reads the start position and season from contentKind and calls loadContent. loadContent
 * marks the screen as loading and rebuilds the state on Main for the season numbered startSeason
 * in _seasons, then works out whether offline download is allowed. startSeason is shared mutable
 * state: onSeasonSelected writes it, and updateSeasonDownloads, updatePlayableState and
 * startDownload read it.
 */
package valvovia

import com.belroro.repositories.downloads.DownloadVideoRepository
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.database.downloads.api.entity.DownloadItem
import com.belroro.utils.events.PlaybackChangeData
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.belroro.base.BaseViewModel

class SeriesPlayerViewModel(
    private val tabNavigator: TabNavigator,
    private val viewStateHandler: ViewStateHandler,
    private val accountManager: AccountManager,
    private val metadataRepository: MetadataRepository,
    private val watchProgressRepository: WatchProgressRepository,
    private val favoritesInteractor: FavoritesInteractor,
    private val chunkSource: ChunkSource,
    private val downloadVideoRepository: DownloadVideoRepository,
    private val stringMessenger: StringMessenger,
    private val playbackController: PlaybackController,
    eventSource: DownloadStateSource,
    private val showcaseRepository: ShowcaseRepository,
    private val billingRepository: BillingRepository,
    private val stringResolver: StringResolver,
    playbackEvents: PlaybackEventSource,
    private val analytics: AnalyticsTracker,
    private val sessionState: SessionState2,
    private val movieNavigator: MovieNavigator,
    private val compactModeStore: CompactModeStore,
    private val eventTracker: DialogResolver,
    private val contentKind: ContentKind2
) : BaseViewModel() {

    /**
     * Fixed at true, so canNavigateBack always allows going back.
     */
    private val navigateBackEnabled = true

    override fun canNavigateBack() = navigateBackEnabled

    private val state = MutableStateFlow(SeriesPlayerUiState())
    val stateFlow = state.asStateFlow()

    /**
     * The scope is cancelled in onCleared so its work cannot outlive the view model, and its
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Starts as ContentDetails.EMPTY, and trackView uses an identity check against that value to
     * skip analytics.
     */
    private var video: ContentDetails = ContentDetails.EMPTY

    private var _seasonAssetSetProfiles: List<ContentDetails> = emptyList()
    private var _seasonSummaries: List<ContentDetails> = emptyList()
    private var _seasons: List<ContentDetails> = emptyList()

    // remembered episode line scroll position per season number
    private val seasonPositions = linkedMapOf<Int, Int>()

    private var startPosition: Long = 0L
    /**
     * Holds the selected season number. It stays 0 for the Season and Series kinds unless
     * onSeasonSelected changes it.
     */
    private var startSeason: Int = 0
    private var autoPlay = false

    init {
        eventSource.events.onEach(::onPlaybackChanged).launchIn(viewModelScope)
        playbackEvents.eventsFlow.onEach { event ->
            (event as? PlaybackEvent.SwitchSeason)?.let { onSeasonSelected(it.nextSeasonNumber) }
        }.launchIn(viewModelScope)

        // Season supplies only the position b. Episode supplies b and the season c, and autoplay
        // is enabled only when c > 0: c = 2 sets startSeason to 2 and autoPlay to true, while c =
        // 0 leaves autoPlay false. Series keeps all the defaults.
        when (contentKind) {
            is ContentKind2.Season -> {
                startPosition = contentKind.b
            }

            is ContentKind2.Episode -> {
                startPosition = contentKind.b
                startSeason = contentKind.c
                if (startSeason > 0) {
                    autoPlay = true
                }
            }

            is ContentKind2.Series -> Unit
        }

        // Runs after the fields above are set, so the first state build already sees startSeason.
        loadContent()
    }

    /**
     * Any download-state change reloads the whole screen, and the event data is ignored.
     */
    private fun onPlaybackChanged(data: PlaybackChangeData) {
        loadContent()
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    override fun trackView() {
        if (video === ContentDetails.EMPTY) return
        analytics.trackEventDefaults(
            type = EventType4.VIEW,
            screen = AnalyticsScreen.value(),
            contentProvider = { video }
        )
    }

    /**
     * Null when the account snapshot equals PlayerSnapshot.EMPTY, which gives an empty owner list
     * in mapDownloadsToEpisodes.
     */
    private val userIdOrNull: UUID?
        get() {
            val snapshot = accountManager.state.value
            if (snapshot == PlayerSnapshot.EMPTY) return null
            return snapshot.account.id
        }

    private suspend fun refreshDetails() {
        // loadContent launches on Dispatchers.Default, so this hop runs the state rebuild on the
        // main thread.
        withContext(Dispatchers.Main) {
            updateSeasonDownloads()
        }
    }

    /**
     * For EPISODE or SEASON, the assets come from the season matching startSeason and are null if
     * none matches. Any other type takes them from the whole video. Title and product ids always
     * come from video, and a playback failure shows the error dialog.
     */
    fun startDownload(start: Long, contentType: ContentType) {
        val season = if (contentType == ContentType.EPISODE || contentType == ContentType.SEASON) {
            _seasons.find { it.seasonNumber == startSeason }
        } else {
            video
        }
        val assets = season?.assets?.toPlayerAssets()
        val title = video.title
        val productIds = video.products.flatMap { it.productIds }
        playbackController.startPlayback(
            type = contentType,
            id = start,
            assets = assets,
            title = title,
            productIds = productIds,
            onError = { showPlaybackError() }
        )
    }

    /**
     * An empty list returns at once, without any repository call. Otherwise each episode gets its
     * own download lookup, with the current user as the only owner, and DownloadItem.DEFAULT when
     * nothing is found.
     */
    private suspend fun mapDownloadsToEpisodes(items: List<Episode2>): List<Episode2> {
        if (items.isEmpty()) return items

        // Progress for all episodes is fetched in one call. A failure gives an empty map, so every
        // episode falls back to ProgressInfo.DEFAULT, and with duplicate contentIds associateBy
        // keeps the last entry.
        val progress = watchProgressRepository.findByContentIds(
            items.map { it.id }
        ).let {
            when (it) {
                is DownloadResult.DownloadSuccess -> it.data
                is DownloadResult.DownloadFailure -> emptyList<ProgressInfo>()
            }
        }.associateBy { it.contentId }

        val ownerIds = listOfNotNull(userIdOrNull)

        return items.map { episode ->
            val progressInfo = progress[episode.id] ?: ProgressInfo.DEFAULT
            val download = downloadVideoRepository.observeByOwnerId(episode.id, ownerIds)

            episode.copy(
                downloadItem = download?.downloadItem ?: DownloadItem.DEFAULT,
                progressInfo = progressInfo
            )
        }
    }

    /**
     * The fetched content is cast to ContentDetails, which throws ClassCastException for any other
     * type, and its episodes are then enriched with progress and download data.
     */
    private suspend fun loadSeasonDetails(seasonId: Long): ContentDetails {
        val season =
                metadataRepository.getByIdOrSlug(idOrSlug = seasonId, metaType = MetadataHolder.Season).content as ContentDetails

        val episodes = season.episodes

        val mappedEpisodes = mapDownloadsToEpisodes(episodes)

        return season.copy(episodes = mappedEpisodes)
    }

    private fun updateSeasonDownloads() {
        // For the Season kind this does nothing, so the state is not rebuilt.
        if (contentKind !is ContentKind2.Season) {
            val seasons = _seasons
            // Returns without touching state when no season matches startSeason (for example, when
            // _seasons is empty), which leaves isLoaded false as set by loadContent.
            val season = seasons.find { it.seasonNumber == startSeason } ?: return

            val seasonDownloads = season.episodes.let { episodes ->
                episodes.map { episode -> episode.downloadItem }
            }
            // The result is COMPLETED when every episode download is COMPLETED, or when there are
            // no episodes at all. Otherwise it is UNKNOWN, so 3 episodes with 2 completed give
            // UNKNOWN.
            val seasonDownloadStatus = seasonDownloads.let {
                if (it.isNotEmpty()) {
                    if (it.all { item -> item.state == com.belroro.repositories.models.DownloadState.COMPLETED }) {
                        com.belroro.repositories.models.DownloadState.COMPLETED
                    } else {
                        com.belroro.repositories.models.DownloadState.UNKNOWN
                    }
                } else {
                    com.belroro.repositories.models.DownloadState.COMPLETED
                }
            }

            val downloadItem = DownloadItem(state = seasonDownloadStatus)

            // The displayed video is the selected season, but it keeps the seasons list from the
            // current state and the series items and parent info from video. The scroll position
            // is restored per season and defaults to 0.
            state.update { it.copy(
                isLoaded = true,
                video = season.copy(
                    seasons = it.video.seasons,
                    seriesItems = video.seriesItems,
                    episodes = season.episodes,
                    seasonNumber = startSeason,
                    seasonAssetSetProfiles = ParentContentInfo(
                        id = video.id,
                        title = video.title,
                        originalTitle = video.originalTitle,
                        slug = video.slug,
                        contentType = video.type
                    )
                ),
                episodeLineScrollPosition = seasonPositions[startSeason] ?: 0,
                downloadItem = downloadItem
            ) }

            // Must follow the update above, because updatePlayableState reads the video type from
            // state.value.
            updatePlayableState()
        }
    }

    /**
     * Shows a fullscreen dialog whose only button closes it.
     */
    fun showPlaybackError() {
        eventTracker.sendEvent(
            title = stringResolver.format(R.string.player_playback_error_title),
            text = stringResolver.res(R.string.player_playback_error_message_short),
            close = PositiveDialogButton(
                text = stringResolver.res(R.string.dialog_default_close),
                action = ButtonAction.Close
            ),
            fullscreen = true
        )
    }

    /**
     * Clears isLoaded and the error before the work starts. Loading is switched off after the
     * refresh even when no season was found.
     */
    private fun loadContent() {
        setLoading(true)
        state.update { it.copy(isLoaded = false) }
        setError(ConnectionType.NO_ERROR)
        viewModelScope.launch(Dispatchers.Default) {
            refreshDetails()
            setLoading(false)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        state.update { it.copy(
            isLoading = isLoading
        ) }
    }

    private fun setError(connectionType: ConnectionType) {
        state.update { it.copy(
            connectionType = connectionType
        ) }
    }

    /**
     * Launched on viewModelScope, so the write to startSeason and the rebuild run on the main
     * dispatcher.
     */
    fun onSeasonSelected(seasonNumber: Int) {
        viewModelScope.launch {
            startSeason = seasonNumber
            updateSeasonDownloads()
        }
    }

    /**
     * SEASON looks up startSeason and TV_MOVIE looks up season 0. Download is allowed when that
     * season has any downloadable episode whose state is UNKNOWN, so a season with every episode
     * COMPLETED gives false. MOVIE is allowed with no live broadcast or with a recorded one, and
     * any other type is false.
     */
    private fun updatePlayableState() {
        val currentSeason = when (state.value.video.type) {
            ContentType.SEASON -> startSeason
            ContentType.TV_MOVIE -> 0
            else -> -1
        }
        val season = _seasons.find { it.seasonNumber == currentSeason }
        val isDownloadAllowed = when (state.value.video.type) {
            ContentType.SEASON, ContentType.TV_MOVIE -> season != null &&
                season.episodes.any { it.downloadItem.state == com.belroro.repositories.models.DownloadState.UNKNOWN && it.isDownloadable }
            ContentType.MOVIE -> {
                video.liveBroadcast == LiveBroadcast.EMPTY ||
                    video.hasLiveBroadcast() && video.liveBroadcast.type == LiveType.Record
            }

            else -> false
        }
        state.update { current ->
            current.copy(
                isDownloadOfflineAllowed = isDownloadAllowed
            )
        }
    }

    /**
     * Each episode takes the first holder whose record matches its id, or DownloadItem.DEFAULT
     * otherwise, so an episode missing from items loses its earlier download state. SERIES mirrors
     * the first season in the list, and the state is only updated when the chosen season exists.
     */
    private fun applyDownloadProgress(items: List<DownloadItemHolder>) {
        val updatedSeasons = _seasons.map { season ->
            season.copy(
                episodes = season.episodes.map { episode ->
                    episode.copy(
                        downloadItem = items.filter { it.record.contentId == episode.id }
                            .map { it.downloadItem }
                            .firstOrNull() ?: DownloadItem.DEFAULT
                    )
                }
            )
        }
        _seasons = updatedSeasons

        val currentSeasonNumber = when (state.value.video.type) {
            ContentType.SEASON -> startSeason
            ContentType.SERIES -> updatedSeasons.firstOrNull()?.seasonNumber ?: -1
            ContentType.TV_MOVIE -> 0
            else -> -1
        }
        val currentSeason = _seasons.find { it.seasonNumber == currentSeasonNumber }
        if (currentSeason != null) {
            state.update { it.copy(
                video = it.video.copy(
                    episodes = currentSeason.episodes
                )
            ) }
        }
        updatePlayableState()
    }
}
