/*
 * Holds a paged list of LineItem entries together with selection and pending-removal state, and
 * publishes it as FavoritesUiState through uiState. User input arrives through handle. Clicks
 * either navigate or toggle selection, and SelectionChanged either reloads or commits pending
 * removals. Methods that change items, selectedIds or pendingRemovalIds then call updateItemsState
 * to rebuild the visible list and launchSelectionUpdate to start WatchingTask 6. Background work
 * runs as numbered WatchingTask cases on viewModelScope or commitScope. commitScope has its own
 * job, and onCleared cancels only workScope.
 */
package valvovia

import com.belroro.utils.paginator.Paginator
import com.belroro.repositories.models.LineItem
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.belroro.base.BaseViewModel

class WatchingViewModel2(
    val tvRepository: ShowcaseRepository,
    val sessionParams: FavoritesInteractor,
    val navigator: TabNavigator,
    val stringProvider: StringResolver,
    val selectionCountFlow: a07,
    val analytics: AnalyticsTracker,
    val actionHandler: AccountManager,
    val coroutineScope: ScopeProvider,
    val snackbarHostState: SnackbarEvents
) : BaseViewModel() {

    /**
     * While true, item clicks and selection toggles do nothing; only SetEditMode changes it.
     */
    var isEditMode = false
    var isSelectionMode = false
    var page = 0

    /**
     * Starts as FavoritesEmptyState, which updateItemsState is allowed to replace with list
     * content.
     */
    val state = MutableStateFlow<FavoritesUiState>(FavoritesEmptyState)
    val uiState = state.asStateFlow()

    /**
     * Kept as a field so that refresh can pass it to lzh.W; workScope is built on it.
     */
    val job = yfa.f()
    val workScope = CoroutineScope(ga3.c + job)
    val commitScope = CoroutineScope(ga3.c + yfa.f())

    val items = ArrayList<LineItem>()
    val pendingRemovalIds = ArrayList<Long>()
    val selectedIds = ArrayList<Long>()
    /**
     * The last visibility reported by SelectionChanged; repeated events with the same value skip
     * the reload and commit paths.
     */
    val isShown = AtomicBoolean(false)

    /**
     * Built after page is initialized, so it receives 0; refresh sets page back to 0 and resets
     * the paginator.
     */
    val paginator = Paginator(
        page,
        ViewModelCallback(this, 1),
        ViewModelSuspendCallback(this, null, 2),
        WatchingPageLoader(this, null, 1),
        ViewModelCallback(this, 2),
        ViewModelSuspendAction(this, null, 2)
    )

    /**
     * Starts WatchingTask 0 on commitScope, then refresh clears the lists and starts loading, then
     * WatchingTask 1 starts on viewModelScope.
     */
    init {
        zb0.t(commitScope, null, null, WatchingTask(this, null, 0), 3)
        refresh()
        zb0.t(viewModelScope, null, null, WatchingTask(this, null, 1), 3)
    }

    /**
     * Pending removals are launched on commitScope first; workScope is cancelled after that, and
     * the base class clears last.
     */
    public override fun onCleared() {
        commitPendingRemovals()
        workScope.cancel(null)
        super.onCleared()
    }

    override fun onInit() {}

    fun handle(action: FavoritesAction) {
        when (action) {
            is ItemClick -> {
                val lineItem = action.lineItem
                val position = action.position
                // Clicks are ignored in edit mode; in selection mode they toggle the item instead
                // of navigating.
                if (!isEditMode) {
                    if (isSelectionMode) {
                        toggleSelection(lineItem)
                    } else {
                        analytics.trackEvent(
                            AnalyticsEvent.CLICK,
                            AnalyticsSender.sessionId(),
                            AnalyticsParamsBuilder(lineItem, position, 4)
                        )
                        val itemId = lineItem.lineItemId
                        // MOVIE and TV_MOVIE open the movie screen; every other type opens the
                        // series screen.
                        if (lineItem.type == ContentType.MOVIE || lineItem.type == ContentType.TV_MOVIE) {
                            navigator.showMovieTime(itemId)
                        } else {
                            navigator.showSeriesTime(itemId)
                        }
                    }
                }
            }

            is ItemLongClick2 -> toggleSelection(action.item)

            is SelectionChanged -> {
                // Acts only when visibility changes. Becoming shown starts the helper and handler
                // task and reloads. Becoming hidden commits pending removals, starts WatchingTask
                // 3 and clears the selection.
                if (isShown.get() != action.enabled) {
                    isShown.set(action.enabled)
                    if (action.enabled) {
                        val handlers = listOf(Handler1(), Handler2())
                        val helpers = listOf(Helper1(), Helper2(), Helper3())
                        zb0.t(viewModelScope, null, null, ViewModelTask(this, helpers, handlers, null, 6), 3)
                        launchLoading()
                    } else {
                        commitPendingRemovals()
                        zb0.t(commitScope, null, null, WatchingTask(this, null, 3), 3)
                        clearSelection()
                    }
                } else if (action.enabled && pendingRemovalIds.isNotEmpty()) {
                    zb0.t(viewModelScope, null, null, WatchingTask(this, null, 4), 3)
                }
            }

            else -> when (action) {
                ClearAction -> refresh()
                is SetEditMode -> isEditMode = action.enabled
                ToggleAllAction -> paginator.loadNext()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    fun clearSelection() {
        isSelectionMode = false
        selectedIds.clear()
        updateItemsState()
        launchSelectionUpdate()
    }

    /**
     * Does nothing when no removal is pending; otherwise it launches WatchingTask 2 and then
     * WatchingTask 3 on commitScope, in that order.
     */
    fun commitPendingRemovals() {
        if (pendingRemovalIds.isEmpty()) {
            return
        }
        val task = WatchingTask(this, null, 2)
        val scope = commitScope
        zb0.t(scope, null, null, task, 3)
        zb0.t(scope, null, null, WatchingTask(this, null, 3), 3)
    }

    fun toggleSelection(lineItem: LineItem) {
        // Selection cannot change while any removal is pending or while edit mode is on.
        if (pendingRemovalIds.isEmpty() && !isEditMode) {
            // Selection mode is recomputed before toggling, so it is on only when items are
            // loaded.
            syncSelectionMode()
            val itemId = lineItem.lineItemId
            if (selectedIds.contains(itemId)) {
                selectedIds.remove(itemId)
            } else {
                selectedIds.add(itemId)
            }
            updateItemsState()
            launchSelectionUpdate()
        }
    }

    fun refresh() {
        // Skipped while any removal is pending. Otherwise it clears items and the selection,
        // resets page, launches loading, passes job to lzh.W and resets the paginator.
        if (pendingRemovalIds.isNotEmpty()) {
            return
        }
        isSelectionMode = false
        items.clear()
        selectedIds.clear()
        page = 0
        launchLoading()
        lzh.W(job)
        paginator.reset()
    }

    fun toggleSelectAll() {
        syncSelectionMode()
        // Works as an all-or-nothing toggle: with nothing selected every loaded id is added, and
        // with any selection everything is cleared.
        if (selectedIds.isEmpty()) {
            selectedIds.addAll(items.map { it.lineItemId })
        } else {
            selectedIds.clear()
        }
        updateItemsState()
        launchSelectionUpdate()
    }

    // Selection mode is available whenever there are loaded items.
    fun syncSelectionMode() {
        isSelectionMode = items.isNotEmpty()
    }

    fun setRefreshing(isRefreshing: Boolean) {
        // Copies the flag into the three states that carry one; every other state, such as
        // FavoritesEmptyState, is kept unchanged.
        state.update { current ->
            when (current) {
                is FavoritesFailureState -> FavoritesFailureState(current.data, isRefreshing)
                is FavoritesNoItemsState -> FavoritesNoItemsState(isRefreshing)
                is FavoritesContentState -> FavoritesContentState(current.items, isRefreshing)
                else -> current
            }
        }
    }

    fun launchLoading() {
        zb0.t(viewModelScope, null, null, WatchingTask(this, null, 5), 3)
    }

    fun launchSelectionUpdate() {
        zb0.t(viewModelScope, null, null, WatchingTask(this, null, 6), 3)
    }

    // Rebuilds the list state, hiding items pending removal and marking selected ones.
    fun updateItemsState() {
        // Only the empty, no-items and content states are rebuilt, always with refreshing false; a
        // failure state keeps its value. Example: items 1, 2 and 3 with 2 pending and 3 selected
        // give items 1 and 3, with only 3 marked. If every id is pending, the result is
        // FavoritesNoItemsState.
        state.update { current ->
            if (current is FavoritesEmptyState || current is FavoritesNoItemsState || current is FavoritesContentState) {
                val visibleItems = items.filter { !pendingRemovalIds.contains(it.lineItemId) }
                val updatedItems = visibleItems.map { it.copy(isSelected = selectedIds.contains(it.lineItemId)) }
                if (updatedItems.isEmpty()) {
                    FavoritesNoItemsState(false)
                } else {
                    FavoritesContentState(updatedItems, false)
                }
            } else {
                current
            }
        }
    }
}
