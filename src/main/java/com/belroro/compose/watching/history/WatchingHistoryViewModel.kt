/*
 * Drives the watch-history screen. Pages of history entries are fetched through a paginator,
 * collected in loadedHistory and turned into sections grouped by day, which are published through
 * screenState. User input comes in through onAction and through the header menu actions collected
 * in init. Selection lives in selectedIds and selectionMode. Deletion is deferred: ids move into
 * pendingDeletionIds, which hides their entries while a snackbar offers a cancel. The queued ids
 * reach the repository only when the snackbar is dismissed, the menu is hidden, another bottom tab
 * is chosen or the view model is cleared. Reload is refused while that queue holds anything.
 */
package com.belroro.compose.watching.history

import android.annotation.SuppressLint
import androidx.compose.material.SnackbarDuration
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.errors.pbo.PboErrorType
import com.belroro.compose.watching.ContextMenuItem
import com.belroro.compose.watching.HeaderSettingsProducer
import com.belroro.compose.watching.ImageMenuItem
import com.belroro.compose.watching.MenuActions
import com.belroro.entity.HistoryEntity
import com.belroro.entity.HistoryEntityHolder
import com.belroro.entity.PlayBackEntity
import com.belroro.managers.auth.AccountManager
import com.belroro.navigation.tab.bottom.menu.BottomTab
import com.belroro.navigation.tab.bottom.menu.tabByIndex
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.handleError
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.models.History
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.router.MainRouter
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.events.PlaybackChangeConsumer
import com.belroro.utils.paginator.OwnCoroutineScopePaginator
import com.belroro.widget.compose.widget.utils.HideSnackbar
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.widget.compose.widget.utils.SnackbarController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The named channel carries bottom-tab indices. Init reads it with receiveAsFlow, so each index is
 * received by one collector only.
 */
@UnstableApi
@HiltViewModel
class WatchingHistoryViewModel @Inject constructor(
    private val accountManager: AccountManager,
    private val showCasesRepository: ShowCasesRepository,
    private val experienceRepository: ExperienceRepository,
    private val playBackHelper: PlayBackHelper,
    private val contentRepository: ContentRepository,
    private val mainRouter: MainRouter,
    private val resReader: ResourceReader,
    private val analyticsHelper: AnalyticsHelper,
    private val headerSettingsProducer: HeaderSettingsProducer,
    private val playbackChangeConsumer: PlaybackChangeConsumer,
    @Named("selectedTabIndex") private val selectedTabIndexChannel: Channel<Int>
) : BaseViewModel() {
    /**
     * Starts in Loading. setLoading leaves Loading as it is, so only a page result, an error or
     * refreshScreenState moves the screen out of it.
     */
    private val _screenState = MutableStateFlow<WatchingHistoryScreenState>(WatchingHistoryScreenState.Loading)
    val screenState: StateFlow<WatchingHistoryScreenState> = _screenState.asStateFlow()
    /**
     * paginationJob is a SupervisorJob, so a failed child does not cancel its siblings. reload
     * cancels only its children, while onCleared cancels the whole scope.
     */
    private val paginationJob = SupervisorJob()
    private val paginationScope = CoroutineScope(Dispatchers.IO + paginationJob)
    /**
     * Used for deletion commits and hide events on IO. For that reason commitPendingDeletion
     * switches to Main before it touches pendingDeletionIds.
     */
    private val snackbarJob = SupervisorJob()
    private val snackbarScope = CoroutineScope(Dispatchers.IO + snackbarJob)
    /**
     * Holds every entry fetched since the last reload, in page order. Pages are appended in
     * onSuccess, and only reload clears the list. It also keeps entries queued for deletion;
     * buildGroupedItems filters those out when it renders.
     */
    private val loadedHistory = mutableListOf<History>()
    /**
     * Episode ids the user has chosen. buildGroupedItems uses this list to set the selected flag
     * on each item.
     */
    private val selectedIds = mutableListOf<Long>()
    /**
     * Ids hidden from the list while they wait for the snackbar to close. While this list is not
     * empty, reload returns early and toggleSelection ignores input.
     */
    private val pendingDeletionIds = mutableListOf<Long>()
    /**
     * Decides whether a click toggles selection or starts playback, and whether the header shows a
     * count. updateSelectionMode sets it to true only when at least one entry is loaded.
     */
    private var selectionMode = false
    /**
     * Set from Scrolling actions. While it is true, item clicks and selection toggles are ignored.
     */
    private var isScrolling = false
    /**
     * This is atomic because it is read inside launched coroutines.
     */
    private val isMenuVisible = AtomicBoolean(false)
    /**
     * Offset of the next page to fetch. reload resets it to 0 and onSuccess advances it. In
     * onSuccess a value of 0 marks the first page, which replaces the screen state instead of
     * merging into it.
     */
    var pageOffset = 0
    /**
     * Each request asks for DEFAULT_PAGE_LIMIT entries starting at the key. getNextKey returns
     * pageOffset plus that limit, so with a limit of 20 the offsets run 0, 20, 40. Errors become
     * screen states both inside onRequest and in onError, and onSuccess appends the results.
     */
    private val paginator =
        OwnCoroutineScopePaginator(
            initialKey = pageOffset,
            onLoadUpdated = { setLoading(it) },
            onRequest = { nextOffset, refresh ->
                if (!refresh) {
                    // When the request is not a refresh, the proxy check runs first. If its data
                    // is true the screen switches to GeoError, and the history request still
                    // follows.
                    val isUnlock = showCasesRepository.checkForProxy().data
                    if (isUnlock) {
                        _screenState.update { WatchingHistoryScreenState.GeoError }
                    }
                }
                val result = experienceRepository.getHistory(nextOffset ?: 0, DEFAULT_PAGE_LIMIT)
                result.handleError { handleError(it) }
                if (result.hasError()) {
                    // A 401 from the API replaces the network error state set just above with an
                    // empty list, so the user sees no entries instead of an error.
                    val error = result.error
                    if (error is ApiException && error.code == 401){
                        _screenState.update { WatchingHistoryScreenState.EmptyList(false) }
                    }
                }
                result
            },
            getNextKey = { pageOffset + DEFAULT_PAGE_LIMIT },
            onError = {
                handleError(it)
            },
            onSuccess = { data, nextOffset, _ ->
                loadedHistory.addAll(data.results)
                if (pageOffset == 0) {
                    // First page after a reload. The state is rebuilt from this page alone, which
                    // at this point matches loadedHistory, and the History state is built without
                    // passing selectionMode.
                    _screenState.update {
                        if (data.results.isEmpty()) {
                            WatchingHistoryScreenState.EmptyList(false)
                        } else {
                            WatchingHistoryScreenState.History(buildGroupedItems(data.results))
                        }
                    }
                } else {
                    // Later pages go through refreshScreenState. It regroups all of loadedHistory
                    // and carries over the current selectionMode.
                    refreshScreenState()
                }
                updateMenuState()
                pageOffset = nextOffset ?: 0
            },
        )
    init {
        // Any tab other than WATCHING flushes queued deletions. The tab is resolved from the index
        // together with the current token status.
        viewModelScope.launch {
            selectedTabIndexChannel.receiveAsFlow().collect { index ->
                val tab = tabByIndex(index, accountManager.tokenStatus.value)
                if (tab != BottomTab.WATCHING) commitPendingDeletion()
            }
        }
        // Header actions count only after ChangeVisibility has marked the menu visible; until then
        // every action is dropped.
        viewModelScope.launch {
            headerSettingsProducer.actions.collect { action ->
                if (!isMenuVisible.get()) return@collect
                when (action) {
                    MenuActions.ClearSelection -> {
                        clearSelection()
                    }
                    MenuActions.SelectAll -> {
                        toggleSelectAll()
                    }
                    MenuActions.DeleteSelection -> {
                        analyticsHelper.trackEvent(
                            AnalyticsAction.CLICK,
                            screenContext.urlPath
                        ) { emptyMap() }
                        // The selection moves into the pending queue, so the next render hides
                        // those entries, and the snackbar message uses the queue size. For
                        // example, three selected episodes give a count of 3. selectionMode is
                        // switched off before clearSelection, which then rebuilds the list without
                        // them.
                        if (selectedIds.isNotEmpty()) {
                            pendingDeletionIds.addAll(selectedIds)
                            viewModelScope.launch { showDeletionSnackbar() }
                            selectionMode = false
                            clearSelection()
                        }
                    }
                    // Enters selection mode if entries are loaded. The flag is copied only into a
                    // History state; other states stay as they are. The header then shows the
                    // current selected count.
                    MenuActions.Delete -> {
                        updateSelectionMode()
                        _screenState.update {
                            if (it is WatchingHistoryScreenState.History) {
                                it.copy(
                                    selectionMode = selectionMode,
                                )
                            } else {
                                it
                            }
                        }
                        updateSelectedCount()
                    }
                    // Works the same as SelectAll. With nothing selected it selects every loaded
                    // entry, otherwise it clears the selection. Nothing is queued for deletion
                    // here.
                    MenuActions.DeleteAll -> {
                        toggleSelectAll()
                    }
                    else -> {}
                }
            }
        }
        // Every playback change triggers reload, which is skipped while deletions are pending.
        playbackChangeConsumer.playbackChangeFlow
            .onEach { reload() }
            .launchIn(viewModelScope)

        // First load. The pending queue is still empty here, so reload always goes ahead.
        reload()
    }

    override fun onScreenTop() {}

    fun onAction(action: WatchingHistoryScreenActions) {
        when (action) {
            is WatchingHistoryScreenActions.ChangeVisibility -> {
                // The header is reconfigured only when the visibility actually changes. The same
                // visible value sent again counts as a return to a menu that is already open.
                val newValue = action.isVisible
                if (newValue != isMenuVisible.get()) {
                    isMenuVisible.set(newValue)
                    if (newValue) {
                        // Becoming visible installs the dropdown and selection-bar items, then
                        // publishes whether the dropdown has anything to act on.
                        val contextItems = listOf(
                            ContextMenuItem.Delete(),
                            ContextMenuItem.DeleteAll()
                        )
                        val imageItems = listOf(
                            ImageMenuItem.ClearSelection(),
                            ImageMenuItem.SelectAll(),
                            ImageMenuItem.DeleteSelected()
                        )
                        viewModelScope.launch {
                            headerSettingsProducer.updateLists(
                                selectionMenu = imageItems,
                                dropDownMenu = contextItems
                            )
                        }
                        updateMenuState()
                    } else {
                        // Hiding the menu commits any queued deletion, hides the snackbar and
                        // clears the selection.
                        commitPendingDeletion()
                        snackbarScope.launch {
                            SnackbarController.sendEvent(HideSnackbar)
                        }
                        clearSelection()
                    }
                } else if (newValue) {
                    // menu already visible: show the pending deletion snackbar again
                    if (pendingDeletionIds.isNotEmpty()) {
                        // Shows the snackbar again with the current queue size, so the user can
                        // still cancel.
                        viewModelScope.launch { showDeletionSnackbar() }
                    }
                }
            }
            is WatchingHistoryScreenActions.ItemClick -> {
                val item = action.item
                // Taps that land during a scroll are dropped, both in selection mode and for
                // playback.
                if (isScrolling) {
                    return
                }
                if (selectionMode) {
                    toggleSelection(item)
                } else {
                    analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) { emptyMap() }
                    val type = item.type
                    val episodeId = item.episodeId
                    // Loading stays on while the playable entity is resolved. A null entity in the
                    // callback turns it off. A found entity hands off to startWatchingPlayback,
                    // which manages the flag from then on.
                    setLoading(true)
                    // MOVIE and TV_MOVIE map to the movie catalogue, and every other type is
                    // looked up as a series. The id passed is always the episode id, with type
                    // EPISODE.
                    val catalogueType =
                        if (type == VideoType.MOVIE ||
                            type == VideoType.TV_MOVIE
                        ) {
                            CatalogueType.MOVIES
                        } else {
                            CatalogueType.SERIES
                        }
                    playBackHelper.playEntity(
                        VideoType.EPISODE,
                        episodeId,
                        catalogueType,
                        callback = { entity ->
                            if (entity != null) {
                                viewModelScope.launch {
                                    startWatchingPlayback(entity)
                                }
                            } else {
                                setLoading(false)
                            }
                        }
                    )
                }
            }
            is WatchingHistoryScreenActions.ItemLongClick -> {
                // A long click toggles the item whatever selectionMode is, and toggleSelection
                // switches selection mode on.
                toggleSelection(action.item)
            }
            WatchingHistoryScreenActions.ForceRefresh -> {
                reload()
            }
            is WatchingHistoryScreenActions.Scrolling -> {
                isScrolling = action.isScrolling
            }
        }
    }
    /**
     * Locked while a deletion is pending or a scroll is in progress. Otherwise it turns selection
     * mode on when entries exist and flips the id, so selecting episode 7 twice leaves it
     * unselected. The count and the list are refreshed after that.
     */
    private fun toggleSelection(entity: HistoryEntity) {
        if (pendingDeletionIds.isNotEmpty()) return
        if (isScrolling) {
            return
        }
        updateSelectionMode()
        val id = entity.episodeId
        if (selectedIds.contains(id)) {
            selectedIds.remove(id)
        } else {
            selectedIds.add(id)
        }
        updateSelectedCount()
        refreshScreenState()
    }
    private fun clearSelection() {
        selectionMode = false
        selectedIds.clear()
        updateSelectedCount()
        refreshScreenState()
    }
    /**
     * Toggles on emptiness. With nothing selected it adds each loaded episode id once, so two
     * entries for the same episode add one id. With anything selected, even a single id, it clears
     * everything.
     */
    private fun toggleSelectAll() {
        updateSelectionMode()
        if (selectedIds.isEmpty()) {
            val currentIds = loadedHistory.map { it.episodeId }
            currentIds.forEach { id ->
                if (!selectedIds.contains(id)) {
                    selectedIds.add(id)
                }
            }
        } else {
            selectedIds.clear()
        }
        refreshScreenState()
        updateSelectedCount()
    }
    /**
     * With an empty list, selection mode is forced off.
     */
    private fun updateSelectionMode() {
        selectionMode = loadedHistory.isNotEmpty()
    }
    /**
     * Takes a snapshot of the queue, so ids added while the request runs stay queued. An empty
     * queue returns at once.
     */
    private fun commitPendingDeletion() {
        if (pendingDeletionIds.isEmpty()) return
        val ids = ArrayList(pendingDeletionIds)
        snackbarScope.launch {
            setLoading(true)
            experienceRepository.deleteHistory(
                ids,
            )
            // The committed ids leave the queue only after deleteAll returns. Until then reload
            // stays blocked and selection stays locked.
            setLoading(false)
            // The queue and the reload are changed on Main, where the rest of this class reads
            // these lists. The reload goes ahead only if no other ids were queued in the meantime.
            withContext(Dispatchers.Main) {
                pendingDeletionIds.removeAll(ids)
                reload()
            }
        }
        snackbarScope.launch {
            SnackbarController.sendEvent(HideSnackbar)
        }
    }

    /**
     * Refused while deletions are pending, so hidden entries are not fetched and shown again.
     * Otherwise it drops the selection, the loaded data and the offset, cancels the children of
     * paginationJob and resets the paginator. The current state stays on screen with its
     * refreshing flag set until the first page arrives.
     */
    private fun reload() {
        if (pendingDeletionIds.isNotEmpty()) return
        setLoading(true)
        selectionMode = false
        updateSelectedCount()
        selectedIds.clear()
        loadedHistory.clear()
        pageOffset = 0
        updateMenuState()
        paginationJob.cancelChildren()
        paginator.reset()
    }
    /**
     * A failed page request shows the network error state for its kind of error.
     */
    private fun handleError(errorType: NetErrorType) {
        // Any earlier state, including History, is replaced, and isRefreshing starts as false.
        _screenState.update { WatchingHistoryScreenState.NetworkError(errorType, false) }
    }

    /**
     * Only the three states that carry an isRefreshing flag are copied. Loading and GeoError pass
     * through unchanged, so calling this before the first page has no visible effect.
     */
    private fun setLoading(isRefreshing: Boolean) {
        _screenState.update { state ->
            when (state) {
                is WatchingHistoryScreenState.NetworkError -> {
                    state.copy(
                        isRefreshing = isRefreshing
                    )
                }
                is WatchingHistoryScreenState.History -> {
                    state.copy(
                        isRefreshing = isRefreshing
                    )
                }
                is WatchingHistoryScreenState.EmptyList -> {
                    state.copy(
                        isRefreshing = isRefreshing
                    )
                }
                else -> state
            }
        }
    }
    /**
     * The dropdown is enabled only when a History state with at least one section is on screen.
     * The value is read when the launched coroutine runs, and it is sent only while the menu is
     * visible.
     */
    private fun updateMenuState() {
        viewModelScope.launch {
            val group =
                when (val currentState = _screenState.value) {
                    WatchingHistoryScreenState.Loading -> false
                    is WatchingHistoryScreenState.History -> currentState.items.isNotEmpty()
                    else -> false
                }
            if (isMenuVisible.get()) {
                headerSettingsProducer.setDropDownMenuState(group)
            }
        }
    }

    /**
     * Sends null when selection mode is off. Otherwise it sends the number of selected ids, for
     * example 2 after two episodes have been picked.
     */
    private fun updateSelectedCount() {
        viewModelScope.launch {
            if (isMenuVisible.get()) {
                val count = if (selectionMode) selectedIds.size else null
                headerSettingsProducer.setSelectedCount(count)
            }
        }
    }
    /**
     * Rebuilds the sections from loadedHistory for Loading, EmptyList and History, and leaves
     * error states alone. If the pending queue filters out every loaded entry, the screen shows
     * EmptyList. The current selectionMode carries into the new History state.
     */
    private fun refreshScreenState() {
        _screenState.update { current ->
            when (current) {
                is WatchingHistoryScreenState.Loading,
                is WatchingHistoryScreenState.EmptyList,
                is WatchingHistoryScreenState.History -> {
                    val newItems = buildGroupedItems(loadedHistory)
                    if (newItems.isEmpty()) {
                        WatchingHistoryScreenState.EmptyList(false)
                    } else {
                        WatchingHistoryScreenState.History(
                            newItems,
                            selectionMode = selectionMode,
                        )
                    }
                }
                else -> current
            }
        }
        updateMenuState()
    }
    /**
     * The message uses the queue size at the moment it is sent. Dismissing the snackbar commits
     * the deletion.
     */
    private suspend fun showDeletionSnackbar() {
        val count = pendingDeletionIds.size
        val message = resReader.getString(R.string.history_deleted_snackbar, count)
        val actionLabel = resReader.getString(R.string.action_cancel)
        SnackbarController.sendEvent(
            event =
                ShowSnackbar(
                    message = message,
                    action =
                        SnackbarAction(actionLabel) {
                            // Cancelling empties the queue and regroups. The hidden entries
                            // reappear because loadedHistory still holds them.
                            pendingDeletionIds.clear()
                            refreshScreenState()
                        },
                    duration = SnackbarDuration.Short,
                    dismissAction = {
                        commitPendingDeletion()
                    },
                ),
        )
    }

    private fun buildGroupedItems(items: List<History>): List<HistoryEntityHolder> {
        // Entries queued for deletion are removed before grouping, so they disappear from the list
        // without a refetch.
        val filteredHistory =
            items.filter {
                !pendingDeletionIds.contains(it.episodeId)
            }
        // Groups by the exact date value, so entries whose dates differ within the same day form
        // separate sections. groupBy keeps the order in which keys first appear, so sections
        // follow the input order.
        val timeRange = filteredHistory.groupBy { it.date }
        val sections =
            timeRange.map { section ->
                // start of the current day
                val dayStart =
                    Calendar.getInstance().apply {
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                // The key is taken to the start of its own day and the gap rounded to whole days.
                // A key at yesterday 03:00 gives 1 ("yesterday"), tomorrow 01:00 gives -1, and
                // two days ago gives 2 (plain date).
                val diffInDays =
                    Math.round(
                        (dayStart.time.time - Calendar.getInstance().apply {
                            time = section.key
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MILLISECOND, 0)
                        }.time.time).toDouble() / TimeUnit.DAYS.toMillis(1),
                    )
                // For -1 and 1 the day-month text is passed into the string, 0 uses the today
                // string alone, and any other gap shows only day and month. For example, a 5 March
                // key from two days ago shows "5 March" in an English locale.
                val sectionName =
                    when (diffInDays) {
                        -1L -> resReader.getString(R.string.history_tomorrow, dayMonthFormat.format(section.key))
                        0L -> resReader.getString(R.string.history_today)
                        1L -> resReader.getString(R.string.history_yesterday, dayMonthFormat.format(section.key))
                        else -> dayMonthFormat.format(section.key)
                    }
                val sectionEntity =
                    HistoryEntityHolder(
                        dateText = sectionName,
                        dateTimeStamp = section.key.time,
                        items =
                            section.value.map {
                                // Anything other than MOVIE, including TV_MOVIE, gets a
                                // season-and-episode label when both numbers are positive. It gets
                                // an episode-only label when only the episode number is positive,
                                // and an empty one otherwise, so season 2 episode 0 gives "".
                                // Movies always get an empty description.
                                val seasonNumber = it.seasonNumber
                                val episodeNumber = it.episodeNumber
                                val seasonEpisode =
                                    when {
                                        it.parentContentType != VideoType.MOVIE -> {
                                            if (episodeNumber > 0 && seasonNumber > 0) {
                                                resReader.getString(R.string.history_season_episode, seasonNumber, episodeNumber)
                                            } else {
                                                if (episodeNumber > 0) {
                                                    resReader.getString(R.string.history_episode, episodeNumber)
                                                } else {
                                                    ""
                                                }
                                            }
                                        }
                                        else -> ""
                                    }
                                // id is a new random value on every build. episodeId carries the
                                // identity used for selection and deletion.
                                HistoryEntity(
                                    id = Random.nextLong(),
                                    episodeId = it.episodeId,
                                    type = it.parentContentType,
                                    title = it.parentContentTitle,
                                    desc = seasonEpisode,
                                    selected = selectedIds.contains(it.episodeId),
                                )
                            },
                    )
                sectionEntity
            }
        return sections
    }
    /**
     * Loading is set again because this runs in a new coroutine after the callback. The metadata
     * request only decides between the error screen and opening playback.
     */
    private suspend fun startWatchingPlayback(
        entity: PlayBackEntity,
    ) {
        setLoading(true)
        val result =
            contentRepository.getVideoMeta(
                entity.videoId,
                entity.catalogueType,
            )
        val exception = result.error
        // Only a 403 on the video shows content-not-found. Any other error still opens
        // the new playback.
        if (result.hasError() && exception is ApiException && exception.code == 403) {
            // The error route runs on Main. The open path runs in the caller's context, which is
            // viewModelScope.
            withContext(Dispatchers.Main) {
                showContentNotFound()
            }
        } else {
            mainRouter.openPlayback(entity)
            setLoading(false)
        }
    }
    private fun showContentNotFound() {
        setLoading(false)
        mainRouter.openPboError(PboErrorType.CONTENT_NOT_FOUND)
    }
    /**
     * Queued deletions are flushed through snackbarScope, which is not cancelled here, and then
     * the paging scope is cancelled.
     */
    override fun onCleared() {
        commitPendingDeletion()
        paginationScope.cancel()
        super.onCleared()
    }
    private companion object {
        /**
         * Page size for each history request, which is also the step between offsets.
         */
        private const val DEFAULT_PAGE_LIMIT = 20

        /**
         * A single formatter is built with the default locale when the companion loads, so a later
         * locale change does not alter the section labels.
         */
        @SuppressLint("ConstantLocale")
        private val dayMonthFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
    }
}
