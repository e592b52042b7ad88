/*
 * Backs the downloads screen. It holds every download in allDownloads and builds display entities
 * from it: a top-level list with one entry per parentContentId, or a season view for the parent in
 * selectedParentContentId. It publishes the result through screenStates. Row taps, menu clicks and
 * header menu actions change the selection in selectedIds and the deletion queue in
 * pendingDeletionIds, then call updateScreenState to rebuild the entities. Deletions are deferred:
 * queued ids are hidden from the lists until finishDeleteSelectedItems deletes them under a mutex.
 * While any deletion is queued, fetches are skipped.
 */
package com.belroro.compose.watching.downloads

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.watching.ContextMenuItem
import com.belroro.compose.watching.DownloadItemData
import com.belroro.compose.watching.HeaderSettingsProducer
import com.belroro.compose.watching.ImageMenuItem
import com.belroro.compose.watching.MenuActions
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.DownloadEntity
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadStateAndVideo
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.router.MainRouter
import com.belroro.utils.DownloadHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.events.RefreshDownloadsConsumer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Many members are internal rather than private, because helper classes such as DownloadsFetcher,
 * DeleteDownloadAction and DownloadStatesUpdater receive this view model as an argument.
 */
@HiltViewModel
class WatchingDownloadViewModel @Inject constructor(
    internal val accountManager: AccountManager,
    internal val downloadRepository: DownloadRepository,
    internal val videoRepository: DownloadVideoRepository,
    internal val mainRouter: MainRouter,
    private val dialogResolver: DialogResolver,
    internal val resReader: ResourceReader,
    internal val downloadHelper: DownloadHelper,
    internal val playBackHelper: PlayBackHelper,
    internal val headerSettingsProducer: HeaderSettingsProducer,
    refreshDownloadsConsumer: RefreshDownloadsConsumer,
    private val analyticsHelper: AnalyticsHelper,
    @Named("selectedTabIndex") private val selectedTabIndexChannel: Channel<Int>
) : BaseViewModel() {

    override fun onScreenTop() {}

    /**
     * Starts in Loading. setLoading only changes the refresh flag once the state is DownloadsList
     * or SeasonDownloads, so a loading call before the first list is published leaves Loading as
     * it is.
     */
    internal val mutableScreenStates =
        MutableStateFlow<WatchingDownloadsScreenStates>(WatchingDownloadsScreenStates.Loading)
    val screenStates: StateFlow<WatchingDownloadsScreenStates> = mutableScreenStates.asStateFlow()

    /**
     * A SupervisorJob, so one failed fetch does not cancel later ones. fetchDownloads cancels its
     * children before each launch, so only the newest fetch keeps running. onCleared cancels the
     * whole scope.
     */
    private val fetchJob = SupervisorJob()
    private val fetchScope = CoroutineScope(Dispatchers.IO + fetchJob)

    /**
     * finishDeleteSelectedItems launches its work here. onCleared does not cancel this scope, so a
     * deletion started from onCleared is not cut short when viewModelScope is torn down.
     */
    private val snackbarJob = SupervisorJob()
    private val snackbarScope = CoroutineScope(Dispatchers.IO + snackbarJob)

    /**
     * The full data set. Every list, selection expansion and deletion lookup is derived from it
     * rather than stored separately.
     */
    internal var allDownloads = emptyList<DownloadStateAndVideo>()
    internal var downloadStateJob: Job? = null
    /**
     * Ids queued for deletion but not yet deleted. Entities with these ids are filtered out of
     * both views. While the list is non-empty, fetchDownloads returns early. Ids are removed only
     * after the batch delete finishes, on the main thread.
     */
    internal val pendingDeletionIds = arrayListOf<Long>()
    /**
     * In the top-level view these are group ids (the state id of each group's main download). In
     * the season view they are episode state ids. updateSelection keeps them free of duplicates.
     */
    internal val selectedIds = arrayListOf<Long>()
    private var isScrolling = false
    internal var isSelectionMode = false
    /**
     * Set only by ChangePageVisibility. It gates header actions and selected-count updates.
     */
    private val isPageVisible = AtomicBoolean(false)
    /**
     * 0 means the top-level list. Any value above 0 means the season view for that parent. Back
     * actions and an emptied season view reset it to 0.
     */
    internal var selectedParentContentId = 0L
    internal var selectedContentId = 0L
    internal var selectedTitle = ""
    private var seasonButtonText = ""
    /**
     * Serializes batch deletions, so two overlapping finishDeleteSelectedItems calls check and
     * delete their ids one after the other.
     */
    private val deletionMutex = Mutex()

    init {
        // Each tab index sent on the named channel goes to TabIndexCollector for the life of
        // viewModelScope.
        viewModelScope.launch {
            selectedTabIndexChannel.receiveAsFlow().collect(TabIndexCollector(this@WatchingDownloadViewModel))
        }
        fetchDownloads()
        // Every refresh event triggers a refetch. Because of the guard in fetchDownloads, the
        // refetch does nothing while deletions are queued.
        refreshDownloadsConsumer.refreshDownloadsFlow
            .onEach {
                fetchDownloads()
            }
            .launchIn(viewModelScope)
        headerSettingsProducer.actions
            .onEach { action ->
                if (!isPageVisible.get()) return@onEach

                when (action) {
                    MenuActions.UpdateAccess -> {
                        showUpdateAccessDialog(null)
                    }

                    MenuActions.DeleteSelection -> {
                        // In the season view the selected ids are already episode ids. At the top
                        // level each selected group id is widened to every download sharing that
                        // group's parentContentId. For example, selecting group 5 (parent 100,
                        // episodes 5, 6, 7) queues 5, 6 and 7.
                        val itemsToDelete = if (selectedParentContentId > 0) {
                            selectedIds
                        } else {
                            val selectedParentContentIds =
                                allDownloads.filter { selectedIds.contains(it.state.id) }
                                    .map { it.video.parentContentId }

                            allDownloads.filter {
                                selectedParentContentIds.contains(it.video.parentContentId)
                            }.map { it.state.id }
                        }

                        // Nothing is deleted yet. The ids are only hidden and the snackbar is
                        // shown; finishDeleteSelectedItems performs the actual deletion later.
                        pendingDeletionIds.addAll(itemsToDelete)
                        selectedIds.clear()
                        updateScreenState()
                        viewModelScope.launch {
                            showDeletionSnackbar(this@WatchingDownloadViewModel)
                        }
                        setSelectionMode(enable = false)
                    }

                    MenuActions.SelectAll -> {
                        // Works as a toggle: with nothing selected it selects everything visible,
                        // otherwise it clears the selection.
                        setSelectAll(selectedIds.isEmpty())
                        updateScreenState()
                        setSelectionMode(enable = true)
                    }

                    MenuActions.ClearSelection -> {
                        setSelectAll(false)
                        setSelectionMode(enable = false)
                    }

                    // Only enters selection mode and pushes the count; nothing is selected or
                    // removed.
                    MenuActions.Delete -> {
                        setSelectionMode(true)
                        updateSelectedCount()
                    }

                    MenuActions.DeleteAll -> {
                        setSelectAll(true)
                        updateScreenState()
                        setSelectionMode(true)
                    }

                    // Commits queued deletions first, then leaves the season view. Because the
                    // parent id is reset before setSelectAll, the screen is rebuilt as the
                    // top-level list.
                    MenuActions.Back -> {
                        finishDeleteSelectedItems()
                        selectedParentContentId = 0L
                        selectedTitle = ""
                        selectedContentId = 0L
                        setSelectAll(false)
                        setSelectionMode(false)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun handleAction(action: WatchingDownloadScreenActions) {
        when (action) {
            is WatchingDownloadScreenActions.ItemClick -> {
                // Taps that arrive during a scroll are ignored, so a fling does not open or select
                // rows.
                if (isScrolling) return
                // Branch order matters: in selection mode a tap only toggles the row, so it never
                // opens a season or starts playback.
                when {
                    isSelectionMode -> {
                        val item = action.item
                        setSelectionMode(true)
                        updateSelection(item = item, select = !item.selected)
                        updateScreenState()
                        updateSelectedCount()
                    }

                    // Movie entities have subItemCount 0, so they never take this branch. A group
                    // with a count but no built sub-items is ignored.
                    action.item.subItemCount > 0 -> {
                        val item = action.item
                        if (item.items.isEmpty()) return
                        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
                            mapOf("name" to item.title)
                        }
                        selectedParentContentId = item.parentContentId
                        // Called here for its side effects (title, content id, header item, button
                        // text). updateScreenState then calls it again to build the list it
                        // publishes.
                        seasonDownloadsList()
                        updateScreenState()
                    }

                    // Tapping an unavailable row deletes its download by downloadId, off the main
                    // thread.
                    action.item.state == DownloadState.NOT_AVAILABLE -> {
                        viewModelScope.launch(Dispatchers.IO) {
                            downloadHelper.deleteDownload(action.item.downloadId)
                        }
                    }

                    action.item.state == DownloadState.COMPLETED -> {
                        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
                            mapOf("name" to action.item.title)
                        }
                        viewModelScope.launch(Dispatchers.IO) {
                            ItemClickHandler(this@WatchingDownloadViewModel, action.item)(viewModelScope)
                        }
                    }
                }
            }

            is WatchingDownloadScreenActions.ItemLongClick -> {
                if (isScrolling) return
                val item = action.item
                setSelectionMode(true)
                updateSelection(item = item, select = !item.selected)
                updateScreenState()
                updateSelectedCount()
            }

            is WatchingDownloadScreenActions.DownloadStateMenuClick -> {
                val item = action.item
                when (action.menuAction) {
                    DownloadStateMenuActions.Delete -> {
                        viewModelScope.launch(Dispatchers.IO) {
                            DeleteDownloadAction(this@WatchingDownloadViewModel, item)()
                        }
                    }

                    is DownloadStateMenuActions.Resume -> {
                        // Each menu choice passes a fixed DownloadState plus the item id to
                        // actionByState: Resume passes PAUSED, Retry passes ERROR, and Pause
                        // passes QUEUED.
                        downloadHelper.actionByState(DownloadState.PAUSED, item.id)
                    }

                    is DownloadStateMenuActions.Retry -> {
                        downloadHelper.actionByState(DownloadState.ERROR, item.id)
                    }

                    is DownloadStateMenuActions.Pause -> {
                        downloadHelper.actionByState(DownloadState.QUEUED, item.id)
                    }

                    is DownloadStateMenuActions.UpdateAccess -> {
                        showUpdateAccessDialog(item)
                    }

                    is DownloadStateMenuActions.Cancel -> {
                        viewModelScope.launch(Dispatchers.IO) {
                            DeleteDownloadAction(this@WatchingDownloadViewModel, item)()
                        }
                    }

                    else -> {}
                }
            }

            is WatchingDownloadScreenActions.ChangePageVisibility -> {
                // Compared before the flag is overwritten. This lets repeated reports with the
                // same value be told apart from real visibility changes.
                val isChanged = action.isVisible != isPageVisible.get()
                this.isPageVisible.set(action.isVisible)
                if (isChanged) {
                    if (isPageVisible.get()) {
                        // The observed id set is fixed when the page becomes visible. Downloads
                        // fetched later are only observed after the page is hidden and shown
                        // again.
                        val observedIds = allDownloads.map { it.state.id }
                        downloadStateJob =
                            downloadRepository.observeDownloads(ArrayList(observedIds))
                                .onEach {
                                    // The observed flow's emission is not used directly. Each
                                    // emission re-reads the states for the observed ids and hands
                                    // them to DownloadStatesUpdater.
                                    DownloadStatesUpdater(this@WatchingDownloadViewModel)(
                                        downloadRepository.getDownloadsByIds(observedIds)
                                    )
                                }
                                .flowOn(Dispatchers.IO)
                                .launchIn(viewModelScope)
                    } else {
                        // Hiding the page stops state observation; showing it again starts a new
                        // job.
                        downloadStateJob?.cancel()
                    }
                    if (isPageVisible.get()) {
                        val contextMenuItems = listOf(
                            ContextMenuItem.DeleteAll(),
                            ContextMenuItem.UpdateAccess(),
                        )
                        val imageMenuItems = listOf(
                            ImageMenuItem.ClearSelection(),
                            ImageMenuItem.UpdateAccess(),
                            ImageMenuItem.SelectAll(),
                            ImageMenuItem.DeleteSelected(),
                        )
                        viewModelScope.launch {
                            HeaderMenuSetup(this@WatchingDownloadViewModel, imageMenuItems, contextMenuItems)()
                        }
                        updateHeaderState()
                    } else {
                        // Leaving the page commits any queued deletions and drops the selection
                        // and selection mode.
                        finishDeleteSelectedItems()
                        setSelectAll(false)
                        setSelectionMode(false)
                    }
                } else if (isPageVisible.get()) {
                    // A repeated visible report while deletions are still queued shows the
                    // deletion snackbar again.
                    if (pendingDeletionIds.isNotEmpty()) {
                        viewModelScope.launch {
                            showDeletionSnackbar(this@WatchingDownloadViewModel)
                        }
                    }
                }
            }

            is WatchingDownloadScreenActions.Scrolling -> {
                isScrolling = action.isScrolling
            }

            // Has no effect while deletions are queued, because fetchDownloads returns early.
            WatchingDownloadScreenActions.ForceRefresh -> {
                fetchDownloads()
            }

            WatchingDownloadScreenActions.SearchAndDownload -> {
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
                    mapOf("name" to selectedTitle)
                }
                mainRouter.openHome()
            }

            WatchingDownloadScreenActions.Back -> {
                finishDeleteSelectedItems()
                selectedParentContentId = 0L
                selectedTitle = ""
                selectedContentId = 0L
                setSelectAll(false)
                setSelectionMode(false)
            }

            WatchingDownloadScreenActions.OpenTitleButton -> {
                // True only when a download for the selected parent exists and its seasonNumber is
                // 0. With no match the comparison is null == 0, which is false, so the profile
                // route is taken.
                val isSeason = allDownloads.find {
                    it.video.parentContentId == selectedParentContentId
                }?.video?.seasonNumber == 0
                if (selectedParentContentId > 0L && isSeason) {
                    mainRouter.openChannelById(selectedParentContentId)
                } else {
                    mainRouter.openProfileById(selectedParentContentId)
                }
            }
        }
    }

    internal fun buildDownloadEntities(): ArrayList<DownloadEntity> {
        // Keys are the first download of each parentContentId that is not in INITIALIZATION state.
        // Each value holds every download with that parentContentId, including initializing ones.
        // For example, with A (parent 1, INITIALIZATION), B (parent 1, COMPLETED) and C (parent
        // 2), the keys are B and C, and B's group is [A, B].
        val groupedDownloads = mutableMapOf<DownloadStateAndVideo, ArrayList<DownloadStateAndVideo>>()
        allDownloads
            .filter { it.state.state != DownloadState.INITIALIZATION }
            .forEach { download ->
            val parentContentId = download.video.parentContentId
            // A linear search over the existing keys, so grouping costs grows with the square of
            // the download count.
            val existingGroup = groupedDownloads.keys.find { it.video.parentContentId == parentContentId }

            if (existingGroup == null) {
                groupedDownloads[download] = ArrayList()
                groupedDownloads[download]?.addAll(
                    allDownloads.filter { it.video.parentContentId == parentContentId }
                )
            }
        }

        val downloadEntities = groupedDownloads.map { (mainDownload, subDownloads) ->
            buildEntity(mainDownload, subDownloads)
        }

        // Filters on the entity id, which is the main download's state id. A group stays visible
        // unless that id is queued.
        return ArrayList(
            downloadEntities.filter { entity ->
                !pendingDeletionIds.contains(entity.id)
            }
        )
    }

    private fun seasonDownloadsList(): List<DownloadEntity> {
        // With no parent selected there is no season view, and none of the header or title side
        // effects below run.
        if (selectedParentContentId == 0L) return emptyList()

        val allSeasons = allDownloads.filter { it.video.parentContentId == selectedParentContentId }
        // The title and content id come from the first matching download. They are also pushed to
        // the header below and read by updateHeaderState.
        selectedTitle = allSeasons.firstOrNull()?.video?.title.orEmpty()
        selectedContentId = allSeasons.firstOrNull()?.video?.parentContentId ?: 0L
        // Episodes are grouped by season number and sorted by episode number within each season.
        // Queued deletions are dropped, then seasons left empty are removed and the rest sorted
        // ascending.
        val groupedAdStates = allSeasons.groupBy { it.video.seasonNumber }

        val downloadEntities = groupedAdStates.map { (key, entitySeasons) ->
            val entities =
                entitySeasons.sortedBy { it.video.episodeNumber }.map { downloadEntity ->
                    val isSelected = selectedIds.contains(downloadEntity.state.id)
                    DownloadEntity(
                        id = downloadEntity.state.id,
                        title = downloadEntity.video.episodeTitle,
                        originalTitle = downloadEntity.video.originalTitle,
                        contentId = downloadEntity.video.contentId,
                        poster = downloadEntity.video.freezeFrame,
                        seasonNumber = downloadEntity.video.seasonNumber,
                        episodeNumber = downloadEntity.video.episodeNumber,
                        state = downloadEntity.state.state,
                        stateText = downloadEntity.state.getDescText(resReader),
                        progressPercent = downloadEntity.video.progressPercent,
                        duration = downloadEntity.video.duration,
                        bytesDownloaded = downloadEntity.state.bytesDownloaded,
                        selected = isSelected,
                        downloadId = downloadEntity.video.id,
                        downloadItem = downloadEntity.state,
                        quality = downloadEntity.video.quality,
                        isLiveBroadcast = downloadEntity.video.isLiveBroadcast
                    )
                }.filter { entity ->
                    !pendingDeletionIds.contains(entity.id)
                }
            DownloadEntity(
                items = entities,
                isLiveBroadcast = entitySeasons.any { it.video.isLiveBroadcast },
                seasonNumber = key
            )
        }
        val result = ArrayList(downloadEntities.sortedBy { it.seasonNumber }.filter { group ->
            group.items.isNotEmpty()
        })
        val downloadItemData = DownloadItemData(
            title = selectedTitle,
            contentId = selectedContentId
        )
        headerSettingsProducer.setDownloadItem(downloadItemData)
        // Button text priority: movie groups, then live broadcasts, then generic videos. It is
        // cleared when no season remains.
        if (result.isNotEmpty() && result.any { it.isMovie }) {
            seasonButtonText = resReader.getString(R.string.downloaded_movies)
        } else if (result.isNotEmpty() && result.any { it.isLiveBroadcast }) {
            seasonButtonText = resReader.getString(R.string.downloaded_live_broadcast)
        } else if (result.isNotEmpty()) {
            seasonButtonText = resReader.getString(R.string.desc_downloaded_videos)
        } else {
            seasonButtonText = ""
        }
        return result
    }

    internal fun finishDeleteSelectedItems() {
        if (pendingDeletionIds.isEmpty()) return
        // Snapshot of the queue at call time, so later additions are left for a later call.
        val immutableIds = ArrayList(pendingDeletionIds)
        snackbarScope.launch {
            deletionMutex.withLock {
                // Re-checked on the main thread, where the queue is changed. Ids no longer queued
                // are skipped, so if two calls both snapshot [3, 4], the second finds nothing left
                // and returns without deleting again.
                val ids = withContext(Dispatchers.Main) { immutableIds.filter { pendingDeletionIds.contains(it) } }
                if (ids.isEmpty()) return@withLock
                setLoading(true)
                downloadHelper.batchDeleteDownload(
                    allDownloads.filter { ids.contains(it.state.id) }.map { it.state }
                )
                // Removed only after the batch delete returns, so the ids stay hidden, and fetches
                // stay blocked, for the whole deletion.
                withContext(Dispatchers.Main) { pendingDeletionIds.removeAll(ids) }
                setLoading(isLoading = false)
            }
        }
        // Launched separately from the deletion, so the snackbar is hidden even when no ids remain
        // to delete.
        snackbarScope.launch {
            HideSnackbarAction()()
        }
    }

    private fun fetchDownloads() {
        // Fetching while deletions are queued could reload downloads that are about to be removed,
        // so the fetch is skipped until the queue is empty.
        if (pendingDeletionIds.isNotEmpty()) return
        setLoading(isLoading = true)
        setSelectAll(false)
        setSelectionMode(false)
        // Cancels any fetch still running, so an older result cannot land after a newer one.
        fetchJob.cancelChildren()
        fetchScope.launch {
            DownloadsFetcher(this@WatchingDownloadViewModel)()
        }
    }

    /**
     * Selecting an id that is already selected is a no-op, and removing an absent id does nothing.
     */
    private fun updateSelection(item: DownloadEntity, select: Boolean) {
        if (select) {
            if (!selectedIds.contains(item.id)) {
                selectedIds.add(item.id)
            }
        } else {
            selectedIds.remove(item.id)
        }
    }

    internal fun setSelectAll(selectAll: Boolean) {
        if (selectAll) {
            // Select-all reads the currently published state, not allDownloads. It therefore picks
            // group ids at the top level, episode ids in the season view, and nothing while
            // loading or empty.
            when (val screen = mutableScreenStates.value) {
                is WatchingDownloadsScreenStates.DownloadsList -> {
                    screen.downloadItems.forEach { item ->
                        updateSelection(item = item, select = true)
                    }
                }

                is WatchingDownloadsScreenStates.SeasonDownloads -> {
                    screen.seasonItems.forEach { seasonGroup ->
                        seasonGroup.items.forEach { item ->
                            updateSelection(item = item, select = true)
                        }
                    }
                }

                else -> {
                    // Nothing to select
                }
            }
        } else {
            selectedIds.clear()
        }
        // Republishes in both branches, so the rows' selected flags always reflect selectedIds
        // afterwards.
        updateScreenState()
    }

    private fun setSelectionMode(enable: Boolean) {
        isSelectionMode = enable
        // The count is pushed on every mode change; updateSelectedCount sends null when the mode
        // is off.
        updateSelectedCount()
    }

    /**
     * Only the two list states carry a refresh flag; every other state passes through unchanged.
     */
    private fun setLoading(isLoading: Boolean) {
        mutableScreenStates.update { currentState ->
            when (currentState) {
                is WatchingDownloadsScreenStates.DownloadsList -> {
                    currentState.copy(isRefreshing = isLoading)
                }

                is WatchingDownloadsScreenStates.SeasonDownloads -> {
                    currentState.copy(isRefreshing = isLoading)
                }

                else -> currentState
            }
        }
    }

    private fun buildEntity(
        mainItem: DownloadStateAndVideo,
        subItems: List<DownloadStateAndVideo>
    ): DownloadEntity {
        // Movies get no sub-item count and no sub-entities, so tapping them never opens a season
        // view.
        val isMovie = mainItem.video.type == VideoType.MOVIE
        // The quality with the lowest ordinal among the sub-items is used. With no sub-items,
        // minByOrNull returns null and the entity falls back to UNKNOWN.
        val quality = subItems.map { it.video.quality }.minByOrNull { it.ordinal }
        val isSelected = selectedIds.contains(mainItem.state.id)
        val title = mainItem.video.title
        val subItemsCount = if (isMovie) 0 else subItems.size
        val entity = DownloadEntity(
            id = mainItem.state.id,
            title = title,
            subItemCount = subItemsCount,
            contentId = mainItem.video.contentId,
            parentContentId = mainItem.video.parentContentId,
            poster = mainItem.video.poster,
            state = mainItem.state.state,
            progressPercent = mainItem.video.progressPercent,
            duration = mainItem.video.duration,
            selected = isSelected,
            isMovie = isMovie,
            downloadId = mainItem.state.id,
            downloadItem = mainItem.state,
            quality = quality ?: VideoQuality.UNKNOWN,
            ageRestrictions = AgeMarkData.Companion.valueOf(mainItem.video.ageRestrictions),
            isLiveBroadcast = mainItem.video.isLiveBroadcast
        )
        val items = subItems.map { it.state }
        val isNotAvailable = items.all { it.state == DownloadState.NOT_AVAILABLE }
        val isCompleted =
            items.filter { it.state == DownloadState.COMPLETED }.maxByOrNull { it.prolongation }
        val isInProgress = items.any { it.state == DownloadState.IN_PROGRESS }
        val isQueued = items.all { it.state == DownloadState.QUEUED }
        val isWaiting = items.any { it.state == DownloadState.WAIT_CAPABILITY }
        val isError = items.any { it.state == DownloadState.ERROR }
        val isPaused = items.any { it.state == DownloadState.PAUSED }
        // Aggregate state with a fixed priority. For example, [COMPLETED, PAUSED, IN_PROGRESS]
        // gives IN_PROGRESS, [COMPLETED, PAUSED] gives PAUSED, and [QUEUED, COMPLETED] gives
        // COMPLETED, because QUEUED needs every item to be queued.
        val state = when {
            isInProgress -> DownloadState.IN_PROGRESS
            isPaused -> DownloadState.PAUSED
            isError -> DownloadState.ERROR
            isQueued -> DownloadState.QUEUED
            isWaiting -> DownloadState.WAIT_CAPABILITY
            isCompleted != null -> DownloadState.COMPLETED
            isNotAvailable -> DownloadState.NOT_AVAILABLE
            else -> DownloadState.UNKNOWN
        }

        // Bytes are summed across all sub-items. The percentage is their mean, and
        // coerceAtLeast(1) avoids dividing by zero. For example, 100, 50 and 0 give 150 / 3 = 50.
        val totalBytes = items.sumOf { it.bytesDownloaded }
        // Average progress over all sub-items
        val totalPercent =
            items.fold(0f) { sum, item -> sum + item.downloadPercents } / items.size.coerceAtLeast(1)
        // The first sub-item whose own state equals the aggregate supplies the description and
        // download id. When none matches, such as for UNKNOWN, an empty DownloadItem is used.
        val mainDownloadItem = items.find { it.state == state } ?: DownloadItem()
        val descText = when {
            // For an in-progress group whose content id differs from its parent id, the text shows
            // active items against the total. For example, one in progress and one queued out of
            // five gives the arguments 2 and 5.
            mainDownloadItem.state == DownloadState.IN_PROGRESS &&
                entity.contentId != entity.parentContentId -> {
                val downloads = items.filter {
                    it.state == DownloadState.IN_PROGRESS || it.state == DownloadState.QUEUED ||
                        it.state == DownloadState.INITIALIZATION
                }.size
                val seasons = items.size

                resReader.getString(
                    com.belroro.download.R.string.downloads_progress,
                    downloads,
                    seasons
                )
            }

            else -> {
                mainDownloadItem.getDescText(resReader)
            }
        }
        val subEntities = if (entity.isMovie) {
            emptyList()
        } else {
            // Sub-entities are built recursively with no sub-items of their own, so the recursion
            // stops after one level.
            subItems.map { buildEntity(it, emptyList()) }
        }
        // The aggregate values replace those set on the first construction. downloadId switches
        // from the main item's state id to the chosen sub-item's id.
        return entity.copy(
            state = state,
            stateText = descText,
            downloadPercent = totalPercent.toInt(),
            bytesDownloaded = totalBytes,
            downloadId = mainDownloadItem.id,
            downloadItem = entity.downloadItem.copy(state = state, downloadPercents = totalPercent),
            items = subEntities
        )
    }

    internal fun updateScreenState() {
        // The selected parent id decides which builder runs, and so which screen state is
        // published.
        val downloadEntities = if (selectedParentContentId > 0) {
            seasonDownloadsList()
        } else {
            buildDownloadEntities()
        }
        // When the season view ends up empty, for example after every episode is queued for
        // deletion, the view falls back to the top-level list. The recursive call runs with parent
        // id 0, so it cannot recurse again.
        if (downloadEntities.isEmpty() && selectedParentContentId > 0) {
            selectedParentContentId = 0L
            selectedTitle = ""
            selectedContentId = 0L
            updateScreenState()
        } else {
            mutableScreenStates.update {
                when {
                    // An empty list takes priority, so both views show EmptyDownloads when nothing
                    // is left.
                    downloadEntities.isEmpty() -> {
                        WatchingDownloadsScreenStates.EmptyDownloads
                    }

                    selectedParentContentId > 0L -> {
                        WatchingDownloadsScreenStates.SeasonDownloads(
                            seasonItems = downloadEntities,
                            buttonText = seasonButtonText
                        )
                    }

                    else -> {
                        WatchingDownloadsScreenStates.DownloadsList(downloadItems = downloadEntities)
                    }
                }
            }
            updateHeaderState()
        }
    }

    /**
     * Called with null from the header action and with the row's entity from its menu. The dialog
     * result is passed to handleAccessDialogResult together with that item.
     */
    private fun showUpdateAccessDialog(item: DownloadEntity?) {
        val message = resReader.getString(R.string.desc_update_access)
        val title = resReader.getString(R.string.label_update_access)
        val confirm = resReader.getString(R.string.label_continue)
        dialogResolver.showDialog(
            message = message,
            title = title,
            positive = confirm,
            isCancelable = true
        ).collectOnce(viewModelScope) {
            handleAccessDialogResult(this@WatchingDownloadViewModel, item, it)
        }
    }

    private fun updateHeaderState() {
        // Read after the state is published, so the drop-down menu opens only when the current
        // list or season view has entries.
        val isContentAvailable = when (val screen = mutableScreenStates.value) {
            is WatchingDownloadsScreenStates.DownloadsList -> screen.downloadItems.isNotEmpty()
            is WatchingDownloadsScreenStates.SeasonDownloads -> screen.seasonItems.isNotEmpty()
            else -> false
        }
        viewModelScope.launch {
            headerSettingsProducer.setDownloadItem(
                DownloadItemData(
                    title = selectedTitle,
                    contentId = selectedContentId
                )
            )
            headerSettingsProducer.setDropDownMenuState(
                isOpen = isContentAvailable
            )
        }
    }

    private fun updateSelectedCount() {
        // While the page is hidden the header count is not touched. When the mode is off, null is
        // sent instead of a number.
        if (!isPageVisible.get()) return
        viewModelScope.launch {
            headerSettingsProducer.setSelectedCount(selectedCount = if (isSelectionMode) selectedIds.size else null)

        }
    }

    /**
     * Queued deletions are committed on snackbarScope, which is not cancelled here. State
     * observation and any running fetch are stopped.
     */
    override fun onCleared() {
        finishDeleteSelectedItems()
        downloadStateJob?.cancel()
        fetchScope.cancel()
        super.onCleared()
    }
}
