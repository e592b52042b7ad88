/*
 * Pages the user's favourites from the repository 20 at a time, keeps every loaded entry in a
 * local list, and publishes a filtered copy with selection marks as the screen state. Selection
 * and deletion share state. Selected ids move to a pending-deletion list and vanish from the
 * screen at once. They are sent to the repository only when the undo snackbar is dismissed, the
 * user leaves the watching tab, the menu hides or the model is cleared. Header menu actions are
 * handled only while the menu is visible, and each change pushes the menu enablement and the
 * selected count back to the header. A refresh is skipped while deletions are pending, so pending
 * deletions must be finished before the list can reload.
 */
package com.belroro.compose.watching.favourites

import androidx.compose.material.SnackbarDuration
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.watching.ContextMenuItem
import com.belroro.compose.watching.HeaderSettingsProducer
import com.belroro.compose.watching.ImageMenuItem
import com.belroro.compose.watching.MenuActions
import com.belroro.entity.FavoriteEntity
import com.belroro.managers.auth.AccountManager
import com.belroro.navigation.tab.bottom.menu.BottomTab
import com.belroro.navigation.tab.bottom.menu.tabByIndex
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.handleError
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.models.CatalogueVideo
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.router.MainRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.paginator.OwnCoroutineScopePaginator
import com.belroro.widget.compose.widget.utils.HideSnackbar
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.widget.compose.widget.utils.SnackbarController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
internal class WatchingFavoritesViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val favoritesRepository: FavoritesRepository,
    private val mainRouter: MainRouter,
    private val resourceReader: ResourceReader,
    private val headerSettingsProducer: HeaderSettingsProducer,
    private val analyticsHelper: AnalyticsHelper,
    private val accountManager: AccountManager,
    @Named("selectedTabIndex") private val selectedTabIndexChannel: Channel<Int>
) : BaseViewModel() {

    companion object {
        /**
         * First paginator key, and the value refresh resets currentOffset to.
         */
        private const val INITIAL_INDEX = 0
    }

    /**
     * Set by Scrolling actions; while true, item clicks and selection toggles are ignored.
     */
    private var isScrolling = false
    /**
     * When true, an item click toggles its selection instead of opening it, and the header
     * receives a selected count instead of null.
     */
    private var isSelectionMode = false

    /**
     * Key of the last loaded page; the next key is this plus 20, so after the page at 40 the next
     * request uses 60.
     */
    private var currentOffset: Int = INITIAL_INDEX

    private val screenState = MutableStateFlow<WatchingFavoritesScreenState>(WatchingFavoritesScreenState.Loading)
    val uiState: StateFlow<WatchingFavoritesScreenState> = screenState.asStateFlow()

    /**
     * refresh cancels this job's children before resetting the paginator, and onCleared cancels
     * scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Deletion requests and snackbar hiding run here; onCleared does not cancel this scope, so a
     * deletion launched from onCleared still runs.
     */
    private val backgroundJob = SupervisorJob()
    private val backgroundScope = CoroutineScope(Dispatchers.IO + backgroundJob)

    /**
     * Every loaded entry, with selected set to false; the shown list is rebuilt from it together
     * with deletingItems and selectedIds.
     */
    private val items = mutableListOf<FavoriteEntity>()
    /**
     * Ids hidden from the list and waiting to be deleted; while it is non-empty, refresh and
     * toggleSelection do nothing.
     */
    private val deletingItems = mutableListOf<Long>()
    private val selectedIds = mutableListOf<Long>()
    /**
     * Header actions are processed only while this is true.
     */
    private val menuVisible = AtomicBoolean(false)

    private val paginator = OwnCoroutineScopePaginator<Int, CatalogueVideo>(
        initialKey = currentOffset,
        onLoadUpdated = { isLoading ->
            if (!isLoading) {
                // Only the start of a load republishes the list; the end of a load is handled by
                // onSuccess or onError.
                return@OwnCoroutineScopePaginator
            }

            updateItemsState()
        },
        getNextKey = { _ -> currentOffset + 20 },
        onError = { _ ->
            updateItemsState()
        },
        onSuccess = { responseSlice, currentKey, isRefreshing ->
            currentOffset = currentKey ?: INITIAL_INDEX
            val responseItems = responseSlice
                .results
                .map { responseVideo ->
                    FavoriteEntity(
                        id = responseVideo.id,
                        type = responseVideo.type,
                        poster = responseVideo.assets.productPoster,
                        newEpisodesCount = responseVideo.newEpisodesCount,
                        selected = false,
                        ageRestriction = responseVideo.ageRestrictions,
                        badge = responseVideo.badge
                    )
                }

            items.addAll(responseItems)

            if (isRefreshing.not()) {
                // On a non-refreshing load the state holds only this page's entries; otherwise
                // updateItemsState rebuilds the state from all loaded items.
                screenState.update {
                    when (responseItems.isEmpty()) {
                        true -> WatchingFavoritesScreenState.EmptyList(false)
                        else -> WatchingFavoritesScreenState.Favourites(responseItems)
                    }
                }
            } else {
                updateItemsState()
            }

            updateMenuState()
        },
        onRequest = { key, isRefresh ->
            // The geo restriction is checked only when the flag is not set; loading goes on either way
            if (!isRefresh) {
                val isUnlocked = showCasesRepository.checkForProxy().data
                if (isUnlocked) {
                    // GeoError is not one of the states updateItemsState rebuilds, so later list
                    // updates leave it in place until another state replaces it.
                    screenState.update { WatchingFavoritesScreenState.GeoError }
                }
            }

            val response = favoritesRepository.getFavorites(key, 20)

            response.handleError(::handleException)

            if (response.hasError()) {
                val error = response.error
                // handleError has already set NetworkError, so a 401 overrides it and shows an
                // empty list instead of an error.
                if (error is ApiException && error.code == 401) {
                    screenState.update {
                        WatchingFavoritesScreenState.EmptyList(false)
                    }
                }
            }

            response
        }
    )

    init {
        viewModelScope.launch {
            // Leaving the watching tab hides the undo snackbar and commits any pending deletions.
            selectedTabIndexChannel
                .receiveAsFlow()
                .collect { position ->
                    val tab = tabByIndex(position, accountManager.tokenStatus.value)
                    if (tab != BottomTab.WATCHING) {
                        hideSnackbar()
                        finishDeleteSelectedItems()
                    }
                }
        }

        // The first refresh starts the initial page load from key 0.
        refresh()

        viewModelScope.launch {
            // Only actions that arrive while the menu is visible are applied; the rest are
            // dropped.
            headerSettingsProducer.actions.collect { action ->
                if (menuVisible.get()) {
                    when (action) {
                        MenuActions.ClearSelection -> clearSelection()
                        MenuActions.DeleteSelection -> {
                            analyticsHelper.trackEvent(
                                AnalyticsAction.CLICK,
                                screenContext.urlPath
                            ) { emptyMap() }
                            isSelectionMode = false
                            if (selectedIds.isNotEmpty() && selectedIds.isNotEmpty()) {
                                // Selected ids become pending, so the next updateItemsState hides
                                // them.
                                deletingItems.addAll(selectedIds)

                                // If every loaded entry is now pending, for example 20 loaded and
                                // 20 selected, the next page is requested so the list has entries
                                // to show.
                                if (deletingItems.size == items.size) {
                                    paginator.loadNextItems()
                                }
                                clearSelection()

                                showDeletionSnackbar()

                                updateMenuState()
                            }
                        }
                        // Enters selection mode with nothing selected, but only if some items are
                        // loaded.
                        MenuActions.Delete -> {
                            clearSelection()
                            updateSelectionMode()
                            updateSelectedCount()
                        }
                        // Both toggle actions select every loaded entry when none is selected and
                        // clear the selection otherwise.
                        MenuActions.DeleteAll -> {
                            toggleSelectAll()
                        }
                        MenuActions.SelectAll -> {
                            toggleSelectAll()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun onAction(action: WatchingFavoritesScreenActions) {
        when (action) {
            is WatchingFavoritesScreenActions.ItemClick -> {
                val item = action.item
                val position = action.position

                // Clicks made during a scroll are ignored entirely.
                if (isScrolling) {
                    return
                }

                if (isSelectionMode) {
                    toggleSelection(item)
                    return
                }

                analyticsHelper.trackEvent(
                    AnalyticsAction.CLICK,
                    screenContext.urlPath,
                ) { mapOf("position" to position) }

                // Movies and TV movies open as films; every other type opens as a series.
                when (item.type) {
                    VideoType.MOVIE, VideoType.TV_MOVIE -> {
                        mainRouter.openChannelById(item.id)
                    }
                    else -> {
                        mainRouter.openProfileById(item.id)
                    }
                }
            }
            is WatchingFavoritesScreenActions.ItemLongClick -> {
                toggleSelection(action.item)
            }

            WatchingFavoritesScreenActions.ForceRefresh -> refresh()

            WatchingFavoritesScreenActions.LoadNext -> paginator.loadNextItems()

            is WatchingFavoritesScreenActions.Scrolling -> {
                isScrolling = action.isScrolling
            }

            is WatchingFavoritesScreenActions.ChangeVisibility -> {
                // The menus are installed or torn down only when visibility actually changes.
                if (menuVisible.get() != action.isVisible) {
                    menuVisible.set(action.isVisible)

                    if (action.isVisible) {
                        val contextActions = listOf(
                            ContextMenuItem.Delete(),
                            ContextMenuItem.DeleteAll()
                        )

                        val imageActions = listOf(
                            ImageMenuItem.ClearSelection(),
                            ImageMenuItem.SelectAll(),
                            ImageMenuItem.DeleteSelected()
                        )

                        viewModelScope.launch {
                            headerSettingsProducer.updateLists(
                                selectionMenu = imageActions,
                                dropDownMenu = contextActions
                            )
                        }

                        updateMenuState()
                    } else {
                        // Hiding the menu commits pending deletions and leaves selection mode.
                        finishDeleteSelectedItems()
                        hideSnackbar()
                        clearSelection()
                    }
                } else {
                    // Visibility reported again with pending deletions shows the undo snackbar
                    // again.
                    if (action.isVisible && deletingItems.isNotEmpty()) {
                        showDeletionSnackbar()
                    }
                }
            }
        }
    }

    /**
     * Shows a snackbar with the count of pending items. Undo clears the pending list so the items
     * reappear, and dismissing the snackbar sends them for deletion.
     */
    private fun showDeletionSnackbar() {
        viewModelScope.launch {
            SnackbarController.sendEvent(
                event = ShowSnackbar(
                    message = resourceReader.getString(R.string.favorite_start_delete_items_format, deletingItems.count()),
                    action = SnackbarAction(
                        name = resourceReader.getString(R.string.favorite_cancel_delete_items),
                        action = {
                            deletingItems.clear()

                            updateItemsState()
                            updateMenuState()
                        }
                    ),
                    duration = SnackbarDuration.Short,
                    dismissAction = {
                        finishDeleteSelectedItems()
                    }
                )
            )
        }
    }

    /**
     * Leaves selection mode, redraws the items without marks and sends a null count to the header.
     */
    private fun clearSelection() {
        isSelectionMode = false
        selectedIds.clear()

        updateItemsState()
        updateSelectedCount()
    }

    /**
     * Sends pending ids to the repository, then reloads the list. The ids are copied first, so
     * only those sent are removed afterwards. Removal happens before refresh because refresh
     * returns early while ids are pending.
     */
    private fun finishDeleteSelectedItems() {
        if (deletingItems.isEmpty()) {
            return
        }

        val ids = ArrayList(deletingItems)
        backgroundScope.launch {
            setRefreshing(true)

            favoritesRepository.deleteFavorites(ids)

            withContext(Dispatchers.Main) {
                deletingItems.removeAll(ids)
                refresh()
                setRefreshing(false)
            }
        }

        hideSnackbar()
    }

    /**
     * Selection cannot change while a deletion is pending or the list is scrolling.
     */
    private fun toggleSelection(item: FavoriteEntity) {
        if (deletingItems.isNotEmpty() || isScrolling) {
            return
        }

        // Turns selection mode on only when items are loaded, so a toggle with an empty list
        // leaves the mode off.
        updateSelectionMode()

        val id = item.id
        if (selectedIds.contains(id)) {
            selectedIds.remove(id)
        } else {
            selectedIds.add(id)
        }

        updateItemsState()
        updateSelectedCount()
    }

    override fun onScreenTop() {
    }

    /**
     * A failed page request shows the network error state for its kind of error.
     */
    private fun handleException(errorType: NetErrorType) {
        screenState.update { WatchingFavoritesScreenState.NetworkError(errorType, false) }
    }

    private fun hideSnackbar() {
        backgroundScope.launch {
            SnackbarController.sendEvent(HideSnackbar)
        }
    }

    /**
     * Does nothing while deletions are pending, so those ids are not reloaded before they are
     * deleted.
     */
    private fun refresh() {
        if (deletingItems.isNotEmpty()) {
            return
        }

        isSelectionMode = false
        items.clear()
        selectedIds.clear()
        currentOffset = 0

        updateMenuState()

        // Running jobs in scope are cancelled before the paginator restarts from the initial key.
        job.cancelChildren()
        paginator.reset()
    }

    private fun toggleSelectAll() {
        updateSelectionMode()

        // When nothing is selected, every loaded id is selected, including ids pending deletion.
        if (selectedIds.isEmpty()) {
            val ids = items.map { it.id }
            selectedIds.addAll(ids)
        } else {
            selectedIds.clear()
        }

        updateItemsState()
        updateSelectedCount()
    }

    private fun updateSelectionMode() {
        isSelectionMode = items.isNotEmpty()
    }

    /**
     * Only the network error, empty list and favourites states carry a refreshing flag; Loading
     * and GeoError are returned unchanged.
     */
    private fun setRefreshing(isRefreshing: Boolean) {
        screenState.update { state ->
            when (state) {
                is WatchingFavoritesScreenState.NetworkError ->
                    state.copy(isRefreshing = isRefreshing)
                is WatchingFavoritesScreenState.EmptyList ->
                    state.copy(isRefreshing = isRefreshing)
                is WatchingFavoritesScreenState.Favourites ->
                    state.copy(isRefreshing = isRefreshing)
                else -> state
            }
        }
    }

    private fun updateMenuState() {
        // The launched block reads screenState when it runs, so it sees the state set by the
        // caller just before.
        viewModelScope.launch {
            val currentState = screenState.value
            // The drop-down menu is enabled only when a non-empty favourites list is shown, and
            // the header is updated only while the menu is visible.
            val isEnabled = currentState is WatchingFavoritesScreenState.Favourites && currentState.items.isNotEmpty()
            if (menuVisible.get()) {
                headerSettingsProducer.setDropDownMenuState(isEnabled)
            }
        }
    }

    private fun updateSelectedCount() {
        viewModelScope.launch {
            // Null tells the header that no selection is active; in selection mode the count can
            // be 0.
            val count = if (isSelectionMode) {
                selectedIds.size
            } else {
                null
            }

            headerSettingsProducer.setSelectedCount(count)
        }
    }

    private fun updateItemsState() {
        // Rebuilds the shown list from items, leaving out pending ids and marking selected ones; a
        // network error or geo error state is kept as it is.
        screenState.update { currentState ->
            if (currentState !is WatchingFavoritesScreenState.Loading && currentState !is WatchingFavoritesScreenState.EmptyList && currentState !is WatchingFavoritesScreenState.Favourites) {
                return@update currentState
            }

            val array = items
                .filterNot { deletingItems.contains(it.id) }
                .map { item ->
                    FavoriteEntity(
                        id = item.id,
                        type = item.type,
                        poster = item.poster,
                        newEpisodesCount = item.newEpisodesCount,
                        selected = selectedIds.contains(item.id),
                        ageRestriction = item.ageRestriction,
                        badge = item.badge
                    )
                }

            // With 5 loaded items and 2 pending, 3 are shown; if all 5 are pending, the state
            // becomes an empty list.
            when (array.isEmpty()) {
                true -> WatchingFavoritesScreenState.EmptyList(false)
                else -> WatchingFavoritesScreenState.Favourites(array)
            }
        }
    }

    override fun onCleared() {
        // Pending deletions are committed before the model goes away.
        finishDeleteSelectedItems()
        scope.cancel()

        super.onCleared()
    }
}
