/*
 * Runs the search screen: typed queries are debounced, searched on a background scope, and shown
 * either as several lines or as one expanded line, with preset lines shown while no query results
 * exist. Each search response fills allLines, or fills lineItems and lineType for a single line.
 * The resultLines mediator shows allLines and falls back to presetLines when allLines is empty.
 * Two paging paths exist: requestNextPage grows one line inside the list using per-type offsets in
 * lineOffsets, and loadMoreIfAvailable grows the expanded line using pageOffset and hasMore. Every
 * search reset cancels the running jobs, so late responses from an old query are not shown.
 */
package com.belroro.mvvm.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.belroro.entity.NetErrorEntity
import com.belroro.extensions.debounce
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction
import com.belroro.lists.search.OnNextPageListener
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.CatalogueVideo
import com.belroro.repositories.models.GeneralPartnerItem
import com.belroro.repositories.models.GeneralVideoListItem
import com.belroro.repositories.models.GenresItemContentType
import com.belroro.repositories.models.GenresLineItem
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.TvChannel
import com.belroro.repositories.models.VideoCollection
import com.belroro.repositories.models.VideoCollectionLineItem
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.search.SearchResultLineType
import com.belroro.repositories.onError
import com.belroro.repositories.search.SearchRepository
import com.belroro.router.MainRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.ResourceReader
import com.belroro.R

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves three listener roles: line paging through OnNextPageListener, expanded-list paging
 * through PagedInteraction, and clicks on popular videos.
 */
class SearchViewModel @Inject constructor(
    val showCasesRepository: ShowCasesRepository,
    val appLauncher: AppLauncher,
    val router: MainRouter,
    val searchRepository: SearchRepository,
    private val resReader: ResourceReader
) : BaseViewModel(), OnNextPageListener, PagedInteraction, OnItemClickListener<CatalogueVideo> {

    /**
     * Offset of the expanded line's list, raised by 20 before each fetch, so a line opened at 0
     * fetches offsets 20, 40 and so on.
     */
    private var pageOffset: Int = 0
    /**
     * Only returned by getPageSize; the fetches themselves ask for 20 items.
     */
    private val pageSize: Int = 5

    /**
     * A supervisor keeps one failed child from cancelling the others, and cancelChildren can drop
     * running work while the scope stays usable for new launches.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    /**
     * Starts on the placeholders; both sources added in init keep it in step.
     */
    val resultLines: MediatorLiveData<List<GeneralLines.Line>> =
        MediatorLiveData<List<GeneralLines.Line>>(placeholderLines)
    val isLoading = MutableSafeLiveData(false)
    val searchState = MutableSafeLiveData(SearchState.RESULT)
    /**
     * Lines of the current query: empty means none, placeholders mean a search is running.
     */
    private val allLines = MutableSafeLiveData(placeholderLines)
    private val presetLines = MutableSafeLiveData(placeholderLines)
    val lineItems = MutableSafeLiveData(listOf<LineItemData>())
    val lineType = MutableSafeLiveData(LineType.UNKNOWN)
    /**
     * Set from fetchLine's second value; reset to true whenever a line is opened or a search
     * restarts.
     */
    private var hasMore = true
    /**
     * Offset per line type, filled only for types returned by the last search; requestNextPage
     * does nothing for a type without an entry.
     */
    private val lineOffsets = mutableMapOf<LineType, Int>()

    val onLineItemClickListener = object : OnItemClickListener<LineItemData> {
        override fun onItemLongClick(position: Int, id: Int, item: LineItemData) {
        }

        // Each check is independent; a LineItem of any other video type opens nothing.
        override fun onItemClick(position: Int, id: Int, model: LineItemData) {
            if (model is LineItem) {
                if (model.type == VideoType.SERIES) router.openProfileById(model.id)
                else if (model.type == VideoType.MOVIE || model.type == VideoType.TV_MOVIE)
                    router.openChannelById(model.id)
            }
            if (model is VideoCollectionLineItem) router.openCollection(model.id)
            if (model is GenresLineItem) when (model.contentType) {
                GenresItemContentType.SERIES -> router.openScreenIndex(model.id.toInt())
                GenresItemContentType.MOVIES -> router.openTab(model.id.toInt())
                else -> {
                }
            }
            if (model is GeneralPartnerItem) router.openContentById(model.id)
        }
    }

    val onLineClickListener = object : OnItemClickListener<GeneralVideoListItem> {
        override fun onItemLongClick(position: Int, id: Int, item: GeneralVideoListItem) {
        }

        override fun onItemClick(position: Int, id: Int, model: GeneralVideoListItem) {
            // Only allLines is searched, not the preset lines.
            val lines = allLines.value.filter { it.id == model.id }
            val items = mutableListOf<LineItemData>()
            lines.forEach {
                // With several matches, lineType ends as the last match's type and the items are
                // joined.
                lineType.value = it.type
                items.addAll(it.items)
            }
            lineItems.value = items
            // Expanded paging continues from where requestNextPage left this line, e.g. 20 after
            // one list page.
            pageOffset = lineOffsets[lineType.value] ?: 0
            hasMore = true
            // Set last, so observers of the state already see the new items and type.
            searchState.value = SearchState.RESULT_MORE
        }
    }

    val searchEnabled: Boolean
        get() = true
    val forceRefreshTrigger = MutableSafeLiveData(false)
    val onForceRefresh = object : OnForceRefreshListener {
        // Clearing both lists makes resultLines empty before refresh reloads presets or reruns the
        // search.
        override fun onForceRefresh() {
            allLines.value = emptyList()
            presetLines.value = emptyList()
            searchState.value = SearchState.SKELETON
            refresh()
        }
    }
    val netError = MutableSafeLiveData(NetErrorEntity.DEFAULT)
    val query = MutableSafeLiveData("")
    /**
     * Shows the input's end button: it starts voice input on an empty query and clears a typed
     * one, so it is always there.
     */
    val hasTextSpeech: Boolean = true
    val editIsSpeech: LiveData<Boolean>
        // True while the query is empty
        get() = this.query.map { it.isEmpty() }

    /**
     * Emits only on searchState changes and reads lineType at that moment, so lineType must be set
     * before searchState.
     */
    fun getStateWithLineType(): LiveData<Pair<SearchState, LineType>> =
        searchState.map { Pair(searchState.value, lineType.value) }

    init {
        // Presets are pushed only while no query lines exist, so presets arriving late don't hide
        // results.
        resultLines.addSource(presetLines) {
            if (allLines.value.isEmpty()) {
                resultLines.value = presetLines.value
            }
        }
        resultLines.addSource(allLines) {
            // An empty or null list falls back to presets, e.g. after the query is cleared.
            resultLines.value = if (it.isNullOrEmpty()) presetLines.value else it
        }
        // Only the value left after a 1000 ms pause is handled.
        query.debounce(1000, viewModelScope).observeForever {
            if (it.isBlank()) {
                allLines.value = emptyList()
                // RESULT only when loaded presets exist; empty presets or the four placeholders
                // give SKELETON.
                searchState.value =
                    if (presetLines.value.isNotEmpty()) if (presetLines.value != placeholderLines) SearchState.RESULT else SearchState.SKELETON else SearchState.SKELETON
            } else {
                refresh()
            }
        }
        forceRefreshTrigger.observeForever {
            // A false value is ignored.
            if (it) onForceRefresh.onForceRefresh()
        }
        loadPreset()
    }

    fun refresh() {
        // Cleared first, so an old error goes away even when one of the early returns below is
        // taken.
        netError.postValue(NetErrorEntity.DEFAULT)
        if (query.value.isBlank()) {
            loadPreset()
            return
        }
        // One or two characters start no search, and the shown results stay as they are.
        if (query.value.length < 3) {
            return
        }

        isLoading.value = true
        searchState.value = SearchState.SKELETON
        allLines.value = placeholderLines
        lineItems.value = emptyList()
        pageOffset = 0
        hasMore = true
        lineOffsets.clear()
        // Stops earlier searches and page loads before the new search starts.
        supervisorJob.cancelChildren()

        scope.launch {
            val result = searchRepository.searchByQueryV2(query.value) { lineTitle(it) }
            result.onError { netError.postValue(NetErrorEntity(true, it)) }
            if (!result.hasError()) {
                val searchData = result.data
                // Only the now-watching presets are posted straight to resultLines, without
                // touching allLines.
                if (searchData.isEmpty) {
                    val nowWatchingLines = presetLines.value.filter { it.type == LineType.NOW_WATCHING }
                    resultLines.postValue(nowWatchingLines)
                    searchState.postValue(SearchState.NOT_FOUND)
                    lineType.postValue(LineType.UNKNOWN)
                } else {
                    // A zero entry enables requestNextPage for each returned line type.
                    searchData.lines.forEach { line ->
                        lineOffsets[line.type] = 0
                    }

                    if (searchData.lines.size > 1) {
                        searchState.postValue(SearchState.RESULT)
                        allLines.postValue(searchData.lines)
                    } else {
                        // One line, or none at all (which becomes EMPTY), opens directly as the
                        // expanded list.
                        val line = searchData.lines.firstOrNull() ?: GeneralLines.Line.EMPTY
                        // Set on the main thread in order, so lineType is in place before the
                        // state changes.
                        withContext(Dispatchers.Main) {
                            lineItems.value = line.items
                            lineType.value = line.type
                            searchState.value = SearchState.RESULT_MORE
                        }
                    }
                }
            }
            // Cleared after both success and error.
            isLoading.postValue(false)
        }
    }

    /**
     * Shows placeholders while loading; on error or empty data the placeholders remain, yet the
     * state still becomes RESULT.
     */
    private fun loadPreset() {
        isLoading.value = true
        presetLines.value = placeholderLines
        searchState.value = SearchState.SKELETON
        scope.launch {
            val result = searchRepository.getSearchPresetLines()
            result.onError { netError.postValue(NetErrorEntity(true, it)) }
            val searchData = result.data
            if (!searchData.isEmpty && result.error == null) {
                presetLines.postValue(searchData.lines)
            }
            isLoading.postValue(false)
            searchState.postValue(SearchState.RESULT)
        }
    }

    override fun requestNextPage(lineType: LineType) {
        scope.launch {
            val line = allLines.value.find { it.type == lineType }
            if (line == null) {
                isLoading.postValue(false)
                return@launch
            }

            // Stops for a type the last search didn't return.
            lineOffsets[line.type] ?: return@launch
            // Raised before fetching, so the first call for a line fetches offset 20.
            lineOffsets[line.type] = (lineOffsets[line.type] ?: 0) + 20
            isLoading.postValue(true)
            val fetchLineResult = fetchLine(line.type, lineOffsets[line.type] ?: 0)
            val newItems = fetchLineResult.first

            // A cancelled job, such as one stopped by a new search, drops its page.
            if (isActive && newItems.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    val newLines = allLines.value.toMutableList()
                    val index = newLines.indexOfFirst { it.type == line.type }
                    // The line may be missing if allLines was replaced meanwhile.
                    if (index >= 0) {
                        newLines[index] = newLines[index].copy(items = newLines[index].items + newItems)
                        allLines.value = newLines
                    }
                    isLoading.value = false
                }
            } else if (isActive) {
                isLoading.postValue(false)
            }
        }
    }

    override fun requestPage(page: Int) {
    }

    fun getPageSize(): Int {
        return pageSize
    }

    /**
     * Returns false when no more pages exist, and true when a fetch is running or has just
     * started. The isLoading guard allows one fetch at a time.
     */
    fun loadMoreIfAvailable(): Boolean {
        if (!hasMore) {
            return false
        }

        if (isLoading.value) {
            return true
        }

        isLoading.value = true
        scope.launch {
            pageOffset += 20
            val fetchLineResult = fetchLine(lineType.value, pageOffset)
            if (isActive) {
                val newItems = fetchLineResult.first
                // Unsupported line types return false here, which ends paging for that line.
                hasMore = fetchLineResult.second

                // Appends to whatever list is current when the page arrives.
                lineItems.postValue(lineItems.value + newItems)
                isLoading.postValue(false)
            }
        }
        return true
    }

    fun cancelScope() {
        scope.cancel()
    }

    /**
     * Returns false after collapsing an expanded line back to the list state, and true in any
     * other state.
     */
    fun consumeResultMoreState(): Boolean {
        return if (searchState.value == SearchState.RESULT_MORE) {
            searchState.value = SearchState.RESULT
            false
        } else {
            true
        }
    }

    /** The adapters ask near the list's end: the full list of one line loads its next page. */
    override fun hasNextPage(): Boolean = loadMoreIfAvailable()

    /** A popular video opens its title page, as the result items do. */
    override fun onItemClick(position: Int, id: Int, item: CatalogueVideo) {
        // Same routing as result items: SERIES opens a profile, MOVIE and TV_MOVIE open a channel.
        if (item.type == VideoType.SERIES) router.openProfileById(item.id)
        else if (item.type == VideoType.MOVIE || item.type == VideoType.TV_MOVIE) router.openChannelById(item.id)
    }

    override fun onItemLongClick(position: Int, id: Int, item: CatalogueVideo) {
    }

    /** The title of a found line, as the live search names it. */
    private fun lineTitle(type: SearchResultLineType): String = when (type) {
        // Any other line type gets the fallback title below.
        SearchResultLineType.CONTENTS -> resReader.getString(R.string.state_label_contents)
        SearchResultLineType.COLLECTIONS -> resReader.getString(R.string.state_label_collections)
        SearchResultLineType.TV_CHANNELS -> resReader.getString(R.string.state_label_channels)
        else -> resReader.getString(R.string.decoding_source_unknown)
    }

    override fun onCleared() {
        // The private IO scope isn't covered by viewModelScope, so it is cancelled here.
        cancelScope()
        super.onCleared()
    }

    companion object {
        /**
         * Four EMPTY lines drawn as a skeleton; the blank-query branch in init tells them apart
         * from real presets by equality.
         */
        val placeholderLines = listOf(
            GeneralLines.Line.EMPTY,
            GeneralLines.Line.EMPTY,
            GeneralLines.Line.EMPTY,
            GeneralLines.Line.EMPTY
        )

        // Loads one page of the given line; returns its items and whether more pages follow
        private suspend fun SearchViewModel.fetchLine(
            lineType: LineType,
            pageOffset: Int
        ): Pair<List<LineItemData>, Boolean> {
            // Each supported line maps to its repository search, 20 items per page; a PARTNER line
            // uses the TV channel search.
            val result = when (lineType) {
                LineType.COLLECTION ->
                    searchRepository.searchByCollection(query.value, 20, pageOffset)
                LineType.PARTNER ->
                    searchRepository.searchByTvChannel(query.value, 20, pageOffset)
                LineType.EDITORS ->
                    searchRepository.searchByContent(query.value, 20, pageOffset)
                else -> {
                    // Unsupported types clear loading and return no items with no further pages.
                    isLoading.postValue(false)
                    return Pair(emptyList(), false)
                }
            }

            // The error is posted, but the data is still read below.
            result.onError { netError.postValue(NetErrorEntity(true, it)) }

            val resultItem = result.data

            // The repository already gives collections, channels and contents as line items
            // (searchByCollection and the others map them); other kinds are skipped there.
            val newItems = resultItem.results.toMutableList()

            // hasNext decides whether loadMoreIfAvailable fetches again.
            return Pair(newItems, resultItem.hasNext())
        }
    }
}
