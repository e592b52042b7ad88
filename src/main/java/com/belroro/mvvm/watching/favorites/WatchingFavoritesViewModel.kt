/*
 * Backs a paged favourites list with row selection and deferred deletion. refresh() resets all
 * state and starts fetchNextPage on an IO scope, which loads 20 items from the current offset and
 * either replaces or appends to items; hasNextPage() triggers the appending loads. Selection
 * changes keep selectedCount in step and report it to parentViewModel. onEditModeEntered removes
 * the selected rows from the list at once and queues them in pendingDeleteIds; deleteSelectedItems
 * later sends their ids to the repository and reloads. While a removal awaits deleteSelectedItems,
 * backupItems is non-empty and refresh() does nothing.
 */
package com.belroro.mvvm.watching.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.belroro.entity.FavoriteEntity
import com.belroro.entity.NetErrorEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.watching.MenuAvailablePublisher
import com.belroro.mvvm.watching.OnEditActionListener
import com.belroro.mvvm.watching.OnSelectItemChanger
import com.belroro.mvvm.watching.WatchingViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.onError
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.router.MainRouter
import com.belroro.utils.GeoErrorConsumer
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.SingleLiveEvent
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WatchingFavoritesViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val favoritesRepository: FavoritesRepository,
    private val router: MainRouter,
    private val geoErrorConsumer: GeoErrorConsumer,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(),
    OnItemClickListener<FavoriteEntity>,
    PagedInteraction, OnEditActionListener,
    OnSelectItemChanger, MenuAvailablePublisher {

    /**
     * Assigned through onItemSelected; it receives the selected count via selectTab and is told to
     * clear its selection via resetSelection.
     */
    internal var parentViewModel: WatchingViewModel? = null

    /**
     * Starts as placeholderItems, and the list-equality checks against it tell whether real data
     * has loaded.
     */
    val items = MutableSafeLiveData<List<FavoriteEntity>>(placeholderItems)
    /**
     * Grows by 20 after each successful page and is reset to 0 by refresh().
     */
    private var pageOffset = 0
    private var hasNextPage = false

    var contentVisible: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)
    /**
     * Returns the same object as contentVisible, so the menu is available exactly when content is
     * visible.
     */
    override val menuAvailable: MutableSafeLiveData<Boolean>
        get() = contentVisible

    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            refresh()
        }
    }

    /**
     * Page loads and deletions use separate jobs, so refresh() can cancel pending loads with
     * cancelChildren without stopping a running deletion.
     */
    private val itemsJob = SupervisorJob()
    private val itemsScope = CoroutineScope(Dispatchers.IO + itemsJob)

    private val deleteJob = SupervisorJob()
    private val deleteScope = CoroutineScope(Dispatchers.IO + deleteJob)

    val isLoading = MutableSafeLiveData(true)
    private val editMode = MutableLiveData(false)

    val deletedCountEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    private var selectedCount = 0
    /**
     * Holds whole entities, not ids, and grows with each onEditModeEntered through plus until
     * deleteSelectedItems takes and clears it.
     */
    private var pendingDeleteIds: List<FavoriteEntity> = emptyList()
    /**
     * A non-empty value marks a removal awaiting deleteSelectedItems and blocks refresh().
     */
    private var backupItems: List<FavoriteEntity> = emptyList()

    val emptyState = MutableLiveData(false)

    val geoAvailable: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)
    /**
     * Stores the negation of the geo error event, and the observer in init reloads the list
     * whenever the stored value becomes true.
     */
    private val geoObserver = Observer<Boolean> { isAvailable ->
        geoAvailable.value = !isAvailable
    }
    
    val netError = MutableSafeLiveData(NetErrorEntity.DEFAULT)

    init {
        // geoObserver is removed again in onCleared.
        geoErrorConsumer.observeGeoErrorEvent().observeForever(geoObserver)
        geoAvailable.observeForever {
            if (it) {
                onForceRefresh.onForceRefresh()
            }
        }
        refresh()
    }

    override fun onItemLongClick(position: Int, viewType: Int, item: FavoriteEntity) {
        toggleSelection(position, item)
    }

    override fun onSelectAllClick() {
        editMode.setValue(true)
    }

    /**
     * Called during paging. When more pages exist and real data is shown, it also starts an
     * appending load. The returned flag is the value from before that load finishes.
     */
    override fun hasNextPage(): Boolean {
        if (hasNextPage && items.getValue() != placeholderItems) {
            isLoading.setValue(true)
            itemsScope.launch {
                fetchNextPage(true)
            }
        }
        return hasNextPage
    }

    override fun onDeleteClick() {

        if (items.getValue() == placeholderItems) {
            return
        }

        // A partly selected list becomes fully selected, and a fully selected one is cleared. With
        // 5 items and 2 selected, all 5 are selected and selectedCount ends at 5. Pressing again
        // clears all rows and leaves selectedCount at 0.
        val shouldSelectAll = items.getValue().size != selectedCount

        selectedCount = 0
        val selectedItems = items.getValue().map {
            if (shouldSelectAll) {
                ++selectedCount
            }
            it.copy(selected = shouldSelectAll)
        }
        items.setValue(selectedItems)

        editMode.setValue(true)

        parentViewModel?.selectTab(selectedCount)
    }

    override fun onItemSelected(viewModel: WatchingViewModel?) {
        parentViewModel = viewModel
    }

    override fun onMarkWatchedClick() {

    }

    /**
     * The analytics event is sent even when only placeholders are shown. Nothing is removed unless
     * at least one row is selected.
     */
    override fun onEditModeEntered() {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) { EventMeta.ImWatchingMeta.FavoritesDelete() }

        if (items.getValue() == placeholderItems) {
            return
        }

        if (selectedCount > 0) {
            backupItems = items.getValue().map {
                it.copy(selected = false)
            }

            pendingDeleteIds = pendingDeleteIds.plus(items.getValue().filter { it.selected })

            // postValue is deferred, so items.getValue() still returns the full list on the next
            // lines.
            items.postValue(items.getValue().filter { !it.selected })

            deletedCountEvent.postValue(selectedCount)
            selectedCount = 0

            editMode.postValue(false)

            parentViewModel?.resetSelection()
        }
    }

    override fun onEditModeExited() {
        items.setValue(items.getValue().map { it.copy(selected = false) })
        selectedCount = 0
        editMode.setValue(false)
    }

    /**
     * position must be a valid index into the current items. The count moves by one per toggle.
     * For example, with 2 selected, tapping an unselected row gives 3.
     */
    fun toggleSelection(position: Int, model: FavoriteEntity) {
        editMode.setValue(true)
        val list = items.getValue().toMutableList().also { list ->
            val newItem = model.copy(selected = !model.selected)

            // position is an index into the current list; rows keep the order they were loaded in,
            // as the live favourites screen shows them.
            list[position] = newItem

            if (list[position].selected) {
                ++selectedCount
            } else {
                --selectedCount
            }
        }
        items.setValue(list)

        parentViewModel?.selectTab(selectedCount)
    }

    fun refresh() {
        // Returning here keeps pendingDeleteIds intact until deleteSelectedItems has sent them.
        if (backupItems.isNotEmpty()) {
            return
        }
        netError.postValue(NetErrorEntity.DEFAULT)
        contentVisible.setValue(false)

        pendingDeleteIds = emptyList()
        backupItems = emptyList()
        selectedCount = 0
        parentViewModel?.selectTab(0)
        parentViewModel?.resetSelection()
        editMode.setValue(false)

        emptyState.postValue(false)

        pageOffset = 0
        hasNextPage = false

        // fetchNextPage posts data only while its coroutine is active, so a load cancelled here
        // drops its result instead of overwriting the reset list.
        itemsJob.cancelChildren() //Cancel
        isLoading.setValue(true)
        itemsScope.launch {
            fetchNextPage(false)
        }
    }

    override fun onItemClick(position: Int, viewType: Int, model: FavoriteEntity) {
        // In edit mode a tap toggles selection. Otherwise movies and TV movies open a channel, and
        // every other type opens a profile.
        if (editMode.getValue() == true) {
            toggleSelection(position, model)
        } else {
            analyticsHelper.trackEvent(
                AnalyticsAction.CLICK,
                screenName
            ) { EventMeta.ImWatchingMeta.Favorite(model.id, position) }

            when (model.type) {
                VideoType.MOVIE, VideoType.TV_MOVIE -> {
                    router.openChannelById(model.id)
                }

                else -> {
                    router.openProfileById(model.id)
                }
            }

        }
    }

    fun deleteSelectedItems() {
        deleteScope.launch {
            // pendingDeleteIds is read and cleared on the main thread, where the selection methods
            // also change it.
            val idToDelete = withContext(Dispatchers.Main) {
                pendingDeleteIds.map { it.id }.also { pendingDeleteIds = emptyList() }
            }
            favoritesRepository.deleteFavorites(ArrayList(idToDelete))

            isLoading.postValue(false)

            // backupItems is cleared first so that the refresh() call is not skipped.
            withContext(Dispatchers.Main) {
                backupItems = emptyList()
                refresh()
            }

            // This checks the list as it stands right after refresh() starts its load.
            if (items.getValue().isEmpty()) {
                items.postValue(placeholderItems)
            }
        }
    }

    /**
     * With needSort true the page is appended for paging, and with false it replaces the list
     * after a refresh. Starting at offset 0, the first call loads items 0 to 19 and moves the
     * offset to 20.
     */
    private suspend fun CoroutineScope.fetchNextPage(needSort: Boolean) {
        showCasesRepository.checkForProxy()
        val result = favoritesRepository.getFavorites(pageOffset, 20)

        result.onError {
            netError.postValue(
                NetErrorEntity(
                    visible = true,
                    errorType = it
                )
            )
        }

        if (result.hasError()){
            val failure = result.error

            // An ApiException with code 401 shows the empty state. Other errors only surface
            // through netError.
            if ((failure is ApiException) && (failure.code == 401)) {
                emptyState.postValue(true)
            }
            isLoading.postValue(false)
        } else if (isActive) {
            val slice = result.data
            val newList = slice.results.map {
                FavoriteEntity(
                    id = it.id,
                    type = it.type,
                    poster = it.assets.productPoster,
                    newEpisodesCount = it.newEpisodesCount,
                    selected = false,
                    ageRestriction = it.ageRestrictions,
                    badge = it.badge
                )
            }

            // The current value is read on the IO thread, which is safe because refresh() cancels
            // overlapping loads.
            val currentItems = items.getValue()
            val mergedList = if (needSort) {
                currentItems.plus(newList)
            } else {
                newList
            }

            pageOffset += 20

            hasNextPage = slice.hasNext()

            emptyState.postValue(mergedList.isEmpty() && !result.hasError())

            items.postValue(mergedList)
            // Content is shown only for a non-empty list while the geo error event holds false.
            contentVisible.postValue(mergedList.isNotEmpty() && !geoErrorConsumer.observeGeoErrorEvent().value)
            isLoading.postValue(false)
        }
    }

    override fun onCleared() {
        geoErrorConsumer.observeGeoErrorEvent().removeObserver(geoObserver)
        itemsScope.cancel()
    }

    companion object {
        /**
         * Twelve EMPTY rows are shown until the first page arrives and are restored when a
         * deletion leaves the list empty. onDeleteClick and onEditModeEntered do nothing while
         * they are shown.
         */
        private val placeholderItems: List<FavoriteEntity> = listOf(
            FavoriteEntity.EMPTY,
            FavoriteEntity.EMPTY,
            FavoriteEntity.EMPTY,
            FavoriteEntity.EMPTY,
            FavoriteEntity.EMPTY,
            FavoriteEntity.EMPTY,
            FavoriteEntity.EMPTY,
            FavoriteEntity.EMPTY,
            FavoriteEntity.EMPTY,
            FavoriteEntity.EMPTY,
            FavoriteEntity.EMPTY,
            FavoriteEntity.EMPTY,
        )
    }
}
