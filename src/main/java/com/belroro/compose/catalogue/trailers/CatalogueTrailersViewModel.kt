/*
 * Loads a paged catalogue of showcase trailers into the screen-state flow, applies results sent
 * back from the fullscreen trailer screen, and routes taps to profile, channel, item, playback or
 * auth screens. Page loads run on a separate IO scope backed by its own SupervisorJob, while the
 * safe-mode and fullscreen-result collectors run on viewModelScope. reset, called once from init,
 * clears paging state and the list, cancels pending loads and requests the first page. Responses
 * are applied on the Main dispatcher, where offset, params and the list are updated together.
 */
package com.belroro.compose.catalogue.trailers

import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi

import com.belroro.base.BaseViewModel
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.compose.trailers.fullscreen.TrailersScreenResult
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.FavouritesHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.SafeModeHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.events.TrailersFullscreenResultConsumer

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import timber.log.Timber

@UnstableApi
@HiltViewModel
class CatalogueTrailersViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    internal val playbackHelper: PlayBackHelper,
    internal val mainRouter: MainRouter,
    internal val accountManager: AccountManager,
    private val favoritesRepository: FavoritesRepository,
    internal val resReader: ResourceReader,
    private val showCasesRepository: ShowCasesRepository,
    internal val analyticsHelper: AnalyticsHelper,
    internal val authRouter: AuthRouter,
    internal val favouritesHelper: FavouritesHelper,
    trailerConsumer: TrailersFullscreenResultConsumer,
    safeModeHelper: SafeModeHelper,
) : BaseViewModel() {

    /**
     * Kept apart from viewModelScope so that reset can cancel pending page loads without stopping
     * the two collectors started in init.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    internal val mutableScreenState = MutableStateFlow(CatalogueTrailersScreenState())
    val screenState: StateFlow<CatalogueTrailersScreenState> = mutableScreenState

    /**
     * Each request asks for pageSize * 4 = 20 items, and offset moves by that amount.
     */
    private val pageSize = 5

    internal var hasNextPage = true
    private var pageParams: Map<String, String> = mapOf()
    private var started = false

    private var offset: Int = 0

    init {
        // Auto-play is turned off whenever safe mode is on.
        safeModeHelper.safeModeState.onEach { safeModeState ->
            mutableScreenState.update { it.copy(isAutoPlay = !safeModeState) }
        }.launchIn(viewModelScope)

        trailerConsumer.getEvent().onEach { event ->
            val result = event as? TrailersScreenResult ?: return@onEach
            // The fullscreen flag is cleared and the result stored before any navigation below.
            mutableScreenState.update { it.copy(isFullscreen = false, screenResult = result) }
            // Refresh the favourite flag of the trailer shown in full screen
            viewModelScope.launch {
                runCatching {
                    // If result.index is outside the current list, this throws, and runCatching
                    // logs the error.
                    val trailer = mutableScreenState.value.trailers[result.index]
                    // The status is looked up by content id, but the list entry is matched by
                    // trailer id; when data is null the trailer is shown as not favourite.
                    val favoriteStatus = favoritesRepository.getFavoriteStatus(trailer.content.id)
                    updateFavoriteStatus(
                        trailers = mutableScreenState.value.trailers,
                        contentId = trailer.id,
                        isFavorite = favoriteStatus.data?.status ?: false
                    )
                }.onFailure { error ->
                    Timber.e(error.localizedMessage)
                }
            }
            // Only these three result types navigate; any other result only updates the state
            // above.
            if (result is TrailersScreenResult.WatchContent) {
                playContent(result.trailer.content.type, result.trailer.content.id)
            } else if (result is TrailersScreenResult.LogoClick) {
                onLogoClick(result.trailer, result.index)
            } else if (result is TrailersScreenResult.SignInUp) {
                authRouter.openUnitedAuth(
                    started = AuthStartedFrom.Watch(
                        background = result.background,
                        title = result.title,
                        contentId = result.contentId,
                        videoType = result.videoType,
                        catalogueType = result.catalogueType
                    ),
                    clearStack = false
                )
            }
        }.launchIn(viewModelScope)

        reset()
    }

    fun fetchNextPage(isLoadMore: Boolean) {
        // A call made while a load is running is dropped, so overlapping requests never both
        // append.
        if (mutableScreenState.value.isLoading) return
        // isProxy is reset on every call, but only a first-page load checks the proxy again.
        mutableScreenState.update { it.copy(isLoading = true, isProxy = false) }
        scope.launch {
            if (!isLoadMore) {
                val isProxy = showCasesRepository.checkForProxy().data
                mutableScreenState.update { it.copy(isProxy = isProxy) }
            }
            val response = contentRepository.getTrailersCatalogue(
                limit = pageSize * 4,
                offset = offset,
                params = pageParams
            )
            // If reset or onCleared cancelled this load, the response is thrown away and nothing
            // is written.
            withContext(Dispatchers.Main) {
                if (isActive) {
                    val sections = response.data
                    val data = sections.results.filterIsInstance<ShowcaseTrailerEntity>()
                    // The params returned by the server are sent with the next request.
                    pageParams = sections.params
                    // The offset grows by 20 no matter how many items came back: 0, then 20, then
                    // 40.
                    offset += pageSize * 4
                    hasNextPage = sections.hasNext()
                    mutableScreenState.update {
                        // Loading more appends to the current list; a first-page load replaces it.
                        val newData = if (isLoadMore) it.trailers + data else data
                        it.copy(trailers = newData, isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Logs a click with the label "logo" and the list position, then opens a screen chosen by
     * content type. Other types are logged only.
     */
    fun onLogoClick(model: ShowcaseTrailerEntity, position: Int) {
        analyticsHelper.trackEvent(
            action = AnalyticsAction.CLICK,
            urlPath = screenContext.urlPath,
            rawMeta = { EventMeta.CatalogueMeta.TrailerMeta.WatchBtn("logo", model.id, model.content.id, position) }
        )
        val content = model.content
        when (content.type) {
            VideoType.SERIES -> {
                mainRouter.openProfileById(content.id)
            }

            VideoType.MOVIE,
            VideoType.TV_MOVIE -> {
                mainRouter.openChannelById(content.id)
            }

            VideoType.SEASON -> {
                // A season opens by its season number inside its parent's id.
                mainRouter.openItemAt(content.seasonNumber, content.parent.id)
            }

            else -> {}
        }
    }

    internal fun playContent(type: VideoType, id: Long) {
        // MOVIE and TV_MOVIE map to MOVIES; every other type, including SEASON, maps to SERIES.
        val catalogueType =
            if (type == VideoType.MOVIE || type == VideoType.TV_MOVIE) CatalogueType.MOVIES else CatalogueType.SERIES
        playbackHelper.playEntity(
            videoType = type,
            videoId = id,
            catalogueType = catalogueType,
            callback = { entity ->
                if (entity != null) {
                    mainRouter.openPlayback(entity)
                }
            },
        )
    }

    /**
     * Sets the flag and clears inProgress on the matching entry. The new list is built from the
     * list passed in and then replaces the state's list as a whole.
     */
    private fun updateFavoriteStatus(
        trailers: List<ShowcaseTrailerEntity>,
        contentId: Long,
        isFavorite: Boolean
    ) {
        val updatedPlanActivities = trailers.map { item ->
            if (contentId == item.id) {
                item.copy(isFavourite = isFavorite, inProgress = false)
            } else {
                item
            }
        }
        mutableScreenState.update { it.copy(trailers = updatedPlanActivities) }
    }

    /** Shows a trailer's favourite flag and whether its change is still in progress. */
    internal fun updateFavourite(trailerId: Long, inProgress: Boolean, isFavourite: Boolean) {
        // Maps inside update, so the change applies to the latest list.
        mutableScreenState.update { state ->
            state.copy(trailers = state.trailers.map { item ->
                if (item.id == trailerId) item.copy(isFavourite = isFavourite, inProgress = inProgress) else item
            })
        }
    }

    /**
     * Order matters: isLoading is set to false before fetchNextPage, so the loading guard does not
     * drop the new request. cancelChildren stops any earlier load from writing its results.
     */
    internal fun reset() {
        offset = 0
        hasNextPage = true
        pageParams = mapOf()
        mutableScreenState.update { it.copy(trailers = emptyList(), isLoading = false) }
        job.cancelChildren()
        fetchNextPage(false)
    }

    /**
     * The IO scope is not tied to viewModelScope, so its loads must be cancelled here.
     */
    override fun onCleared() {
        job.cancelChildren()
        super.onCleared()
    }

    companion object
}
