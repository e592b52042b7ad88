/*
 * Holds the UI state of a promo trailers showcase line and turns user actions and full-screen
 * results into state changes, navigation, playback and favourite updates. All state lives in one
 * MutableStateFlow, exposed read-only as state. The paginator appends pages of trailers to it,
 * favourite callbacks patch matching items, and init feeds safe mode, full-screen results and the
 * catalogue flag into it. The line property should be set before the first page is requested,
 * because each request reads its collectionId at that moment. UI actions arrive through onAction,
 * which shares openContent and playTrailer with the full-screen result handling.
 */
package com.belroro.compose.showcases.lines.promo.trailers

import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.base.BaseViewModel
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.compose.showcases.lines.promo.trailers.ShowcaseLinePromoTrailersActions.*
import com.belroro.compose.trailers.fullscreen.TrailersScreenResult
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.lines.promo.trailers.ShowcaseLinePromoTrailers
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.FavouritesHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.SafeModeHelper
import com.belroro.utils.events.TrailersFullscreenResultConsumer
import com.belroro.utils.paginator.OwnCoroutineScopePaginator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@UnstableApi
@HiltViewModel
class ShowcaseLinePromoTrailersViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val playBackHelper: PlayBackHelper,
    private val mainRouter: MainRouter,
    private val favouritesHelper: FavouritesHelper,
    val resReader: ResourceReader,
    private val accountManager: AccountManager,
    safeModeHelper: SafeModeHelper,
    trailersConsumer: TrailersFullscreenResultConsumer,
    val authRouter: AuthRouter,
    commRepository: CommonRepository,
) : BaseViewModel() {

    /**
     * Every change goes through update, so the collectors started in init, the paginator callbacks
     * and onAction can all write without overwriting each other's changes.
     */
    private val mutableState: MutableStateFlow<ShowcaseLinePromoTrailersState> =
        MutableStateFlow(ShowcaseLinePromoTrailersState.empty)
    val state: StateFlow<ShowcaseLinePromoTrailersState> = mutableState.asStateFlow()

    /**
     * The paginator request and the analytics calls read this when they run; while it is still
     * EMPTY, requests use EMPTY's collectionId.
     */
    var line: ShowcaseLinePromoTrailers = ShowcaseLinePromoTrailers.EMPTY

    /**
     * Keys step by PAGE_SIZE: getNextKey adds 20 to the stored pageNum, so after the page stored
     * at 0 the next key is 20, then 40. A null key falls back to startIndex both when requesting
     * and when storing. Errors are ignored and leave the loaded items in place, and loading
     * progress is mirrored into isRefreshing.
     */
    val paginator = OwnCoroutineScopePaginator<Int, ShowcaseTrailerEntity>(
        initialKey = startIndex,
        onLoadUpdated = { isLoading -> mutableState.update { it.copy(isRefreshing = isLoading) } },
        onRequest = { nextPage, _ -> showCasesRepository.getTrailersPage(line.collectionId, nextPage ?: startIndex, PAGE_SIZE) },
        getNextKey = { mutableState.value.pageNum + PAGE_SIZE },
        onError = { },
        onSuccess = { data, key, _ ->
            mutableState.update {
                // Results are appended to the existing items rather than replacing them, and the
                // list is marked as ended once a page reports that it has no next page.
                it.copy(
                    items = it.items + data.results,
                    pageNum = key ?: startIndex,
                    listEndReached = !data.hasNext(),
                )
            }
        }
    )

    init {
        // Entering safe mode turns autoplay off, and leaving it turns autoplay back on, for as
        // long as viewModelScope lives.
        safeModeHelper.safeModeState.onEach { isSafeMode -> mutableState.update { it.copy(isAutoPlay = !isSafeMode) } }.launchIn(viewModelScope)
        trailersConsumer.getEvent().onEach { event ->
            val result = event as? TrailersScreenResult
            // Every event closes full screen; an event that is not a TrailersScreenResult also
            // clears fragmentResult.
            mutableState.update { it.copy(isFullscreen = false, fragmentResult = result) }
            if (result != null) {
                // The favourite status is refreshed in its own coroutine, so the navigation below
                // is not held up. runCatching turns an index outside items into a logged error
                // instead of a crash.
                viewModelScope.launch {
                    runCatching {
                        // The favourite flag may have changed in full screen, so it is read again.
                        val entity = mutableState.value.items[result.index]
                        favouritesHelper.getFavoriteStatus(entity.content.id, entity) { inProgress, isFavourite ->
                            updateFavourite(entity.content.id, inProgress, isFavourite)
                        }
                    }.onFailure { Timber.e(it.localizedMessage) }
                }
                // WatchContent plays the trailer, LogoClick opens its content, and SignInUp starts
                // auth using only the fields carried by the result.
                when (result) {
                    is TrailersScreenResult.WatchContent -> {
                        playTrailer(result.trailer)
                    }
                    is TrailersScreenResult.LogoClick -> {
                        openContent(result.trailer)
                    }
                    is TrailersScreenResult.SignInUp -> {
                        authRouter.openUnitedAuth(AuthStartedFrom.Watch(result.background, result.title, result.contentId, result.videoType, result.catalogueType), false)
                    }
                    // Any other result only closes full screen.
                    else -> {}
                }
            }
        }.launchIn(viewModelScope)
        //Init
        viewModelScope.launch(Dispatchers.IO) {
            // The catalogue is fetched once on the IO dispatcher; inside apply, this refers to the
            // trailers flag, not to the view model.
            commRepository.getCatalogue().data.trailers.apply {
                mutableState.update { state -> state.copy(isCatalogueTrailersEnable = this) }
            }
        }

    }

    /*PUBLIC FUNCTIONS START HERE*/

    fun onAction(action: ShowcaseLinePromoTrailersActions) {
        when (action) {
            is OnLoadNextPage -> paginator.loadNextItems()
            is OnShouldPlay -> { mutableState.update { it.copy(isPlaying = action.value) } }
            is OnSetPlayWhenVisible -> { mutableState.update { it.copy(playWhenVisible = action.value) } }
            is OnVolumeMuteToggle -> { mutableState.update { it.copy(isVolumeMuted = action.value) } }
            is OnAutoPlayClick -> { mutableState.update { it.copy(isPlaying = true, isAutoPlay = true) } }
            is OnFullScreenToggle -> mainRouter.openCatalogue(action.index, action.currentPosition, state.value.items)
            is OnMoreClick -> mainRouter.openStartup()
            is OnResetFragmentResult -> { mutableState.update { it.copy(fragmentResult = null) } }
            is OnTrailerFavoriteClick -> {
                // Favourite-click analytics are sent only when the account is not empty, while the
                // favourite check itself runs in either case.
                if (!accountManager.accountFlow.value.isEmpty()) {
                    line.analytics.sendFavouritesClick(line, action.item)
                }
                // The first callback mirrors progress and the resulting flag into the matching
                // items. The second launches the confirmation snackbar in viewModelScope, because
                // showCheckFavouriteSnackbar suspends.
                favouritesHelper.checkFavourite(action.item.content.id, action.item, { inProgress, isFavourite ->
                    updateFavourite(action.item.content.id, inProgress, isFavourite)
                }, {
                    viewModelScope.launch { showCheckFavouriteSnackbar(this@ShowcaseLinePromoTrailersViewModel, action.item) }
                })
            }
            is OnLogoClick -> {
                line.analytics.sendLogoClick(line, action.item, action.index)
                openContent(action.item)
            }
            is OnTrailerItemClick -> {
                line.analytics.sendItemClick(line, action.item, action.index)
                openContent(action.item)
            }
            is OnWatchVideo -> {
                line.analytics.sendBtnClick(line, action.item, action.index)
                playTrailer(action.item)
            }
        }
    }

    /*PUBLIC FUNCTIONS END HERE*/

    /*PRIVATE FUNCTIONS START HERE*/

    private fun openContent(entity: ShowcaseTrailerEntity) {
        val content = entity.content

        // Series, movies and seasons each go to a different screen. A season needs both its season
        // number and its parent's id, and any other type does nothing.
        when (content.type) {
            VideoType.SERIES -> {
                mainRouter.openProfileById(content.id)
            }
            VideoType.MOVIE, VideoType.TV_MOVIE -> {
                mainRouter.openChannelById(content.id)
            }
            VideoType.SEASON -> {
                mainRouter.openItemAt(content.seasonNumber, content.parent.id)
            }
            else -> {}
        }
    }

    private fun playTrailer(entity: ShowcaseTrailerEntity) {
        // The catalogue type is derived from the content's video type, and the callback opens
        // playback only if a non-null entity comes back.
        val catalogueType = CatalogueType.fromVideoType(entity.content.type)
        val assets = entity.assets.toContentAssets()

        val content = entity.content

        playBackHelper.playEntity(
            videoType = content.type,
            videoId = content.id,
            catalogueType = catalogueType,
            contentAssets = assets,
            title = content.title,
            callback = { entity -> if (entity != null) mainRouter.openPlayback(entity) })
    }

    /*PRIVATE FUNCTIONS END HERE*/

    /*WORK WITH STATE START HERE*/

    /** The stream of a trailer's preview, resolved with retry; null when there is none. */
    suspend fun getPlayEntity(trailer: ShowcaseTrailerEntity): PlayBackEntity? =
        playBackHelper.playEntityWithRetry(VideoType.TRAILER, trailer.id, CatalogueType.fromVideoType(VideoType.TRAILER))

    /**
     * Every item whose content id matches is replaced, so duplicates of the same content all get
     * the same progress and favourite flags; all other items are kept unchanged.
     */
    private fun updateFavourite(contentId: Long, inProgress: Boolean, isFavourite: Boolean) =
        mutableState.update { state ->
            val items = state.items.map { entity ->
                if (entity.content.id == contentId) entity.copy(isFavourite = isFavourite, inProgress = inProgress)
                else entity
            }
            state.copy(items = items)
        }

    /*WORK WITH STATE END HERE*/

    companion object {
        /**
         * startIndex is the first paging key and the fallback for a null key; PAGE_SIZE is both
         * the requested page size and the step between keys.
         */
        const val startIndex = 0
        const val PAGE_SIZE = 20
    }

}
