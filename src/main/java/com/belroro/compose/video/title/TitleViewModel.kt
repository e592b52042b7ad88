/*
 * Loads one title and holds its screen state. loadTitle fetches the metadata, may swap in a chosen
 * season's episodes, then gathers favourite, like, watch context and download state, and publishes
 * them in one TitleScreenState update. The var fields videoId, catalogueType, seasonNumber and
 * seasonSelected are the inputs loadTitle reads, so they must be set before it runs. The favourite
 * and like handlers update state only after a successful call. The download handlers act through
 * DownloadHelper and leave state untouched, and accept maps screen actions onto these methods.
 */
package com.belroro.compose.video.title

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.compose.watching.downloads.DownloadStateMenuActions
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.NullableStatus
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductGroups
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.DownloadHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of one title (movie, series or season). The screen copies its arguments into
 * videoId, catalogueType and seasonNumber once and then calls loadTitle.
 */
@HiltViewModel
class TitleViewModel @Inject constructor(
    val router: MainRouter,
    val authRouter: AuthRouter,
    val analytics: AnalyticsHelper,
    val appLauncher: AppLauncher,
    private val accountManager: AccountManager,
    private val contentRepository: ContentRepository,
    private val experienceRepository: ExperienceRepository,
    private val favoritesRepository: FavoritesRepository,
    private val downloadVideoRepository: DownloadVideoRepository,
    private val downloadHelper: DownloadHelper,
    private val playBackHelper: PlayBackHelper,
    private val resReader: ResourceReader,
) : BaseViewModel() {

    /**
     * 0L marks a view model that initialize has not filled yet.
     */
    var videoId: Long = 0L
    var catalogueType: CatalogueType = CatalogueType.MOVIES
    var seasonNumber: Int = 1
    /**
     * When this is false, loadTitle ignores seasonNumber when choosing episodes, and the first
     * season is selected.
     */
    var seasonSelected: Boolean = false

    /**
     * The flow is public and mutable, so any holder can write to it; uiState is the read-only view
     * of the same flow.
     */
    val mutableUiState = MutableStateFlow(TitleScreenState())
    val uiState = mutableUiState.asStateFlow()

    /** The last loaded title; EMPTY until loadTitle succeeds. */
    var video: Video = Video.EMPTY

    /** First visible episode per season number, so each season keeps its scroll. */
    val episodeLineScrollPositions = mutableMapOf<Int, Int>()

    var products: List<Product> = emptyList()
    var bannerTexts: List<ProductGroups> = emptyList()

    /** The seasons of the loaded title, as videos that carry their season number. */
    val videos: List<Video>
        get() = video.seasons.map { Video(id = it.id, seasonNumber = it.seasonNumber) }

    /** The fragment form: copies the arguments and loads only on the first call. */
    fun initialize(videoId: Long, catalogueType: CatalogueType, seasonNumber: Int) {
        // A repeat call with the same view model returns here, so the arguments are copied and the
        // title loaded only once. A videoId of 0 leaves the guard open.
        if (this.videoId != 0L) return
        this.videoId = videoId
        this.catalogueType = catalogueType
        this.seasonNumber = seasonNumber
        // A season number of 0 or below means no season was chosen, while 2, for example, marks
        // season 2 as chosen.
        this.seasonSelected = seasonNumber > 0
        loadTitle()
    }

    /** Null when signed out; callers only test it for null. */
    fun currentUser(): UUID? =
        accountManager.accountFlow.value.takeIf { !it.isEmpty() }?.tokenInfo?.profileId

    fun showToast(@StringRes resId: Int) {
        viewModelScope.launch {
            SnackbarController.sendEvent(ShowSnackbar(message = resReader.getString(resId)))
        }
    }

    fun loadTitle() {
        viewModelScope.launch {
            // Both the error path and the success path below clear isRefreshing again.
            mutableUiState.update { it.copy(isRefreshing = true) }
            val result = contentRepository.getVideoMeta(videoId, catalogueType)
            if (result.hasError()) {
                // Any error becomes either NETWORK or SERVER, and the previously loaded video
                // stays in both video and state.
                val errorType = if (result.isNetworkError()) NetErrorType.NETWORK else NetErrorType.SERVER
                mutableUiState.update { it.copy(isRefreshing = false, internetProblem = errorType) }
                return@launch
            }
            // A chosen season of a series shows that season's episodes; the series itself comes
            // with those of its first season.
            val season = result.data.seasons.firstOrNull { seasonSelected && it.seasonNumber == seasonNumber }
            // A second request fetches the season by its own id as SEASONS, and its episodes
            // replace the title's own.
            val seasonEpisodes = season?.let { contentRepository.getVideoMeta(it.id, CatalogueType.SEASONS).data.episodes }
            // video is set before the other requests, so handlers that run meanwhile already act
            // on the new title.
            video = result.data.copy(episodes = seasonEpisodes ?: result.data.episodes)
            // loaded is a local val, so the lambdas below keep this title even if video is
            // reassigned by a later load.
            val loaded = video
            // Without a signed-in user favourite and like stay at their defaults.
            val isFavourite = currentUser()?.let {
                // A null status from the favourite request also falls back to false.
                favoritesRepository.getFavoriteStatus(loaded.id).data?.status
            } ?: false
            // Unlike isFavourite, isLiked stays null when signed out.
            val isLiked = currentUser()?.let { favoritesRepository.getLikeState(loaded.id).data.status }
            // The watch context is requested whether or not a user is signed in.
            val watchContext = experienceRepository.getWatchContext(loaded.id).data
            val downloadItem = currentUser()?.let {
                // The download lookup runs on Dispatchers.IO, and a missing record gives
                // DownloadItem.EMPTY.
                withContext(Dispatchers.IO) { downloadVideoRepository.getDownloadStateByKeys(loaded.id, listOf(it))?.state }
            } ?: DownloadItem.EMPTY
            // selectedSeason is the chosen season if one was chosen, else the first season's
            // number, else the previous value. A title with no seasons therefore keeps the
            // previous value. The scroll position is looked up by seasonNumber even when no season
            // was chosen.
            mutableUiState.update {
                it.copy(
                    isRefreshing = false,
                    isLoaded = true,
                    internetProblem = NetErrorType.NO_ERROR,
                    video = loaded,
                    selectedSeason = if (seasonSelected) seasonNumber else loaded.seasons.firstOrNull()?.seasonNumber ?: it.selectedSeason,
                    episodeLineScrollPosition = episodeLineScrollPositions[seasonNumber] ?: 0,
                    watchContext = watchContext,
                    isFavourite = isFavourite,
                    isLiked = isLiked,
                    downloadItem = downloadItem,
                )
            }
        }
    }

    /** Shows the season in seasonNumber, restoring its episode line scroll. */
    fun reloadSeason() {
        // The season and its saved scroll are shown at once, before the reload finishes.
        mutableUiState.update {
            it.copy(
                selectedSeason = seasonNumber,
                episodeLineScrollPosition = episodeLineScrollPositions[seasonNumber] ?: 0,
            )
        }
        // This reloads everything, not only the episodes: favourite, like, watch context and
        // download state are fetched again.
        loadTitle()
    }

    /** [isFavourite] is the state before the tap: a favourite is removed, otherwise added. */
    suspend fun onFavoriteClick(isFavourite: Boolean) {
        // For example, true deletes the favourite and, on success, sets the state to false; on
        // failure the state is left as it was.
        val result = if (isFavourite) favoritesRepository.deleteFavorite(video.id)
        else favoritesRepository.addToFavorite(video.id)
        if (!result.hasError()) {
            mutableUiState.update { it.copy(isFavourite = !isFavourite) }
        }
    }

    /** A liked title is un-liked (null), anything else becomes liked. */
    suspend fun onLikeClick() {
        // true becomes null, while false and null both become true.
        val newState = if (mutableUiState.value.isLiked == true) null else true
        val result = favoritesRepository.putLikeState(video.id, NullableStatus(newState))
        if (!result.hasError()) {
            mutableUiState.update { it.copy(isLiked = newState) }
        }
    }

    fun openVideo(id: Long, type: VideoType) {
        // The id and type are passed together with the loaded title's assets and name, even for an
        // episode or trailer.
        playBackHelper.playVideo(type, id, video.assets.toContentAssets(), video.title)
    }

    /** Starts downloads of the episodes of the shown season that are not stored yet. */
    suspend fun startDownloadSeason() {
        // Nothing starts when no user is signed in.
        val profileId = currentUser() ?: return
        video.episodes.forEach { episode ->
            if (downloadVideoRepository.getDownloadStateByKeys(episode.id, listOf(profileId)) == null) {
                // The lookups and starts run one episode at a time in the calling coroutine.
                downloadHelper.startDownloadVideo(VideoType.EPISODE, episode.id, catalogueType, video.assets.toContentAssets(), video.title)
            }
        }
    }

    suspend fun handleVideoDownloadMenuAction(type: VideoType, itemId: Long, action: DownloadStateMenuActions) {
        // Signed-out users get no action.
        val profileId = currentUser() ?: return
        val item = downloadVideoRepository.getDownloadStateByKeys(itemId, listOf(profileId))
        // Cancel and Delete both remove an existing download and do nothing when there is none.
        // Any other action either drives an existing download according to its current state, or
        // starts a new download when none exists.
        when (action) {
            DownloadStateMenuActions.Cancel,
            DownloadStateMenuActions.Delete -> item?.let { downloadHelper.deleteDownload(it.state.id) }
            else -> if (item != null) {
                downloadHelper.actionByState(item.state.state, item.state.id)
            } else {
                downloadHelper.startDownloadVideo(type, itemId, catalogueType, video.assets.toContentAssets(), video.title)
            }
        }
    }

    /** Actions of the fragment form, which has no navigation handler of its own. */
    fun accept(action: TitleScreenActions) {
        // Actions not listed here fall to else and are ignored.
        when (action) {
            TitleScreenActions.ForceRefresh -> loadTitle()
            TitleScreenActions.OnBackClick -> router.close()
            is TitleScreenActions.OnChangeSeason -> {
                // seasonNumber is set before reloadSeason runs, so both the immediate state update
                // and loadTitle read the new season.
                seasonNumber = action.seasonNumber
                seasonSelected = true
                reloadSeason()
            }
            is TitleScreenActions.OnEpisodeLineScroll ->
                episodeLineScrollPositions[seasonNumber] = action.firstVisibleItem
            is TitleScreenActions.OnEpisodeClick -> openVideo(action.episodeId, VideoType.EPISODE)
            is TitleScreenActions.OnTrailerClick -> openVideo(action.trailerId, VideoType.TRAILER)
            // The favourite state is read when tapped and passed on as the state before the tap.
            TitleScreenActions.OnFavouriteClick -> viewModelScope.launch {
                onFavoriteClick(mutableUiState.value.isFavourite)
            }
            TitleScreenActions.OnLikeClick -> viewModelScope.launch { onLikeClick() }
            is TitleScreenActions.OnCollectionClick -> router.openCollection(action.id)
            is TitleScreenActions.OnDownloadMenuAction -> viewModelScope.launch {
                handleVideoDownloadMenuAction(action.type, action.id, action.menuAction)
            }
            else -> Unit
        }
    }
}
