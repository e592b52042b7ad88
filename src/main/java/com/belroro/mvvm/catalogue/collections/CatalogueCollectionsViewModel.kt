/*
 * Loads pages of video collections from the repository on an IO coroutine scope and publishes them
 * through LiveData for the fragment and adapter. refresh clears all state and loads the first
 * page. hasNextPage, called through the PagedInteraction interface, appends the following page.
 * Results and paging state are written on the main dispatcher, and a cancelled load writes
 * nothing. A geo-error clearing or internetProblem becoming true triggers a reload.
 */
package com.belroro.mvvm.catalogue.collections

import androidx.lifecycle.Observer
import com.belroro.entity.NetErrorEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoCollection
import com.belroro.router.MainRouter
import com.belroro.utils.GeoErrorConsumer
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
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

/**
 * Подборки
 */
class CatalogueCollectionsViewModel @Inject constructor (
    private val casesRepository: ShowCasesRepository,
    private val router: MainRouter,
    private val geoErrorConsumer: GeoErrorConsumer,
    ): BaseViewModel(),
    OnItemClickListener<VideoCollection>, PagedInteraction {

    companion object {
        val initialOffset = 0
    }

    /**
     * offset is where the next request starts and moves by 20 per page; hasMore comes from the
     * last response.
     */
    private var offset = initialOffset
    private var hasMore = true

    /**
     * All loads run as children of this job, so refresh can stop a load in flight with
     * cancelChildren while the scope stays usable until onCleared cancels it.
     */
    val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.IO + job)

    val internetProblem = MutableSafeLiveData(false)

    val collections = MutableSafeLiveData<List<VideoCollection>>(emptyList())
    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            refresh()
        }
    }
    /** Reloads once the geo error clears (false means no geo error). */
    val geoErrorListener = Observer<Boolean> { isGeoError -> if (!isGeoError) refresh() }
    val errorEntity = MutableSafeLiveData(NetErrorEntity.DEFAULT)
    /**
     * Starts as true because init begins a load right away.
     */
    val loading = MutableSafeLiveData(true)

    /**
     * Both observers are registered before the first load; only the geo observer is removed in
     * onCleared.
     */
    init {
        geoErrorConsumer.observeGeoErrorEvent().observeForever(geoErrorListener)
        internetProblem.observeForever {
            if(it == true) {
                refresh()
            }
        }
        refresh()
    }

    fun getPageSize(): Int = 5

    /**
     * Besides answering, this launches an appending load whenever hasMore is true, and returns the
     * value from before that load finishes.
     */
    override fun hasNextPage(): Boolean {
        if(hasMore) {
            loading.postValue(true)
            scope.launch {
                fetchNextPage(refresh = true)
            }
        }
        return hasMore
    }

    /**
     * Only these three types open a collection; a click on any other type does nothing.
     */
    override fun onItemClick(position: Int, viewType: Int, model: VideoCollection) {
        when(model.type) {
            LineType.EDITORS,  LineType.PARTNER,  LineType.PROMO_SUBJECT -> router.openCollection(model.id)
            else -> {}
        }
    }

    override fun onItemLongClick(position: Int, viewType: Int, item: VideoCollection) {
    }

    override fun onCleared() {
        scope.cancel()
        geoErrorConsumer.observeGeoErrorEvent().removeObserver(geoErrorListener)
    }

    /**
     * Resets everything synchronously before loading, for example offset 40 and three loaded pages
     * become offset 0 and an empty list, then a replacing load starts.
     */
    fun refresh() {
        errorEntity.value = NetErrorEntity.DEFAULT
        offset = 0
        hasMore = true
        collections.value = emptyList()
        // Cancels any earlier load so a stale page cannot be appended after the reset.
        job.cancelChildren()
        loading.postValue(true)
        scope.launch {
            fetchNextPage(refresh = false)
        }
    }

    /**
     * refresh = true means append to the current list, as called from hasNextPage; false means
     * replace it and also call checkForProxy.
     */
    private suspend fun fetchNextPage(refresh: Boolean) {
        if(!refresh) {
            // Баннер запрашивается только при загрузке первой страницы
            casesRepository.checkForProxy()
        }
        val result = casesRepository.getCollection(20, offset)
        result.handleError { errorEntity.postValue(NetErrorEntity.from(it)) }
        // If refresh cancelled this load in the meantime, the state updates are skipped.
        withContext(Dispatchers.Main) { if (coroutineContext.isActive) {
            var data: List<VideoCollection> = result.data.results
            if(refresh) {
                data = collections.value + data
            }
            // Moves by the requested page size: 0, then 20, then 40.
            offset += 20
            hasMore = result.data.hasNext()
            // The filter runs over the combined list and keeps the three clickable types plus any
            // item whose isEmpty() is true.
            val filteredData = data.filter { it.type == LineType.EDITORS || it.type == LineType.PARTNER || it.type == LineType.PROMO_SUBJECT || it.isEmpty()}
            collections.value = filteredData
            loading.value = false
        } }
    }
}
