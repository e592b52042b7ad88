/*
 * Holds the catalogue screen's state in one MutableStateFlow and changes it in response to the
 * CatalogEvent values passed to onEvent. Paging runs through a ResultStateLambda whose callbacks
 * call fetchPage, set isRefreshing, report errors and append each page's items while advancing
 * page. Filter or sort changes and refreshes clear the items, record an analytics view and call
 * resetState, which clears the error and resets the paginator so loading starts over. While the
 * genre list holds only Genre.ALL, fetchPage loads the genres before it fetches a page of 20
 * items.
 */
package valvovia
import kotlinx.coroutines.flow.MutableStateFlow
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.VideoType

class CatalogViewModel(
    val settings: ShowcaseRepository,
    val pager: MetadataRepository,
    val api: ContentRepository,
    val router: TabNavigator,
    val analytics: AnalyticsTracker,
    val host: AccountManager,
    val stylePreferences: MovieNavigator,
    catalogueArgs: CatalogueArgs
) : BaseViewModel() {

    /**
     * The paginator reads this once at construction, so it starts from 0. After that, the success
     * callback writes it and the next-page lambda reads its current value.
     */
    var page: Int = 0
    val category: String = catalogueArgs.catalogueId
    val trackingEnabled: Boolean = catalogueArgs.withGalveNor
    val initialUrl: AnalyticsContext = catalogueArgs.analyticsContext

    val stateFlow = MutableStateFlow(
        VideoCatalogueUiState(
            genres = listOf(Genre.ALL),
            currentOrdering = SortOrder.RELEASE,
            currentGenre = Genre.ALL,
            items = emptyList(),
            listType = ActionTarget.SMALL,
            isRefreshing = false,
            error = null,
            listEndReached = false
        )
    )

    val _uiState = ResultUtils.stateOf(stateFlow)

    /**
     * Callbacks in order: loading flag to isRefreshing, page fetch through fetchPage, next page as
     * page + 1, error reporting, and success that stores the next page number and appends the
     * items.
     */
    val pagination = ResultStateLambda(
        page,
        { isLoading -> stateFlow.update { it.copy(isRefreshing = isLoading) } },
        { fetchPage(it) },
        { page + 1 },
        { onNetworkError(it) },
        { items, nextPage ->
            page = nextPage
            // Items are appended, so earlier pages stay visible; only a filter change or a refresh
            // empties the list.
            stateFlow.update { it.copy(items = it.items + items) }
        }
    )

    /**
     * Set from the loaded genre list in fetchPage, matched by slug or id; lastFilter is the genre
     * that requests and analytics actually use.
     */
    var filter: Genre = Genre.ALL
    var lastFilter: Genre = Genre.ALL
    var sortOrder: SortOrder = SortOrder.RELEASE
    /**
     * Starts as the screen's own analytics context; a filter change replaces it and trackView
     * reports it.
     */
    var currentRequest: AnalyticsContext = initialUrl

    fun onEvent(event: CatalogEvent) {
        when (event) {
            is CatalogEventFilterChange -> {
                val newFilter = event.genre
                val newSort = event.sortOrder
                // Genres are compared by id, so an equal genre in another instance with the same
                // sort does nothing.
                if (lastFilter.id != newFilter.id || sortOrder != newSort) {
                    lastFilter = newFilter
                    sortOrder = newSort
                    stateFlow.update { it.copy(currentOrdering = newSort, currentGenre = newFilter, items = emptyList()) }
                    val urlMap = mapOf("urlPath" to "/" + newFilter.slug)
                    // For example, a base url of "/catalog" and the slug "drama" give
                    // "/catalog/drama".
                    val url = "${initialUrl.url}${urlMap["urlPath"]}"
                    // UNKNOWN and any other order produce an empty sort query.
                    val sortQuery = when (newSort) {
                        SortOrder.RELEASE -> "?sort=novelty"
                        SortOrder.RATING -> "?sort=rating"
                        else -> ""
                    }
                    currentRequest = AnalyticsContext(url, sortQuery)
                    // The view is tracked after currentRequest is updated, so it reports the new
                    // url and sort; resetState then restarts paging from the cleared list.
                    trackView()
                    resetState()
                }
            }
            is CatalogEventLoadMore -> {
                pagination.loadNextItems()
            }
            is CatalogEventRefresh -> {
                // Filter and sort stay as they are; only the items and the paging are reset.
                stateFlow.update { it.copy(items = emptyList()) }
                trackView()
                resetState()
            }
            is CatalogEventSizeToggle -> {
                // This event only logs a view when active and leaves the state unchanged.
                if (event.isActive) {
                    trackView()
                }
            }
            is CatalogEventItemClick -> {
                // Updates the state and logs a view only when the size really changes.
                val size = if (event.isLarge) ActionTarget.BIG else ActionTarget.SMALL
                if (stateFlow.value.listType != size) {
                    stateFlow.update { it.copy(listType = size) }
                    trackView()
                }
            }
            is CatalogEventClick -> {
                // The click is logged against the screen's initial url, not the current filtered
                // one.
                analytics.trackEvent(
                    action = EventType4.CLICK,
                    url = initialUrl.url
                ) {
                    event.item
                }
                val item = event.item
                val movie = item.id
                val type = item.type
                // MOVIE and TV_MOVIE open the movie screen and SERIES the series screen; any other
                // type is only logged.
                if (type == VideoType.MOVIE || type == VideoType.TV_MOVIE) {
                    router.showMovieTime(movie)
                } else if (type == VideoType.SERIES) {
                    router.showSeriesTime(movie)
                }
            }
        }
    }

    /**
     * If the genre load fails, the error is reported and the page is still fetched with the
     * current filter. The pager's result is returned as is, with its errors also reported here.
     */
    suspend fun fetchPage(pageNumber: Int): Any {
        var list = stateFlow.value.genres
        if (list.size <= 1) {
            val result = api.loadCatalogue(category)
            result.onError { onNetworkError(it) }
            if (!result.hasError()) {
                val fetched = result.data
                list = list + fetched
                // A filter with a non-empty slug is matched by slug, otherwise by id; no match
                // falls back to Genre.ALL, and lastFilter follows so requests use the matched
                // genre.
                filter = list.firstOrNull {
                    (it.slug == filter.slug && filter.slug.isNotEmpty()) ||
                        (it.id == filter.id && filter.slug.isEmpty())
                } ?: Genre.ALL
                lastFilter = filter
                stateFlow.update { it.copy(genres = list, currentGenre = filter) }
            }
        }

        // A blank slug sends no genre filter and UNKNOWN sends no order; 20 is the page size.
        val filterParam: Genre? = if (lastFilter.slug.isBlank()) null else lastFilter
        val orderParam: SortOrder? = if (sortOrder == SortOrder.UNKNOWN) null else sortOrder

        val fetchResult = pager.fetch(category, 20, pageNumber, filterParam, orderParam)
        fetchResult.onError { onNetworkError(it) }
        return fetchResult
    }

    fun onNetworkError(error: NetErrorType) {
        // Only the error is set; items already loaded stay in the state.
        stateFlow.update { it.copy(error = NetworkError(error)) }
    }

    fun resetState() {
        stateFlow.update { it.copy(error = null) }
        pagination.reset()
    }

    /**
     * Always logs a VIEW with the current url and sort, then, only when tracking is enabled, may
     * call openMoviePage with the profile id.
     */
    fun trackView() {
        val ctx = currentRequest
        analytics.trackEvent(
            action = EventType4.VIEW,
            url = ctx.url,
            sort = ctx.sort
        ) {
            category
        }
        if (trackingEnabled) {
            val genreId = lastFilter.id
            val filterType: ContentFilter
            // A nonzero genre id gives FilteredMovies(id); otherwise "movies" maps to MOVIES,
            // "series" to SERIES and anything else to ALL. For example, id 0 with category
            // "movies" calls openMoviePage with MOVIES, and id 0 with any other category skips it.
            if (genreId != 0) {
                filterType = FilteredMovies(genreId)
            } else {
                filterType = when (category) {
                    "movies" -> ContentFilter.MOVIES
                    "series" -> ContentFilter.SERIES
                    else -> ContentFilter.ALL
                }
            }
            if (filterType != ContentFilter.ALL) {
                val account = host.profileFlow.value.profile.id
                stylePreferences.openMoviePage(account, filterType)
            }
        }
    }
}
