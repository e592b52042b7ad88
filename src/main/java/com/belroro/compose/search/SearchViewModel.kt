/*
 * Backs the search screen by holding a SearchScreenState in a StateFlow and changing it in
 * response to SearchScreenActions. Typed text goes into a query flow that is debounced for one
 * second. A blank query shows the preset showcase lines, while any other query runs refresh.
 * refresh turns each search result line into a ShowcasePagingLine, whose paging callbacks write
 * later pages back into the state. Repository calls run on a private IO scope. loadPreset and
 * refresh cancel that scope's children before launching, so a newer request stops the older one
 * and its page loads.
 */
package com.belroro.compose.search

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.Result
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.search.SearchResultLineType
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemData
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseLineEmpty
import com.belroro.repositories.search.SearchRepository
import com.belroro.utils.ResourceReader
import com.belroro.utils.ShowcasePagingLine
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val searchRepository: SearchRepository,
    private val resReader: ResourceReader,
    private val accountManager: AccountManager,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    override fun needsUrlPath(): Boolean = true

    private val _state = MutableStateFlow(SearchScreenState())
    val state: StateFlow<SearchScreenState> = _state.asStateFlow()

    /**
     * A SupervisorJob lets one failed child fail without cancelling the scope, so cancelChildren
     * can drop in-flight work and the scope stays usable for the next launch.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Cached preset lines, where empty means not loaded yet. refresh also reads them to find the
     * NOW_WATCHING line for the not-found state.
     */
    private var showcaseLines: List<ShowcaseLine> = emptyList()
    /**
     * Current search result lines. OnLoadNextPage finds a line here by id, and OnNavigateBack
     * rebuilds the full result list from these.
     */
    private var pagingLines: List<ShowcasePagingLine<SearchShowcaseLineItemData>> = emptyList()

    /**
     * Kept apart from the state's query so the debounce sees only text changes. refresh and
     * onLineRequest read its current value.
     */
    private val query = MutableStateFlow("")

    init {
        // The initial empty query is skipped; the preset is loaded right below.
        query
            .drop(1)
            .debounce(1000L)
            .onEach {
                // Each new value restarts the one-second timer, so typing "ab" quickly and then
                // pausing triggers a single refresh for "ab".
                if (it.isBlank()) {
                    loadPreset()
                } else refresh()
            }
            .launchIn(viewModelScope)
        loadPreset()
    }

    @Suppress("UNCHECKED_CAST")
    fun onAction(action: SearchScreenActions) {
        // The state copy keeps the text field current at once, while the search waits for the
        // debounce. OnSearch below skips the wait.
        if (action is SearchScreenActions.OnTextChanged) {
            _state.update { it.copy(query = action.text) }
            query.update { action.text }
        } else if (action is SearchScreenActions.OnSearch) {
            refresh()
        } else if (action is SearchScreenActions.OnMoreClick) {
            // Shows only the tapped line as the result list and marks the screen as refreshing.
            // OnNavigateBack later restores every line and clears that flag.
            _state.update {
                it.copy(
                    isRefreshing = true,
                    content = ContentState.Content.Result(listOf(action.line))
                )
            }
            analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
                mapOf("search_query" to query.value)
            }
        } else if (action is SearchScreenActions.OnLoadNextPage) {
            // If no current line has the id, nothing loads. A later refresh or loadPreset cancels
            // this load along with the scope's other children.
            scope.launch {
                val line = pagingLines.find { it.id == action.line.id }
                line?.paginator?.loadNextItems()
            }
        } else if (action is SearchScreenActions.OnRefresh) {
            refresh()
        } else if (action is SearchScreenActions.OnForceRefresh) {
            // Emptying both caches makes loadPreset fetch the preset again if the query is blank.
            // Otherwise refresh runs a fresh search.
            pagingLines = emptyList()
            showcaseLines = emptyList()
            refresh()
        } else if (action is SearchScreenActions.OnNavigateBack) {
            _state.update {
                it.copy(
                    content = ContentState.Content.Result(pagingLines.map {
                        SearchResultLineModel(
                            id = it.id,
                            title = it.title,
                            type = it.type,
                            items = it.items.toList(),
                            endReached = it.endReached,
                            isLoading = it.isLoading
                        )
                    }),
                    isRefreshing = false
                )
            }
        } else if (action is SearchScreenActions.OnSpeechSearchClick) {
            // The speech button is only tracked here and changes no state.
            analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
                mapOf("resource_category" to "microphone")
            }
        }
    }

    private fun loadPreset() {
        // When tokenStatus is true, no preset is fetched, loading is turned off and the current
        // content stays as it is.
        if (accountManager.tokenStatus.value) {
            _state.update { it.copy(isLoading = false) }
            return
        }

        job.cancelChildren()
        scope.launch {
            _state.update { it.copy(isLoading = true) }
            // A true data value from the proxy check shows GeoError and stops before any preset
            // request.
            val geoError = showCasesRepository.checkForProxy()
            if (geoError.data) {
                _state.update { it.copy(isLoading = false, content = ContentState.GeoError) }
                return@launch
            }

            // Fetches only when the cache is empty and shows an empty preset meanwhile. On error
            // the cache stays empty, so the next call tries again.
            if (showcaseLines.isEmpty()) {
                _state.update { it.copy(content = ContentState.Content.Preset.EMPTY) }
                val result = searchRepository.getSearchPreset()
                result.handleError { }
                if (!result.hasError()) {
                    showcaseLines = result.data ?: emptyList()
                }
            }

            _state.update {
                it.copy(
                    isLoading = false,
                    content = ContentState.Content.Preset(showcaseLines)
                )
            }
        }
    }

    private fun refresh() {
        // A blank query falls back to the preset. A one-character query such as "a" returns
        // without touching the state or cancelling work.
        if (query.value.isBlank()) {
            loadPreset()
            return
        }

        if (query.value.length < 2) {
            return
        }

        _state.update { it.copy(isLoading = true) }
        job.cancelChildren()
        scope.launch {
            val result = searchRepository.searchByQuery(query.value)
            result.handleError { }
            val value = result.data ?: emptyList()
            // On error only the loading flag is cleared, so the previous content stays on screen.
            if (result.hasError()) {
                _state.update { it.copy(isLoading = false) }
                return@launch
            }
            if (value.isEmpty()) {
                // Uses the NOW_WATCHING line from the cached preset. If the preset was never
                // loaded or lacks that line, it uses an empty line instead.
                val nwLine = showcaseLines.find { it.type == LineType.NOW_WATCHING } ?: ShowcaseLineEmpty()
                _state.update {
                    it.copy(
                        isLoading = false,
                        content = ContentState.Content.NotFound(nwLine)
                    )
                }
                return@launch
            }

            pagingLines = value.map { line ->

                val title = when (line.type) {
                    // Any result type other than these three is titled with the
                    // decoding_source_unknown string.
                    SearchResultLineType.CONTENTS -> resReader.getString(R.string.state_label_contents)
                    SearchResultLineType.COLLECTIONS -> resReader.getString(R.string.state_label_collections)
                    SearchResultLineType.TV_CHANNELS -> resReader.getString(R.string.state_label_channels)
                    else -> resReader.getString(R.string.decoding_source_unknown)
                }
                // The id is the result type's ordinal, which is the key onFinishLoading and
                // OnLoadNextPage match on. Two result lines of the same type would therefore share
                // an id.
                val pagingLine = ShowcasePagingLine<SearchShowcaseLineItemData>(
                    id = line.type.ordinal.toLong(),
                    title = title,
                    type = LineType.valueOf(line.type),
                    initialItems = line.content
                )

                // The page size is the first page's item count, so a line that arrives with 12
                // results uses 12. Later pages are requested with DEFAULT_PAGE_SIZE through
                // onLineRequest.
                pagingLine.setPaging(
                    linesPerPage = line.content.results.size,
                    onPageLoading = { isLoading ->
                        _state.update { it.copy(isLoading = isLoading) }
                    },
                    onLoadNewItems = { page, type ->
                        onLineRequest(page, type)
                    },
                    onFinishLoading = { id, items ->
                        _state.update {
                            // Appends a loaded page only while the content is a Result. It keeps
                            // the line's old isLoading and endReached values rather than the
                            // paginator's. Any other content is left unchanged.
                            when (val content = it.content) {
                                is ContentState.Content.Result -> {
                                    it.copy(
                                        content = ContentState.Content.Result(content.lines.map { l ->
                                            when (id == l.id) {
                                                true -> SearchResultLineModel(
                                                    id = l.id,
                                                    title = l.title,
                                                    type = l.type,
                                                    items = l.items.toMutableList().apply { addAll(items) }.toList(),
                                                    isLoading = l.isLoading,
                                                    endReached = l.endReached
                                                )

                                                else -> l
                                            }
                                        })
                                    )
                                }

                                else -> it
                            }
                        }
                    })
                return@map pagingLine
            }.let {
                // When tokenStatus is true, the first line in repository order is dropped, so
                // [contents, collections, channels] becomes [collections, channels].
                when (accountManager.tokenStatus.value) {
                    true -> it.drop(1)
                    else -> it
                }
            }

            _state.update {
                it.copy(
                    isLoading = false,
                    content = ContentState.Content.Result(pagingLines.map {
                        SearchResultLineModel(
                            id = it.id,
                            title = it.title,
                            type = it.type,
                            items = it.items.toList(),
                            endReached = it.endReached,
                            isLoading = it.isLoading
                        )
                    })
                )
            }
        }
    }

    /**
     * Called by a paginator for the next page of one line type. It uses the query at call time,
     * and clears loading before returning the result, whether or not it failed.
     */
    private suspend fun onLineRequest(
        page: Int,
        type: LineType
    ): Result<List<SearchShowcaseLineItemData>> {
        val result = searchRepository.searchByLineType(
            query = query.value,
            linesPerPage = SearchViewModel.DEFAULT_PAGE_SIZE,
            page = page,
            type = type
        )

        _state.update { it.copy(isLoading = false) }
        return result
    }

    override fun onScreenTop() {
        // Logs a view event for this screen with the default metadata.
        analyticsHelper.trackEventWithDefaultMeta(
            AnalyticsAction.VIEW,
            screenContext.urlPath
        )
    }

    /**
     * The private scope is not tied to viewModelScope, so it is cancelled here to stop pending
     * repository calls. The debounce collector ends with viewModelScope.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        /**
         * The page size for pages after the first, which onLineRequest sends with each line
         * request.
         */
        private const val DEFAULT_PAGE_SIZE = 20
    }
}
