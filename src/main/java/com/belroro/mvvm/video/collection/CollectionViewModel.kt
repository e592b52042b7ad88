/*
 * Backs a screen for one video collection. refresh loads the collection header and a list of other
 * collections in parallel, and in a separate coroutine loads the first page of the collection's
 * items. The list then pulls further pages through hasNextPage. State sits in MutableSafeLiveData
 * fields that the UI observes, while pageOffset, hasMore and loading gate paging. collectionId
 * must be set before refresh runs, which happens directly, through onForceRefresh, or when
 * refreshRequested becomes true.
 */
package com.belroro.mvvm.video.collection

import androidx.lifecycle.viewModelScope
import com.belroro.entity.NetErrorEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.VideoCollection
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.onError
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.router.MainRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectionViewModel @Inject constructor(
    val router: MainRouter,
    val showCasesRepository: ShowCasesRepository
) : BaseViewModel(), OnItemClickListener<LineItem>, PagedInteraction {

    companion object {
        private const val PAGE_SIZE = 20

        /**
         * Four placeholder rows shown while the list holds nothing. fetchNextPage drops them
         * before appending and puts them back when the resulting list is empty.
         */
        val emptyItems = listOf(
            LineItem.EMPTY,
            LineItem.EMPTY,
            LineItem.EMPTY,
            LineItem.EMPTY
        )
    }

    /////////////////////////////////////////////////////////////////////////////////////

    var collectionId: Long = 0
    /**
     * Offset of the next page; it grows by PAGE_SIZE as every fetch starts (0, 20, 40, …) whatever the
     * page held, and refresh resets it to 0.
     */
    private var pageOffset = 0
    /**
     * Starts true, so hasNextPage starts no fetch until a load clears it.
     */
    val loading = MutableSafeLiveData(true)
    private var hasMore = true

    val refreshRequested = MutableSafeLiveData(false)
    val notFound = MutableSafeLiveData(false)
    val items = MutableSafeLiveData(emptyItems)
    val collection = MutableSafeLiveData(VideoCollection.EMPTY)
    val otherCollections = MutableSafeLiveData(emptyList<VideoCollection>())
    val error = MutableSafeLiveData(NetErrorEntity.DEFAULT)

    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            refresh()
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////

    override fun onItemClick(position: Int, viewType: Int, model: LineItem) {
        when (model.type) {
            // Movies and TV movies open by channel id, and every other type opens as a profile.
            VideoType.MOVIE, VideoType.TV_MOVIE -> router.openChannelById(model.id)
            else -> router.openProfileById(model.id)
        }
    }

    override fun onItemLongClick(position: Int, viewType: Int, model: LineItem) {

    }

    fun preloadThreshold(): Int = 5

    /**
     * The list calls this near its end. It starts a fetch only while loading is false, and it
     * returns hasMore as known before that fetch completes.
     */
    override fun hasNextPage(): Boolean {
        if (!hasMore) {
            return false
        }
        if (loading.value == false) {
            loading.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                fetchNextPage(append = true)
            }
        }
        return hasMore
    }

    fun refresh() {
        error.value = NetErrorEntity.DEFAULT
        pageOffset = 0
        hasMore = true
        // Captures the id now, so the coroutines use it even if collectionId changes afterwards.
        val id = collectionId
        loading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            val videoResultAsync = async {
                showCasesRepository.getCollection(id).onError {
                    error.postValue(NetErrorEntity.from(it))
                }.let {
                    if (it.hasError()) {
                        // Missing or forbidden collection: report it and stop this load
                        if ((it.error as? ApiException)?.code == 404 || (it.error as? ApiException)?.code == 403) {
                            // notFound is written with value, which needs the main thread, before
                            // this load is cancelled.
                            withContext(Dispatchers.Main) {
                                notFound.value = true
                                cancel()
                            }
                        } else {
                            collection.postValue(it.data)
                        }
                    } else {
                        collection.postValue(it.data)
                    }
                }
            }
            val otherCollectionAsync = async {
                // Loads other collections with limit PAGE_SIZE and offset 0. An error or a zero
                // count gives an empty list.
                showCasesRepository.getCollection(PAGE_SIZE, 0).let {
                    otherCollections.postValue(if (!it.hasError() && it.data.count != 0.toLong()) it.data.results else listOf())
                }
            }
            // Both awaits finish before loading is cleared, so the header and other collections
            // are covered. The first item page runs in its own launch and clears loading itself.
            videoResultAsync.await()
            otherCollectionAsync.await()
            loading.postValue(false)
        }

        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            fetchNextPage()
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////

    private suspend fun fetchNextPage(append: Boolean = false) {
        // Reads and advances pageOffset on the main thread, so successive fetches get distinct
        // offsets: the first gets 0 and leaves 20, and the next gets 20.
        val offset = withContext(Dispatchers.Main) { pageOffset.also { pageOffset += PAGE_SIZE } }
        val result = showCasesRepository.getCollectionItems(collectionId, limit = PAGE_SIZE, offset = offset)
                .onError {
                    error.postValue(NetErrorEntity.from(it))
                }
        // result.data is used even on error, because onError here only posts the error.
        val page = result.data
        withContext(Dispatchers.Main) {
            var newResults = page.results
            if (append) {
                // When appending, placeholders go first: four EMPTY rows plus 20 results leave
                // just the 20. A refresh replaces the list instead.
                newResults = items.value!!.filter { it != LineItem.EMPTY } + newResults
            }

            // When the page reports no next page, hasNextPage stops fetching.
            hasMore = page.hasNext()

            items.value = if (newResults.isEmpty()) emptyItems else newResults
            loading.value = false
        }
    }
    /**
     * A click on another collection opens it through the router.
     */
    val onOtherCollectionItemClickListener = object : OnItemClickListener<VideoCollection> {
        override fun onItemClick(position: Int, viewType: Int, model: VideoCollection) {
            router.openCollection(model.id)
        }

        override fun onItemLongClick(position: Int, viewType: Int, model: VideoCollection) {

        }
    }

    init {
        // Observed without a lifecycle, so every true value triggers a refresh and false is
        // ignored.
        refreshRequested.observeForever {
            if (it)
                onForceRefresh.onForceRefresh()
        }
    }

}
