/*
 * Drives a downloads screen for the current profile. observeDownloads collects a database flow of
 * downloads into items, and each emission rebuilds the list through updateFragmentHolder. That
 * list is either top-level entries grouped by groupId (groupItems and buildItem) or, when
 * selectedGroupId is set, the seasons and episodes of one group (prepareSelection), published as
 * uiState. handleAction routes user actions to download control calls, dialogs, navigation and
 * selection changes, and most of these paths end in another updateFragmentHolder call. Deleting is
 * two-stage: a confirmed entry is put into hiddenIds and filtered out of every list, and
 * resetState later deletes the pending ids on backgroundScope.
 */
package valvovia

import com.belroro.repositories.models.VideoType
import com.belroro.widget.mainMenu.MenuItem
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.downloads.DownloadRepository
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.database.downloads.api.entity.DownloadItem
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.belroro.base.BaseViewModel

class WatchDownloadViewModel(
    val accountManager: AccountManager,
    val downloadRepository: DownloadRepository,
    val downloadVideoRepository: DownloadVideoRepository,
    val tabNavigator: TabNavigator,
    val eventTracker: DialogManager,
    val stringResolver: StringResolver,
    val chunkSource: DownloadsController,
    val downloadStateSource: DownloadStateSource,
    val eventSource: WatchEventSource,
    settingsSource: SettingsSource,
    val analyticsTracker: AnalyticsTracker,
    val analyticsSender: AnalyticsSender,
    val featureSource: FeatureSource,
) : BaseViewModel() {

    /**
     * Holds the current collection of the downloads flow. observeDownloads will not start a second
     * one while this is active, and hiding the screen cancels it.
     */
    var collectJob: Job? = null
    /**
     * The latest query result, replaced on every flow emission. It is the only input to groupItems
     * and prepareSelection.
     */
    var items: List<DownloadStateAndVideo> = emptyList()
    /**
     * Ids the user has confirmed for deletion that are not yet deleted. Lists filter them out,
     * initialize does nothing while any are pending, and resetState drains them.
     */
    val hiddenIds = mutableListOf<Long>()
    /**
     * Entity ids marked as selected. Entities read their selected flag from here each time they
     * are built.
     */
    val selectedIds = mutableListOf<Long>()

    /**
     * Set only by SetSelectingAction. While true, SelectAction and ToggleSelectAll are ignored.
     */
    var selectionMode: Boolean = false
    /**
     * The edit-mode flag that notifyStateChanged pushes to featureSource. While it is true, a tap
     * toggles selection instead of opening an entry.
     */
    var selecting: Boolean = false

    /**
     * Zero means the grouped top-level list is shown. A positive value shows the seasons of that
     * group.
     */
    var selectedGroupId: Long = 0
    var selectedItemId: Long = 0
    var seriesTitle: String = ""
    var buttonText: String = ""
    /**
     * Atomic, so ToggleVisibility can read the old value and store the new one in a single
     * getAndSet.
     */
    val isVisible = AtomicBoolean(false)
    val mutationLock = MutationLock()

    val uiState = MutableStateFlow<SeasonDownloadsState>(InitialState)
    val sharedUiState = uiState.asStateFlow()
    /**
     * Parent job of scope. initialize cancels its children before it relaunches observation.
     */
    val scopeContext = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.IO + scopeContext)
    /**
     * Has its own SupervisorJob, and onCleared cancels scope but not this scope. Work launched
     * here, such as pending deletions, is therefore not stopped when the view model is cleared.
     */
    val backgroundScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        backgroundScope.launch {
            downloadStateSource.observe()
        }

        initialize()

        // Each settings event re-runs initialize, which is still skipped while deletions are
        // pending.
        settingsSource.events
            .onEach {
                initialize()
            }
            .launchIn(viewModelScope)

        // Each watch event re-sends the edit-mode flag, but only while the screen is visible.
        eventSource.events.asSharedFlow()
            .onEach {
                notifyStateChanged()
            }
            .launchIn(viewModelScope)
    }

    override fun onStart() {
        // do nothing
    }

    override fun onCleared() {
        // Runs before the scopes are cancelled, so pending deletions are launched on
        // backgroundScope, which stays alive.
        resetState()
        collectJob?.cancel()
        scope.cancel()

        super.onCleared()
    }

    fun handleAction(action: DownloadsAction) {
        when (action) {
            is ToggleVisibility -> {
                val oldVisibleState = isVisible.getAndSet(action.isVisible)
                // Runs only on a real change. Repeating the current visibility value falls through
                // to the undo prompt below.
                if (action.isVisible != oldVisibleState) {
                    // Becoming visible starts collecting downloads, and becoming hidden stops the
                    // collection.
                    if (isVisible.get()) {
                        this.observeDownloads()
                    } else {
                        collectJob?.cancel()
                    }
                    if (isVisible.get()) {
                        val header = listOf<HeaderAction>(
                            HeaderItem(),
                            EditHeaderItem(),
                        )
                        val items = listOf<MenuItem>(
                            EditMenuItem(),
                            SelectAllMenuItem(),
                            DeleteMenuItem(),
                            CancelMenuItem(),
                        )
                        // Registers the two header actions and four menu actions with
                        // featureSource each time the screen becomes visible.
                        viewModelScope.launch {
                            featureSource.showActions(header, items)
                        }
                        updateState()
                        return
                    }
                    // On hide, pending deletions are committed, the selection is cleared and edit
                    // mode ends. setAllSelected also rebuilds the list.
                    this.resetState()
                    this.setAllSelected(false)
                    this.setEditMode(false)
                    return
                }
                // A repeated visibility signal with pending deletions shows an undo prompt
                // carrying their count. For example, two hidden ids pass 2.
                if (isVisible.get() && hiddenIds.isNotEmpty()) {
                    viewModelScope.launch {
                        featureSource.showUndo(hiddenIds.size)
                    }
                }
            }

            is ToggleHidden -> {
                val item = action.item
                val control = action.control
                val children = item.items
                val id = item.entityId

                // StartControl is matched by type, while RestartControl is compared by equality.
                // Both start the download on the IO dispatcher.
                if (control is StartControl || control == RestartControl) {
                    viewModelScope.launch(Dispatchers.IO) {
                        downloadVideoRepository.startDownload(item)
                    }
                    return
                }
                if (control is DeleteControl) {
                    showConfirmDialog(item)
                    return
                }
                if (control is ResumeControl) {
                    chunkSource.updateStatus(com.belroro.repositories.models.DownloadState.IN_PROGRESS, id)
                    return
                }
                if (control is PauseControl) {
                    chunkSource.updateStatus(com.belroro.repositories.models.DownloadState.PAUSED, id)
                    return
                }
                // A leaf entry is itself marked ERROR. For a group, only children already in ERROR
                // get the call: children in states COMPLETED, ERROR and ERROR produce two
                // updateStatus calls, run on the Main dispatcher in chunkSource.scope.
                if (control is ErrorControl) {
                    if (children.isEmpty()) {
                        chunkSource.updateStatus(com.belroro.repositories.models.DownloadState.ERROR, id)
                        return
                    }
                    val errorIds = children
                        .filter { it.downloadItem.state == com.belroro.repositories.models.DownloadState.ERROR }
                        .map { it.entityId }
                    val status = com.belroro.repositories.models.DownloadState.ERROR
                    chunkSource.scope.launch(Dispatchers.Main) {
                        errorIds.forEach {
                            chunkSource.updateStatus(status, it)
                        }
                    }
                }
            }

            ShowDialog -> {
                analyticsTracker.trackEvent(AdInteraction.CLICK, AnalyticsScreen.current()) {
                    mapOf("title" to seriesTitle)
                }
                // Reads the distribution state as a Boolean. True opens the general tab, otherwise
                // showPackages is called with 0.
                if ((accountManager as AccountManagerImpl).distribution.state.value as Boolean) {
                    tabNavigator.showGeneralTab()
                    return
                }
                tabNavigator.showPackages(0)
            }

            is ToggleSelectAll -> {
                // Works only outside selectionMode. It enters edit mode, flips this entry's
                // selection, and rebuilds so the new flag shows.
                if (!selectionMode) {
                    setEditMode(true)
                    setSelected(action.item, !action.item.selected)
                    updateFragmentHolder()
                    notifyStateChanged()
                }
            }

            is SelectAction -> {
                if (selectionMode) return

                // In edit mode a tap toggles the entry's selection and does not open it.
                if (selecting) {
                    if (!selectionMode) {
                        setEditMode(true)
                        setSelected(action.item, !action.item.selected)
                        updateFragmentHolder()
                        notifyStateChanged()
                    }
                } else if (action.item.episodesCount > 0) {
                    if (action.item.items.isNotEmpty()) {
                        val item = action.item
                        analyticsTracker.trackEvent(AdInteraction.CLICK, AnalyticsScreen.current()) {
                            mapOf("title" to item.title)
                        }
                        selectedGroupId = action.item.groupId
                        prepareSelection()
                        updateFragmentHolder()
                    }
                } else {
                    // A leaf entry with state NOT_AVAILABLE offers a dialog whose block calls
                    // prolong with the captured downloadId. A COMPLETED entry opens the player,
                    // and any other state does nothing.
                    val item = action.item
                    if (item.state == com.belroro.repositories.models.DownloadState.NOT_AVAILABLE) {
                        val downloadId = item.downloadId
                        val resolver = chunkSource.stringResolver as StringResolverImpl
                        collectDialogResult(
                            chunkSource.dialogManager.showDialog(
                                title = resolver.format(
                                    R.string.watching_download_episodes_not_available,
                                ),
                                positiveButton = PositiveButton(
                                    resolver.getString(
                                        R.string.watching_download_episodes_not_available_prolongation,
                                    ),
                                ),
                                negativeButton = NegativeButton(
                                    resolver.getString(
                                        R.string.dialog_default_cancel,
                                    ),
                                    ButtonAction.Close,
                                ),
                                visibility = true,
                            ),
                            chunkSource.scope,
                        ) {
                            chunkSource.prolong(downloadId)
                        }
                    } else if (item.state == com.belroro.repositories.models.DownloadState.COMPLETED) {
                        analyticsTracker.trackEvent(AdInteraction.CLICK, AnalyticsScreen.current()) {
                            mapOf("title" to item.title)
                        }
                        viewModelScope.launch(Dispatchers.IO) {
                            tabNavigator.showPlayer(item)
                        }
                    }
                }
            }

            is SetSelectingAction -> {
                this.selectionMode = action.value
            }

            // Re-runs the full setup, which does nothing while deletions are pending.
            ResetAction -> {
                this.initialize()
            }

            // Leaves the series view and clears the selection. setAllSelected(false) ends in
            // updateFragmentHolder, so with selectedGroupId now 0 the grouped list is rebuilt.
            ClearAction -> {
                this.resetState()
                this.selectedGroupId = 0
                this.seriesTitle = ""
                this.selectedItemId = 0
                this.setAllSelected(false)
                this.setEditMode(false)
            }

            SelectAllAction -> {
                // Opens a movie only when the group id is positive and the first item of the group
                // is in season 0. Otherwise openSeries gets the same id.
                val first = items.firstOrNull { it.video.groupId == selectedGroupId }
                val isFirstSeason = first != null && first.video.season == 0
                val id = selectedGroupId
                if (id > 0L && isFirstSeason) {
                    tabNavigator.openMovie(id)
                    return
                }
                tabNavigator.openSeries(id)
            }
        }
    }

    fun updateFragmentHolder() {
        // Shows the seasons of the selected group when one is set, otherwise the grouped top-level
        // list.
        val list = if (selectedGroupId > 0L) prepareSelection() else groupItems()
        // A selected series without episodes falls back to the full list
        if (list.isEmpty() && selectedGroupId > 0L) {
            selectedGroupId = 0L
            seriesTitle = ""
            selectedItemId = 0L
            // Recurses at most once: selectedGroupId is now 0, so the second call takes the
            // groupItems path and cannot reach this branch again.
            updateFragmentHolder()
            return
        }
        // An empty list gives EmptyState, an open group gives GroupedList with the current
        // buttonText, and everything else gives EditingList.
        uiState.update {
            if (list.isEmpty()) {
                EmptyState
            } else if (selectedGroupId > 0L) {
                GroupedList(list, buttonText, false, false)
            } else {
                EditingList(list, false)
            }
        }
        // Runs after uiState is replaced, so the allowed flag matches the new list.
        updateState()
    }

    fun initialize() {
        if (hiddenIds.isNotEmpty()) return
        // Marks a list already on screen as loading. Other states stay as they are.
        setSelectionMode(true)
        setAllSelected(false)
        setEditMode(false)
        chunkSource.syncDownloads()
        chunkSource.resumeQueue()
        // Stops only coroutines started in scope. collectJob runs in viewModelScope, so an active
        // collection survives and observeDownloads then returns early.
        scopeContext.cancelChildren()
        scope.launch {
            observeDownloads()
        }
    }

    fun resetState() {
        if (hiddenIds.isEmpty()) return
        // The ids are copied and the list is cleared before launching, so the coroutine deletes a
        // fixed snapshot while later confirmations collect in a fresh list.
        val ids = hiddenIds.toList()
        hiddenIds.clear()
        backgroundScope.launch {
            downloadVideoRepository.delete(ids)
        }
    }

    /**
     * Builds one entry per groupId, keyed by the first item of that group. LinkedHashMap keeps the
     * order in which groups first appear: groupIds 7, 3, 7 give a group 7 with two children, then
     * a group 3 with one child.
     */
    fun groupItems(): List<DownloadEntity> {
        val groups = LinkedHashMap<DownloadStateAndVideo, MutableList<DownloadStateAndVideo>>()
        for (item in items) {
            // one entry per group, keyed by its first item
            if (groups.keys.count { it.video.groupId == item.video.groupId } > 0) continue
            groups[item] = ArrayList()
            groups[item]!!.addAll(items.filter { it.video.groupId == item.video.groupId })
        }
        return groups
            .map {
                buildItem(
                    item = it.key,
                    children = it.value,
                )
            }
            .filterNot {
                // Filters on the key item's download id, so a hidden group disappears as a whole.
                it.entityId in hiddenIds
            }
    }

    /**
     * Synchronized, so two callers cannot both find no active job and start two collections. The
     * profile id is read before the early return, each time the method is called.
     */
    @Synchronized
    fun observeDownloads() {
        val profileId = ((accountManager as AccountManagerImpl).profile.state.value as ProfileState).account.id
        val job = collectJob
        if (job != null && job.isActive) return
        val dao = (downloadRepository as DownloadRepositoryImpl).dao
        // Builds a flow over dao.getDownloads for this profile, tied to the download_video_item
        // and download tables.
        val flow = RoomFlows.createFlow(
            dao.database,
            true,
            arrayOf("download_video_item", "download"),
            Callable { dao.getDownloads(profileId) },
        )
        // Each emission replaces items and rebuilds the whole UI state.
        collectJob = flow
            .onEach {
                items = it
                updateFragmentHolder()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns empty when no group is selected. As side effects it sets seriesTitle, selectedItemId
     * and buttonText and sends SeriesSelectedEvent, and it does this on every rebuild while a
     * group is open.
     */
    fun prepareSelection(): List<DownloadEntity> {
        if (selectedGroupId == 0L) return emptyList()

        val targetItems = items.filter {
            it.video.groupId == selectedGroupId
        }
        seriesTitle = targetItems.firstOrNull()?.video?.title ?: ""
        selectedItemId = targetItems.firstOrNull()?.video?.groupId ?: 0L

        // Seasons are sorted by number and episodes by episode number. Hidden episodes are
        // removed, then empty seasons are dropped: season 2 with episodes 3 and 1 plus season 1
        // with episode 1 gives season 1 [1], then season 2 [1, 3].
        val seasons = targetItems
            .groupBy { it.video.season }
            .map { (season, seasonItems) ->
                val episodes = seasonItems
                    .sortedBy { it.video.episode }
                    .map { stateAndVideo ->
                        val download = stateAndVideo.entity
                        val video = stateAndVideo.video
                        DownloadEntity(
                            entityId = download.id,
                            title = video.episodeTitle,
                            subtitle = video.subtitle,
                            contentId = video.contentId,
                            posterUrl = video.episodePosterUrl,
                            season = video.season,
                            episode = video.episode,
                            state = download.state,
                            stateText = downloadStateText(download, stringResolver),
                            watchProgress = watchedFraction(video),
                            duration = video.duration,
                            size = download.downloadedBytes,
                            selected = selectedIds.contains(download.id),
                            downloadId = video.id,
                            downloadItem = download,
                            quality = video.quality,
                            isLiveBroadcast = video.isLiveBroadcast,
                        )
                    }
                DownloadEntity(
                    season = season,
                    items = episodes.filterNot { it.entityId in hiddenIds },
                    isLiveBroadcast = seasonItems.any { it.video.isLiveBroadcast },
                )
            }
            .sortedBy { it.season }
            .filter { it.items.isNotEmpty() }

        eventSource.send(SeriesSelectedEvent(seriesTitle, selectedItemId))

        val resolver = stringResolver as StringResolverImpl
        // The movie check wins over live broadcast, which wins over serial. No seasons gives an
        // empty label.
        buttonText = when {
            seasons.any { it.isMovie } -> resolver.format(R.string.watching_download_episodes_movie_btn)
            seasons.any { it.isLiveBroadcast } -> resolver.format(R.string.watching_download_episodes_live_broadcast_btn)
            seasons.isNotEmpty() -> resolver.format(R.string.watching_download_episodes_serial_btn)
            else -> ""
        }
        return seasons
    }

    /**
     * Adding checks for the id first, so an id is never stored twice.
     */
    fun setSelected(item: DownloadEntity, selected: Boolean) {
        if (selected) {
            if (item.entityId !in selectedIds) {
                selectedIds.add(item.entityId)
            }
            return
        }
        selectedIds.remove(item.entityId)
    }

    /**
     * True selects every entity currently shown in uiState: top-level entries for EditingList,
     * episodes for GroupedList, and nothing for other states. False clears all ids, including ones
     * not on screen.
     */
    fun setAllSelected(allSelected: Boolean) {
        if (allSelected) {
            when (val oldState = uiState.value) {
                is EditingList -> {
                    oldState.items.forEach {
                        setSelected(it, allSelected)
                    }
                }

                is GroupedList -> {
                    oldState.items.forEach {
                        it.items.forEach {
                            setSelected(it, allSelected)
                        }
                    }
                }

                else -> {}
            }
        } else {
            selectedIds.clear()
        }
        updateFragmentHolder()
    }

    fun setEditMode(edit: Boolean) {
        selecting = edit
        notifyStateChanged()
    }

    /**
     * Sets only the isLoading flag of a list state. The other states have no such flag and stay
     * unchanged.
     */
    fun setSelectionMode(selection: Boolean) {
        uiState.update { oldState ->
            when (oldState) {
                is EditingList -> oldState.copy(isLoading = selection)
                is GroupedList -> oldState.copy(isLoading = selection)
                else -> oldState
            }
        }
    }

    /**
     * With children it builds a group entry whose state, progress and size are aggregated over
     * them. Each child is built as a leaf by calling this method again with no children, and a
     * leaf aggregates over its own download only.
     */
    fun buildItem(
        item: DownloadStateAndVideo,
        children: List<DownloadStateAndVideo>,
    ): DownloadEntity {
        val movie = item.video
        val download = item.entity
        val isMovie = movie.type == VideoType.MOVIE
        // Takes the quality with the lowest ordinal among the children. With no children this is
        // null and UNKNOWN is used.
        val worstQualityVideo = children.map { it.video.quality }.minByOrNull { it.ordinal }
        val isSelected = selectedIds.contains(download.id)
        val entity = DownloadEntity(
            entityId = download.id,
            title = movie.title,
            episodesCount = if (isMovie) 0 else children.size,
            contentId = movie.contentId,
            groupId = movie.groupId,
            posterUrl = movie.posterUrl,
            state = download.state,
            watchProgress = watchedFraction(movie),
            duration = movie.duration,
            selected = isSelected,
            isMovie = isMovie,
            downloadId = download.id,
            downloadItem = download,
            quality = worstQualityVideo ?: VideoQuality.UNKNOWN,
            ageRestriction = AgeRestriction.fromValue(movie.ageRestriction),
            isLiveBroadcast = movie.isLiveBroadcast,
        )
        // A leaf has no children, so its own download stands in and the aggregation below always
        // has at least one entry.
        val childrenEntities = children.map { it.entity }.ifEmpty { listOf(download) }
        val isDownloaded = childrenEntities.all { it.state == com.belroro.repositories.models.DownloadState.NOT_AVAILABLE }
        val latestCompleted = childrenEntities
            .filter { it.state == com.belroro.repositories.models.DownloadState.COMPLETED }
            .maxByOrNull { it.updatedAt }

        // States are checked in priority order. PAUSED, COMPLETED and QUEUED give PAUSED. QUEUED
        // and COMPLETED are not all queued, so they give COMPLETED.
        val status = when {
            childrenEntities.any { it.state == com.belroro.repositories.models.DownloadState.IN_PROGRESS } -> com.belroro.repositories.models.DownloadState.IN_PROGRESS
            childrenEntities.any { it.state == com.belroro.repositories.models.DownloadState.PAUSED } -> com.belroro.repositories.models.DownloadState.PAUSED
            childrenEntities.any { it.state == com.belroro.repositories.models.DownloadState.ERROR } -> com.belroro.repositories.models.DownloadState.ERROR
            childrenEntities.all { it.state == com.belroro.repositories.models.DownloadState.QUEUED } -> com.belroro.repositories.models.DownloadState.QUEUED
            childrenEntities.any { it.state == com.belroro.repositories.models.DownloadState.WAIT_CAPABILITY } -> com.belroro.repositories.models.DownloadState.WAIT_CAPABILITY
            latestCompleted != null -> com.belroro.repositories.models.DownloadState.COMPLETED
            isDownloaded -> com.belroro.repositories.models.DownloadState.NOT_AVAILABLE
            else -> com.belroro.repositories.models.DownloadState.UNKNOWN
        }

        var progressSum = 0.0F
        var sizeItem = 0L
        for (child in childrenEntities) {
            sizeItem += child.downloadedBytes
            progressSum += child.progress
        }
        // Plain average of the child progress values. For 100 and 50 the result is 75. maxOf keeps
        // the divisor at least 1.
        val progress: Float = progressSum / maxOf(1, childrenEntities.size)

        // The first child whose state matches the aggregate supplies the downloadId and the state
        // text. When none matches, for example for UNKNOWN, a default DownloadItem is used.
        val childItem = childrenEntities.firstOrNull { it.state == status }
            ?: DownloadItem()

        // The queue text appears only for items with children whose contentId differs from
        // groupId. It counts in-progress plus queued children against all children: 1 in progress
        // and 2 queued out of 5 gives 3 and 5.
        val stateText = if (children.isNotEmpty() && childItem.state == com.belroro.repositories.models.DownloadState.IN_PROGRESS && entity.contentId != entity.groupId) {
            val active = childrenEntities.filter {
                it.state == com.belroro.repositories.models.DownloadState.IN_PROGRESS || it.state == com.belroro.repositories.models.DownloadState.QUEUED
            }
            (stringResolver as StringResolverImpl).format(
                R.string.watching_download_state_downloading_queue,
                active.size,
                childrenEntities.size,
            )
        } else {
            downloadStateText(childItem, stringResolver)
        }

        // Movies get no sub-entries, while series get one leaf per child.
        val subItems = if (entity.isMovie) {
            emptyList()
        } else {
            children.map { buildItem(it, emptyList()) }
        }

        // Only group entries carry the aggregated state and progress in their download item. A
        // leaf keeps its own item.
        val downloadItem = if (children.isNotEmpty()) {
            entity.downloadItem.copy(state = status, progress = progress)
        } else {
            entity.downloadItem
        }

        // downloadProgress is truncated, so an average of 66.6 becomes 66.
        return entity.copy(
            state = status,
            stateText = stateText,
            downloadProgress = progress.toInt(),
            size = sizeItem,
            downloadId = childItem.id,
            downloadItem = downloadItem,
            items = subItems,
        )
    }

    /**
     * Confirming does not delete anything. It hides the entry by id and rebuilds, and the deletion
     * happens later in resetState.
     */
    fun showConfirmDialog(entity: DownloadEntity) {
        val resolver = stringResolver as StringResolverImpl
        val message = resolver.format(R.string.watching_download_dialog_message)
        val positive = PositiveButton(resolver.getString(R.string.watching_download_dialog_btn_positive))
        val negative = NegativeButton(
            resolver.getString(R.string.watching_download_dialog_btn_negative),
            ButtonAction.Close,
        )
        collectDialogResult(
            eventTracker.showDialog(
                positiveButton = positive,
                message = message,
                negativeButton = negative,
                visibility = false,
            ),
            viewModelScope,
        ) {
            hiddenIds.add(entity.entityId)
            updateFragmentHolder()
        }
    }

    /**
     * Only a non-empty EditingList or GroupedList counts as having items. The result is sent to
     * featureSource.setAllowed.
     */
    fun updateState() {
        val hasItems =
            when (val oldState = uiState.value) {
                is EditingList -> {
                    oldState.items.isNotEmpty()
                }

                is GroupedList -> {
                    oldState.items.isNotEmpty()
                }

                else -> false
            }

        viewModelScope.launch {
            featureSource.setAllowed(hasItems)
        }
    }

    fun notifyStateChanged() {
        // While hidden, edit-mode changes are kept locally and are not pushed to featureSource.
        if (!isVisible.get()) return
        viewModelScope.launch {
            featureSource.setEditMode(selecting)
        }
    }
}
