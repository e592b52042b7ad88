/*
 * Drives the video catalogue screen: user actions arrive through onAction, and each list load goes
 * through a paginator whose request callback calls fetchPage. On first use, fetchPage loads the
 * genres. It then requests 20 items at the given offset from one of two repository endpoints,
 * chosen by list type. Results, loading flags and errors are written into one MutableStateFlow,
 * exposed read-only as stateFlow. Filter and list-type changes clear the items and call refresh,
 * which clears the error and resets the paginator.
 */
package com.belroro.compose.catalogue.video

import com.belroro.base.BaseViewModel
import com.belroro.compose.common.videoitems.ListType
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.Result
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.VideoData
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.api.VideoOrdering
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.utils.paginator.OwnCoroutineScopePaginator
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

@HiltViewModel
class CatalogueVideoViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val contentRepository: ContentRepository,
    private val commonRepository: CommonRepository,
    private val mainRouter: MainRouter,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    companion object {}

    // network model: send data for request
    var catalogueType: CatalogueType = CatalogueType.UNKNOWN
    /**
     * Matched against the loaded genres on the first genre fetch, then replaced by the matched
     * genre's id, or by Genre.EMPTY's id when nothing matches.
     */
    var selectedGenreId: Int = -1
    var selectedGenre: Genre = Genre.EMPTY
    var selectedOrdering: VideoOrdering = VideoOrdering.RELEASE
    /**
     * Offset of the last successful page, written in onSuccess and read by getNextKey.
     */
    private var pageOffset: Int = 0

    // ui model: set current state of screen
    private val state = MutableStateFlow(CatalogueVideoScreenState.EMPTY)
    val stateFlow = state.asStateFlow()

    /**
     * Path source for view events; OnFilterChanged extends it with the filter, while click events
     * use the base screenContext.
     */
    private var screenContext2 = SimpleScreenContext.EMPTY

    override fun updateScreenContext(context: AnalyticsScreenContext) {
        super.updateScreenContext(context)
        // Other context types leave the previous value in place.
        if (context is SimpleScreenContext) screenContext2 = context
    }

    private val paginator: OwnCoroutineScopePaginator<Int, VideoData> = OwnCoroutineScopePaginator(
        initialKey = pageOffset,
        onLoadUpdated = { isLoading -> state.update { it.copy(isRefreshing = isLoading) } },
        onRequest = { key, isNextPage ->
            // the proxy flag is only refreshed when the first page is requested
            if (!isNextPage) {
                val isProxy = showCasesRepository.checkForProxy().data
                state.update { it.copy(isProxy = isProxy) }
            }
            fetchPage(key ?: 0)
        },
        getNextKey = { pageOffset + 20 },
        onError = { state.update { it.copy(isRefreshing = false) } },
        onSuccess = { data, page, isNextPage ->
            pageOffset = page ?: 0
            state.update {
                // A next page is appended to the current items, any other load replaces them;
                // listEndReached becomes true once the slice reports no further page.
                it.copy(
                    items = if (isNextPage) it.items + data.results else data.results,
                    listEndReached = !data.hasNext()
                )
            }
        }
    )

    private suspend fun fetchPage(page: Int): Result<Slice<VideoData>> {
        // Mutable copy, so genres can be appended before being published in a single state update.
        var genres = ArrayList(state.value.genres)
        // we have only one element because on start we have empty filter genre
        if (genres.size <= 1 && catalogueType != CatalogueType.UNKNOWN) {
            // Runs only while the list holds just the placeholder and the catalogue type is known;
            // on error nothing is appended, so the next first-page fetch tries again.
            val result = commonRepository.getGenres(catalogueType)
            result.handleError { error -> state.update { it.copy(networkError = error) } }
            if (!result.hasError()) {
                genres.addAll(result.data)
                selectedGenre = genres.firstOrNull { it.id == selectedGenreId } ?: Genre.EMPTY
                selectedGenreId = selectedGenre.id
                state.update {
                    it.copy(genres = genres, currentGenre = selectedGenre)
                }
            }
        }
        // A blank slug means no genre filter, so null is sent instead of the placeholder; UNKNOWN
        // ordering is likewise sent as null.
        val genreSlug = if (selectedGenre.slug.isBlank()) null else selectedGenre
        val order = if (selectedOrdering == VideoOrdering.UNKNOWN) null else selectedOrdering

        // Any list type other than SMALL uses getVideoExt; both calls ask for 20 items at the
        // given offset and record a failure in networkError before returning it to the paginator.
        return if (state.value.listType != ListType.SMALL) {
            contentRepository.getVideoExt(catalogueType, 20, page, genreSlug, order).toVideoDataSlice().also { result -> result.handleError { error -> state.update { it.copy(networkError = error) } } }
        } else {
            contentRepository.getVideo(catalogueType, 20, page, genreSlug, order).toVideoDataSlice().also { result -> result.handleError { error -> state.update { it.copy(networkError = error) } } }
        }
    }

    internal fun refresh() {
        // Cleared before the reset so the reload does not start with a stale networkError.
        state.update { it.copy(networkError = NetErrorType.NO_ERROR) }
        paginator.reset()
    }

    fun onAction(action: CatalogueVideoScreenActions) {
        when (action) {
            is CatalogueVideoScreenActions.VisibilityChanged -> {
                if (action.isVisible) {
                    // Sent only when the screen becomes visible, using the filter-extended path.
                    analyticsHelper.trackEvent(AnalyticsAction.VIEW, screenContext2.urlPath) { emptyMap() }
                }
            }
            is CatalogueVideoScreenActions.LoadNextPage -> {
                paginator.loadNextItems()
            }
            is CatalogueVideoScreenActions.OnRefresh -> {
                refresh()
            }
            is CatalogueVideoScreenActions.OnListSwitchChange -> {
                // Items are cleared before the reload because fetchPage chooses its endpoint from
                // listType, so items loaded for the other layout are dropped.
                val newType = if (action.value) ListType.BIG else ListType.SMALL
                state.update {
                    it.copy(items = emptyList(), listType = newType)
                }
                refresh()
            }
            is CatalogueVideoScreenActions.OnFilterChanged -> {
                val genre = action.genre
                val ordering = action.ordering
                // Repeating the current genre id and ordering changes nothing and sends neither a
                // reload nor an event.
                if (selectedGenre.id != genre.id || selectedOrdering != ordering) {
                    selectedGenre = genre
                    selectedOrdering = ordering

                    state.update {
                        it.copy(currentOrdering = ordering, currentGenre = genre, items = emptyList())
                    }
                    val eventMeta = EventMeta.CatalogueMeta.Filter.valueOf(genre, ordering)
                    // Base screen path plus the filter's urlPath entry from the event meta.
                    screenContext2 =
                        SimpleScreenContext(urlPath = screenContext.urlPath + eventMeta["urlPath"])
                    analyticsHelper.trackEvent(AnalyticsAction.VIEW, screenContext2.urlPath) { emptyMap() }
                    refresh()
                }
            }
            is CatalogueVideoScreenActions.OnItemClick -> {
                analyticsHelper.trackEvent(
                    AnalyticsAction.CLICK,
                    screenContext.urlPath
                ) {
                    EventMeta.CatalogueMeta.CardVideo(action.model.id, action.index)
                }
                val clickedItem = action.model
                // The item type picks the route: MOVIES opens a channel, SERIES a profile, and any
                // other type only records the click.
                when (CatalogueType.fromVideoType(clickedItem.type)) {
                    CatalogueType.MOVIES -> mainRouter.openChannelById(clickedItem.id)
                    CatalogueType.SERIES -> mainRouter.openProfileById(clickedItem.id)
                    else -> {}
                }
            }
        }
    }
}

/** The page as a slice of the video list's item type. */
private fun <T : VideoData> Result<Slice<T>>.toVideoDataSlice(): Result<Slice<VideoData>> =
    Result(
        data.let { Slice<VideoData>(it.count, it.next, it.results, it.page, it.size, it.params, it.hasNext, it.hasPrevious) },
        error,
    )
