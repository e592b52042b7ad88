/*
 * Feeds a paged video catalogue, with genre and ordering filters and a small or large list layout.
 * reload resets paging, cancels running fetches and launches fetchNextPage on an IO scope.
 * hasNextPage launches appending fetches as the list asks for more. Filter changes, list-type
 * changes, a cleared geo error and the refresh trigger all lead to reload. fetchNextPage loads
 * genres when needed, requests one page and then applies the results on the main thread.
 */
package com.belroro.mvvm.catalogue.video

import androidx.lifecycle.Observer
import com.belroro.entity.NetErrorEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.content.ContentRepositoryImpl
import com.belroro.repositories.models.VideoData
import com.belroro.repositories.models.Genre
import com.belroro.repositories.onError
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.api.VideoOrdering
import com.belroro.router.MainRouter
import com.belroro.utils.GeoErrorObserver
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.widget.filters.ListType
import com.belroro.widget.filters.OnFilterChangeListener
import com.belroro.widget.filters.OnListTypeChangeListener
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CatalogueVideoViewModel @Inject constructor(
        private val showCasesRepository: ShowCasesRepository,
        private val contentRepository: ContentRepository,
        private val commonRepository: CommonRepository,
        private val router: MainRouter,
        private val geoErrorObserver: GeoErrorObserver
) : BaseViewModel(), PagedInteraction, OnItemClickListener<VideoData>,
        OnFilterChangeListener, OnListTypeChangeListener {

    companion object {
        private const val INITIAL_PAGE = 0
        private const val PAGE_SIZE = 20
    }

    /**
     * This SupervisorJob is the parent of every fetch, so reload can cancel the running fetches
     * with cancelChildren while the scope stays usable for new launches.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    internal var catalogueType = CatalogueType.UNKNOWN
    internal val listType = MutableSafeLiveData(ListType.SMALL)
    val genre = MutableSafeLiveData(Genre.EMPTY)
    internal var ordering = VideoOrdering.RELEASE
    internal var hasNextPage = true
    /**
     * With -1 no loaded genre is restored as the selected one unless another value is set before
     * the genres arrive.
     */
    internal var genreId = -1
    /**
     * The offset counts items, not pages, and grows by PAGE_SIZE after each page: 0, then 20, then
     * 40.
     */
    internal var pageOffset = INITIAL_PAGE

    val isLoading = MutableSafeLiveData(true)
    val videos = MutableSafeLiveData<List<VideoData>>(ContentRepositoryImpl.SMALL_PLACEHOLDERS)
    val genres = MutableSafeLiveData(listOf(Genre.EMPTY))
    val error = MutableSafeLiveData(NetErrorEntity.DEFAULT)

    val refreshTrigger = MutableSafeLiveData(false)
    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            reload()
        }
    }

    /** Reloads once the geo error clears (false means no geo error). */
    private val geoObserver = Observer<Boolean> { isGeoError -> if (!isGeoError) reload() }
    init {
        // observeForever has no lifecycle owner, so onCleared removes this observer by hand.
        geoErrorObserver.observeGeoErrorEvent().observeForever(geoObserver)

        // Any true value posted here runs a full reload through onForceRefresh.
        refreshTrigger.observeForever {
            if (it) {
                onForceRefresh.onForceRefresh()
            }
        }
        reload()
    }

    fun getSpanCount() = 5

    /**
     * isLoading is set on the calling thread before the launch, so repeated calls during scrolling
     * start at most one appending fetch. The returned flag is the value from before that fetch
     * updates it.
     */
    override fun hasNextPage(): Boolean {
        if (hasNextPage) {
            if (!isLoading.value) {
                isLoading.value = true
                scope.launch {
                    fetchNextPage(true)
                }
            }
        }
        return hasNextPage
    }

    // OnItemClickListener
    override fun onItemClick(position: Int, viewType: Int, model: VideoData) {
        val ct = CatalogueType.fromVideoType(model.type)
        when (ct) {
            CatalogueType.MOVIES -> router.openChannelById(model.id)
            CatalogueType.SERIES -> router.openProfileById(model.id)
            else -> {}
        }
    }

    override fun onItemLongClick(position: Int, viewType: Int, data: VideoData) {}

    // OnFilterChangeListener
    override fun onFilterChanged(genre: Genre, ordering: VideoOrdering) {
        // If the genre id and the ordering are unchanged, the method returns early and skips a
        // needless reload.
        if (this.genre.value.id == genre.id && this.ordering == ordering) return
        this.genre.value = genre
        this.ordering = ordering
        reload()
    }

    // OnListTypeChangeListener
    override fun onListTypeChanged(type: ListType) {
        listType.value = type
        // Placeholders that match the new layout are shown until the reload replaces them.
        videos.value = when(type) {
            ListType.SMALL -> ContentRepositoryImpl.SMALL_PLACEHOLDERS
            else -> ContentRepositoryImpl.LARGE_PLACEHOLDERS
        }
        reload()
    }

    override fun onCleared() {
        job.cancel()
        scope.cancel()
        geoErrorObserver.observeGeoErrorEvent().removeObserver(geoObserver)
    }

    fun reload() {
        error.postValue(NetErrorEntity.DEFAULT)
        pageOffset = INITIAL_PAGE
        hasNextPage = true
        // Cancelling here keeps a fetch that is still running from appending a stale page after
        // the offset has been reset.
        job.cancelChildren()
        isLoading.value = true
        scope.launch {
            fetchNextPage(false)
        }
    }

    private suspend fun fetchNextPage(append: Boolean) {
        val changeErrorValue: (NetErrorType) -> Unit = { netError -> error.postValue(NetErrorEntity.from(netError)) }

        // The proxy check runs only for a first page, not for appended pages.
        if (!append) showCasesRepository.checkForProxy()
        // genres starts with a single entry, so a size of 1 or less means the list is not loaded
        // yet. After a successful load later fetches skip this step, and an UNKNOWN catalogue type
        // never loads genres.
        if (genres.value.size <= 1 && catalogueType != CatalogueType.UNKNOWN) {
            val genresResult = commonRepository.getGenres(catalogueType)
            genresResult.onError(changeErrorValue)
            if (genresResult.error == null) {
                withContext(Dispatchers.Main) {
                    // New genres go after the existing first entry, so that entry stays at the top
                    // of the list.
                    genres.value = genres.value + genresResult.data
                    // Restore the preselected genre once the genre list is loaded
                    genres.value.find { g -> g.id == genreId }?.apply {
                        genre.value = this
                    }
                }
            }
        }
        // A genre whose slug is blank sends no genre filter, and UNKNOWN ordering sends no
        // ordering filter.
        val genreFilter = genre.value.slug.takeIf { it.isNotBlank() }?.let { genre.value }
        val orderingFilter = ordering.takeIf { it != VideoOrdering.UNKNOWN }
        val response = when(listType.value) {
            ListType.SMALL ->
                contentRepository.getVideo(catalogueType, PAGE_SIZE, pageOffset, genreFilter, orderingFilter)
            else ->
                contentRepository.getVideoExt(catalogueType, PAGE_SIZE, pageOffset, genreFilter, orderingFilter)
        }
        response.onError(changeErrorValue)
        withContext(Dispatchers.Main) {
        // This check after the switch to Main lets a fetch that reload cancelled leave the videos
        // and offset alone.
        if (coroutineContext.isActive) {
            var result = response.data.results
            if (append) {
                // When appending, 20 existing items plus 20 new ones give 40, and the offset then
                // moves from 20 to 40.
                result = videos.value + result
            }
            pageOffset += PAGE_SIZE
            // The response's hasNext decides whether later hasNextPage calls keep launching
            // fetches.
            hasNextPage = response.data.hasNext()
            videos.value = result
            isLoading.value = false
        }
        }
    }
}
