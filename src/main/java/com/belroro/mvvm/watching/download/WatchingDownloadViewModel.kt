/*
 * Builds and drives a downloads list grouped by profile and by series, and handles taps,
 * selection, removal and restarts on it. fetch loads the download states of every profile,
 * rebuildGroups groups them on a one-thread dispatcher and posts rows to downloadGroups, and a
 * LiveData made from the repository's observeDownloads flow then reruns the rebuild on each
 * change. Rows the user removes go to selectedGroups and stay hidden from rebuilds until
 * deleteSelectedItems deletes them, and fetch does nothing while backupGroups is non-empty. The
 * click handlers look up the grouped episodes in profileGroups. selectedIds holds the current
 * selection, and rebuilds read it back.
 */
package com.belroro.mvvm.watching.download

import android.content.DialogInterface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.DownloadEntity
import com.belroro.extensions.collectOnce
import com.belroro.lists.OnItemClickListener
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.watching.MenuAvailablePublisher
import com.belroro.mvvm.watching.OnEditActionListener
import com.belroro.mvvm.watching.OnSelectItemChanger
import com.belroro.mvvm.watching.WatchingViewModel
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadStateAndVideo
import com.belroro.repositories.models.Profile
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.router.MainRouter
import com.belroro.utils.DownloadHelper
import com.belroro.utils.GeoErrorConsumer
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.RefreshDownloadsConsumer
import com.belroro.utils.ResourceReader
import com.belroro.utils.SingleLiveEvent
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.widget.DownloadStateIconView
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A row shown while the downloads load: the skeleton layouts show it.
 */
internal val DownloadEntity.Companion.PLACEHOLDER: DownloadEntity
    get() = DownloadEntity(isLoading = true)

/**
 * View model for the downloads tab. It serves as the list's click listener, the edit-mode action
 * target and the menu-availability source, and it reloads the list on resume.
 */
@UnstableApi
class WatchingDownloadViewModel @Inject constructor(
    private val accountManager: AccountManager,
    private val downloadRepository: DownloadRepository,
    private val videoRepository: DownloadVideoRepository,
    private val router: MainRouter,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    private val downloadHelper: DownloadHelper,
    private val playBackHelper: PlayBackHelper,
    geoErrorObserver: GeoErrorConsumer,
    refreshDownloadsConsumer: RefreshDownloadsConsumer,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(),
    OnItemClickListener<DownloadEntity>,
    OnEditActionListener,
    OnSelectItemChanger,
    MenuAvailablePublisher,
    DefaultLifecycleObserver {

    // EMPTY_ENTITIES is compared with == in several handlers, so they do nothing while only the
    // skeleton rows are showing.
    companion object {
        // placeholder content until the downloads are loaded
        internal val EMPTY_ENTITIES = listOf(
            DownloadEntity(
                items = listOf(DownloadEntity.PLACEHOLDER, DownloadEntity.PLACEHOLDER, DownloadEntity.PLACEHOLDER),
            )
        )
    }

    // The parent screen, set through onItemSelected. Selection counts and resets reach it only
    // after that, because every use is a null-safe call.
    internal var watchingViewModel: WatchingViewModel? = null
    // The current state feed. fetch replaces it each time and first removes stateObserver from the
    // old one.
    private var stateLiveData: LiveData<List<DownloadStateAndVideo>>? = null
    internal var hasItems: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)
    // The same object as hasItems, so each rebuild that posts hasItems also updates the menu.
    override val menuAvailable: MutableSafeLiveData<Boolean>
        get() = hasItems

    // dataScope runs loading. fetch cancels only the children of dataJob, so rebuilds and actions
    // already started in actionScope carry on.
    private val dataJob = SupervisorJob()
    private val dataScope = CoroutineScope(Dispatchers.IO + dataJob)
    private val actionJob = SupervisorJob()
    private val actionScope = CoroutineScope(Dispatchers.IO + actionJob)
    // Starts as the skeleton list, and the first rebuild replaces it.
    val downloadGroups: MutableSafeLiveData<List<DownloadEntity>> = MutableSafeLiveData(EMPTY_ENTITIES)
    // Ids of the selected rows, unique and kept in insertion order. Its size is the count sent to
    // the parent, and rebuildGroups reads it to keep rows selected.
    private val selectedIds = LinkedHashSet<Long>()
    val isFetching = MutableSafeLiveData(true)
    val editMode = MutableSafeLiveData(false)
    // Fires with the number of rows just moved out of the list in onEditModeEntered.
    val selectedCountEvent = SingleLiveEvent<Int>()

    // Rows taken out of the list and waiting for deletion. rebuildGroups drops the download ids of
    // their episodes, so a feed update can't bring them back.
    private var selectedGroups = emptyList<DownloadEntity>()
    // Non-empty while a removal is pending. Only fetch reads it, and only to test whether it is
    // empty.
    private var backupGroups = selectedGroups
    // The last grouping: profile, then the first download seen for a content, then every download
    // of that content. getVideoStates reads it.
    private var profileGroups = emptyMap<Profile, Map<DownloadStateAndVideo, List<DownloadStateAndVideo>>>()
    /** Runs the rebuilds one at a time, in the order they start, so an older list can't win. */
    private val rebuildDispatcher = Dispatchers.IO.limitedParallelism(1)
    // Each emission of the state feed starts a rebuild on rebuildDispatcher, behind any rebuild
    // already running.
    private val stateObserver = Observer<List<DownloadStateAndVideo>> { downloadsList ->
        actionScope.launch(rebuildDispatcher) {
            rebuildGroups(downloadsList)
        }
    }

    val geoErrorLiveData = geoErrorObserver.observeGeoErrorEvent()

    private val refreshDownloadsLiveData = refreshDownloadsConsumer.observeRefreshDownloads()
    // Any refresh event reloads, unless a removal is pending.
    private val refreshDownloadsObserver = Observer<Any?> { fetch() }

    // observeForever has no lifecycle, so onCleared removes this observer by hand.
    init {
        fetch()
        refreshDownloadsLiveData.observeForever(refreshDownloadsObserver)
    }

    // Turns raw states into profile rows whose items are content rows. For example, two episodes
    // of one series for the current profile, one IN_PROGRESS and one COMPLETED, give one row with
    // subItemCount 2 and state IN_PROGRESS.
    private fun rebuildGroups(downloadsList: List<DownloadStateAndVideo>) {
        // The ids come from profileGroups as it stood after the previous rebuild, because
        // getDownloadItems reads that map.
        val pendingDeleteIds = selectedGroups
            .map { entity ->
                getDownloadItems(entity).map {it.id}
            }.flatten().toSet()
        // Downloads still in INITIALIZATION are left out of every group and count.
        val downloads = downloadsList
            .filter { state ->
                state.state.state != DownloadState.INITIALIZATION && !pendingDeleteIds.contains(state.state.id)
            }
        val groups = LinkedHashMap<Profile, MutableMap<DownloadStateAndVideo, MutableList<DownloadStateAndVideo>>>()
        // Only the active profile is kept. associateBy keeps the last profile with a given id, so
        // the map holds at most one entry.
        val profileId = accountManager.accountFlow.value.tokenInfo.profileId
        val profiles = accountManager.profilesState.value
            .filter { it.id == profileId}
            .associateBy { it.id }
        // Downloads of other owners and HIDDEN ones are dropped. A download whose profile is
        // missing is skipped.
        downloads
            .filter { it.state.ownerId == profileId }
            .filter { it.state.state != DownloadState.HIDDEN }
            .forEach { download ->
                val profile = profiles[download.state.ownerId] ?: return@forEach
                // LinkedHashMap keeps profiles and contents in the order their first download
                // appears.
                val contentMap = groups.getOrPut(profile) { LinkedHashMap() }
                // A linear scan by parentContentId. The first download seen for a series becomes
                // the key, and its video and state fill the row's title, poster and ids.
                val content = contentMap.keys
                    .firstOrNull { it.video.parentContentId == download.video.parentContentId }
                val videos = if (content != null) {
                    contentMap[content]
                } else {
                    contentMap[download] = ArrayList()
                    contentMap[download]
                }
                // Both branches leave a list under the key, so the non-null assertion holds.
                videos!!.add(download)
            }
        // Stored before the rows are built, so click handlers always look up the grouping behind
        // the latest posted list.
        profileGroups = groups
        val entities = groups.entries.map { profileAndContent ->
            val contentsEntities = profileAndContent.value.entries.map { contentAndVideos ->
                val contentKey = contentAndVideos.key
                val profileKey = profileAndContent.key
                val videos = contentAndVideos.value
                // A movie row reports no sub-items, whatever number of downloads it holds.
                val isMovie = contentKey.video.type == VideoType.MOVIE

                // The lowest quality by enum ordinal. Each list holds at least its key, so UNKNOWN
                // is used only if no episodes are present.
                val minimalQuality = videos
                    .map { it.video.quality }
                    .minByOrNull { it.ordinal }

                val entity = DownloadEntity(
                    id = contentKey.state.id,
                    title = contentKey.video.title,
                    subItemCount = if (isMovie) 0 else videos.size,
                    contentId = contentKey.video.contentId,
                    parentContentId = contentKey.video.parentContentId,
                    poster = contentKey.video.poster,
                    state = contentKey.state.state,
                    downloadId = contentKey.state.id,
                    downloadItem = contentKey.state,
                    progressPercent = contentKey.video.progressPercent.toFloat(),
                    duration = contentKey.video.duration,
                    isMovie = isMovie,
                    quality = minimalQuality ?: VideoQuality.UNKNOWN,
                    ageRestrictions = AgeMarkData.valueOf(contentKey.video.ageRestrictions),
                    isLiveBroadcast = contentKey.video.isLiveBroadcast,
                )
                val states = videos.map { it.state }
                // NOT_AVAILABLE counts only when every episode is NOT_AVAILABLE.
                val isNotAvailable = states.all { it.state == DownloadState.NOT_AVAILABLE  }
                // True when at least one episode is COMPLETED. maxByOrNull returns null only for
                // an empty list.
                val hasComplete = states
                    .filter { it.state == DownloadState.COMPLETED }
                    .maxByOrNull { it.prolongation } != null
                val hasProgress = states.any { it.state == DownloadState.IN_PROGRESS }
                // QUEUED needs every episode to be queued, unlike the other flags, which need any
                // one.
                val hasQueued = states.all { it.state == DownloadState.QUEUED }
                val hasWait = states.any { it.state == DownloadState.WAIT_CAPABILITY }
                val hasFailed = states.any { it.state == DownloadState.ERROR }
                val hasPause = states.any { it.state == DownloadState.PAUSED }

                // The first matching flag wins. Paused and errored episodes give PAUSED. Completed
                // and queued episodes give COMPLETED, because hasQueued is false for them. A mix
                // of COMPLETED and NOT_AVAILABLE gives COMPLETED.
                val state = when {
                    hasProgress -> DownloadState.IN_PROGRESS
                    hasPause -> DownloadState.PAUSED
                    hasFailed -> DownloadState.ERROR
                    hasQueued -> DownloadState.QUEUED
                    hasWait -> DownloadState.WAIT_CAPABILITY
                    hasComplete -> DownloadState.COMPLETED
                    isNotAvailable -> DownloadState.NOT_AVAILABLE
                    else -> DownloadState.UNKNOWN
                }

                // Bytes are summed over all episodes in the group.
                val totalBytes = states.sumOf { it.bytesDownloaded }
                // The mean of the episode percents. For example, 100 and 50 give 75.
                // coerceAtLeast(1) guards against dividing by zero.
                val totalPercents = states.fold(0f) { sum, item -> sum + item.downloadPercents } /
                        states.size.coerceAtLeast(1)

                // The first episode in the aggregate state supplies the description and
                // downloadId, so icon and play clicks act on that episode. Falls back to an
                // empty DownloadItem when the aggregate is UNKNOWN.
                val downloadState = states.firstOrNull { it.state == state } ?: DownloadItem()

                // For an in-progress episode of a series, the text is formatted with the number of
                // episodes that are in progress, queued or initializing, and the total. With three
                // episodes, one in progress and one queued, that is 2 and 3. Any other row uses
                // the item's own text.
                val desc = if (downloadState.state == DownloadState.IN_PROGRESS){
                    if (entity.contentId != entity.parentContentId){
                        val downloads = states.filter {
                            it.state == DownloadState.IN_PROGRESS
                                    || it.state == DownloadState.QUEUED
                                    || it.state == DownloadState.INITIALIZATION
                        }
                        resReader.getString(2131887320, downloads.size, states.size)
                    } else {
                        downloadState.getDescText(resReader)
                    }
                } else {
                    downloadState.getDescText(resReader)
                }
                // selected is restored from selectedIds so a selection survives a rebuild.
                entity.copy(
                    state = state,
                    stateText = desc,
                    bytesDownloaded = totalBytes,
                    downloadPercent = totalPercents.toInt(),
                    selected = selectedIds.contains(entity.id),
                    downloadId = downloadState.id,
                    downloadItem = entity.downloadItem.copy(state = state, downloadPercents = totalPercents)
                )
            }
            // The profile row: its name as the title, its avatar as the picture.
            DownloadEntity(
                id = profileAndContent.key.id.mostSignificantBits,
                items = contentsEntities,
                poster = profileAndContent.key.avatarUrl,
                title = profileAndContent.key.name,
            )
        }.filter { it.items.isNotEmpty() }
        // postValue, because rebuilds run off the main thread. Empty profile rows were already
        // filtered out, so hasItems is false when no content is left.
        downloadGroups.postValue(entities)
        hasItems.postValue(entities.isNotEmpty())
    }

    // Finds the episodes of a content row. It matches the owner first, then the key whose state id
    // equals the row id, which rebuildGroups set from the key. It returns empty when nothing
    // matches, for example for a profile row.
    private fun getVideoStates(videoState: DownloadEntity): List<DownloadStateAndVideo> {
        return profileGroups.entries.firstOrNull { entry ->
            entry.key.id == videoState.downloadItem.ownerId
        }?.value?.entries?.firstOrNull { entry ->
            entry.key.state.id == videoState.id
        }?.value ?: emptyList()
    }

    private fun getDownloadItems(videoState: DownloadEntity): List<DownloadItem> {
        return getVideoStates(videoState).map { it.state }
    }

    // Edit mode takes precedence, and any tap then only toggles selection. Otherwise the branch
    // depends on the view tapped and on the row's kind and state.
    override fun onItemClick(position: Int, viewId: Int, model: DownloadEntity) {
        val videoState = model
        if (editMode.getValue()) {
            toggleItemSelection(videoState)
        } else if (viewId != 2131362130 && viewId != 2131362129) {
            if (DownloadStateIconView.isTargetViewId(viewId)) {
                // Every state-icon view except one acts on the first episode in the row's
                // aggregate state. The excepted view restarts every episode in the group.
                if (viewId != 2131362132) {
                    val id = getDownloadItems(videoState)
                        .firstOrNull { it.state == videoState.state }?.id
                    if (id != null) {
                        downloadHelper.actionByState(videoState.state, id)
                    }
                    return
                }
                val ids = getDownloadItems(videoState).map { it.id }.toList()
                // The restart runs in its own new scope, not in viewModelScope or actionScope.
                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                    restartDownloads(ids)
                }
            } else if (!videoState.isMovie) {
                val states = getVideoStates(videoState)
                if (states.isNotEmpty()) {
                    // Only tracked when episodes were found, just before navigating.
                    analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                        EventMeta.ImWatchingMeta.DownloadedGroup(videoState.parentContentId)
                    }
                    // The series' own page, through the routes the live router has: a seasonless
                    // series opens as a single title.
                    val contentId = states.first().video.parentContentId
                    if (states.first().video.seasonNumber == 0) {
                        router.openChannelById(contentId)
                    } else {
                        router.openProfileById(contentId)
                    }
                }
            } else if (videoState.state == DownloadState.NOT_AVAILABLE) {
                // An unavailable download is removed when tapped, as on the live downloads page.
                viewModelScope.launch(Dispatchers.IO) {
                    // downloadId was set in rebuildGroups to the episode in the aggregate state.
                    downloadHelper.deleteDownload(videoState.downloadId)
                }
            } else if (videoState.state == DownloadState.COMPLETED) {
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                    EventMeta.ImWatchingMeta.DownloadedEpisode(videoState.contentId)
                }
                viewModelScope.launch(Dispatchers.IO) {
                    // The state is read again from the repository rather than taken from the row.
                    val state = videoRepository.getDownloadStateById(videoState.downloadId)
                    if (state != null) {
                        // A null playback means the file can't be played. The download is then
                        // saved as NOT_AVAILABLE, and the next feed update shows it. Navigation is
                        // switched to the main thread.
                        playBackHelper.playDownloadedVideo(state, state.video.title) { playback ->
                            if (playback != null) {
                                dataScope.launch(Dispatchers.Main) {
                                    router.openPlayback(playback)
                                }
                            } else {
                                dataScope.launch(Dispatchers.IO) {
                                    downloadRepository.saveDownloads(
                                        listOf(videoState.downloadItem.copy(state = DownloadState.NOT_AVAILABLE))
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The state indicator acts on the download by its stored state, as the state icon does.
            viewModelScope.launch(Dispatchers.IO) {
                downloadRepository.getDownloadById(videoState.downloadId)?.let {
                    downloadHelper.actionByState(it.state, it.id)
                }
            }
        }
    }

    override fun onItemLongClick(position: Int, viewId: Int, item: DownloadEntity) {
        // A long press also turns on edit mode, through toggleItemSelection.
        toggleItemSelection(item)
    }

    fun gotoSearchClick() {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
            EventMeta.ImWatchingMeta.BtnAction(resReader.getString(2131887315))
        }
        // The search screen opens after the click is tracked.
        router.openSearch()
    }

    // Finds the tapped row by equality inside each group, flips its selected flag and updates
    // selectedIds. For example, selecting two rows sends 2 to the parent. If the row isn't found,
    // for instance after a rebuild changed it, nothing is toggled, but edit mode still turns on.
    fun toggleItemSelection(model: DownloadEntity) {
        editMode.setValue(true)
        val entities = downloadGroups.getValue().map { entity ->
            var newEntity = entity
            val index = entity.items.indexOf(model)
            if (index > -1) {
                val patchedVideos = entity.items.toMutableList()
                patchedVideos[index] =
                    model.copy(selected = !model.selected)
                // update selected state
                if (patchedVideos[index].selected) {
                    selectedIds.add(patchedVideos[index].id)
                } else {
                    selectedIds.remove(patchedVideos[index].id)
                }
                newEntity = entity.copy(items = patchedVideos)
            }
            newEntity
        }
        downloadGroups.setValue(entities)
        watchingViewModel?.selectTab(selectedIds.size)
    }

    // Moves the selected rows out of the list and into selectedGroups for deletion. It does
    // nothing when nothing is selected or only the skeleton is showing.
    override fun onEditModeEntered() {
        val model = downloadGroups.getValue()
        if (model == EMPTY_ENTITIES) {
            return
        }
        if (selectedIds.size > 0) {
            // Setting backupGroups makes fetch skip reloads until deleteSelectedItems clears it.
            backupGroups = model.map { group ->
                val downloads = group.items.map { it.copy(
                    selected = false,
                ) }
                group.copy(items = downloads)
            }

            val pending = selectedGroups
            val selected = model.map { entity ->
                entity.items.filter { it.selected }
            }.flatten().toList()
            // New selections are added ahead of rows already pending.
            selectedGroups = selected + pending

            // Keeps only the unselected rows and drops profile rows left with none.
            val tempList = model.map {
                val selectedVideos = it.items.filter { video ->
                    !video.selected
                }
                it.copy(items = selectedVideos)
            }.filter {
                it.items.isNotEmpty()
            }
            downloadGroups.postValue(tempList)
            // The count is read before selectedIds is cleared on the next line.
            selectedCountEvent.postValue(selectedIds.size)
            this.selectedIds.clear()
            this.editMode.postValue(false)
            watchingViewModel?.resetSelection()
        }
    }

    // Deletes every download whose owner and series match a pending row, so all episodes of a
    // series go, not only the row's key. Clearing both lists afterwards lets fetch and rebuilds
    // act normally again.
    fun deleteSelectedItems() {
        actionScope.launch {
            selectedGroups.flatMap { select ->
                downloadRepository.getDownloadsByIds(userIds = listOf(select.downloadItem.ownerId))
                    .filter { it.video.parentContentId == select.parentContentId }
            }.map { item -> item.state }.let { items ->
                downloadHelper.batchDeleteDownload(items)
            }

            selectedGroups = emptyList()
            backupGroups = emptyList()
        }
    }

    // Toggles select-all. If not every row is selected, all become selected. If all already are,
    // all are cleared. For example, 2 of 5 selected gives 5, and 5 of 5 gives 0. Counts are taken
    // over content rows in all groups.
    override fun onDeleteClick() {
        val model = downloadGroups.getValue()
        if (model == EMPTY_ENTITIES) {
            return
        }
        // zero on an empty list
        val totalEpisodesInGroups = model.map { group ->
            group.items.size
        }.sum()
        val showDeleteAllMenu = totalEpisodesInGroups != selectedIds.size

        selectedIds.clear()

        val entityGroups = model.map { entity ->
            val videos = entity.items.map { video ->
                if(showDeleteAllMenu) {
                    selectedIds.add(video.id)
                }
                video.copy(selected = showDeleteAllMenu)
            }
            entity.copy(items = videos)
        }

        downloadGroups.setValue(entityGroups)
        editMode.setValue(true)

        watchingViewModel?.selectTab(selectedIds.size)
    }

    // Clears the selection and leaves edit mode. The rows stay in the list.
    fun onCancelEditClick() {
        val model = downloadGroups.getValue()
        if (model == EMPTY_ENTITIES) {
            return
        }
        val entityGroups = model.map { entity ->
            val videos = entity.items.map { video ->
                video.copy(selected = false)
            }
            entity.copy(items = videos)
        }
        downloadGroups.setValue(entityGroups)
        selectedIds.clear()
        editMode.setValue(false)
    }

    override fun onEditModeExited() = onCancelEditClick()

    /**
     * Downloads have nothing to mark as watched.
     */
    override fun onMarkWatchedClick() = Unit

    // Asks for confirmation, then restarts the NOT_AVAILABLE downloads of the selected series, or
    // of every grouped download when none is selected.
    fun onUpdateAccess() {
        val model = downloadGroups.getValue()
        if (model == EMPTY_ENTITIES) {
            return
        }
        val message = resReader.getString(2131887307)
        val title = resReader.getString(2131887306)
        val button = resReader.getString(2131887305)
        val dialog = dialogResolver.showDialog(
            title = title,
            message = message,
            positive = button,
            isCancelable = true,
        )
        dialog.collectOnce(viewModelScope) {
            // Any button other than the positive one only closes the dialog.
            if (it.buttonId != DialogInterface.BUTTON_POSITIVE) {
                return@collectOnce
            }

            val selected = downloadGroups.getValue().flatMap { entity ->
                entity.items.filter { video -> video.selected }
            }
            // Every download from the last grouping, all profiles and contents flattened together.
            var downloads = profileGroups.values.map { group -> group.values }.flatten().flatten()
            if (selected.isNotEmpty()) {
                downloads = downloads.filter { download ->
                    selected.map { entity -> entity.parentContentId }.contains(download.video.parentContentId)
                }
            }
            val ids = downloads
                .filter { download -> download.state.state == DownloadState.NOT_AVAILABLE }
                .map { download -> download.state }
                .map { item -> item.id }
                .toList()
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                restartDownloads(ids)
            }

            // The restart is started before selection is cleared and the parent is reset.
            onCancelEditClick()
            watchingViewModel?.resetSelection()
        }
    }

    override fun onSelectAllClick() {
        // Only turns on edit mode and marks no rows.
        editMode.setValue(true)
    }

    // Reloads everything unless a removal is pending. It resets selection and edit mode, cancels
    // any load still running and posts a rebuild, then starts observing the ids it loaded.
    fun fetch() {
        if (backupGroups.isNotEmpty()) {
            return
        }

        // Re-reads the download states, and restarts the queue unless a download is paused.
        downloadHelper.enqueueDownloadStateWorker()
        actionScope.launch {
            downloadHelper.startDownloadWorker(isQueued = true)
        }
        // Clears the pending-removal lists, so rebuilds stop hiding rows.
        backupGroups = emptyList()
        selectedGroups = backupGroups
        selectedIds.clear()
        watchingViewModel?.selectTab(selectedIds.size)
        watchingViewModel?.resetSelection()
        editMode.setValue(false)
        // Cancelling the earlier load keeps it from posting a rebuild or setting up a feed after
        // this one.
        dataJob.children.forEach { it.cancel() }
        isFetching.setValue(true)
        dataScope.launch {
            // Loads downloads for every profile, although rebuildGroups keeps only the active
            // profile.
            val profileIds = accountManager.profilesState.value.map { it.id }
            val downloads = downloadRepository.getDownloadsByIds(userIds = profileIds)

            // Runs on the same one-thread dispatcher as feed rebuilds, so the two never overlap.
            withContext(rebuildDispatcher) { rebuildGroups(downloads) }

            // observeForever and removeObserver have to run on the main thread.
            withContext(Dispatchers.Main) {
                stateLiveData?.removeObserver(stateObserver)
                val ids = downloads.map { it.state.id }
                // The feed watches only the ids found in this load. Downloads added later show up
                // only after the next fetch.
                stateLiveData = downloadRepository.observeDownloads(ArrayList(ids))
                    .map { downloadRepository.getDownloadsByIds(ids) }
                    .asLiveData()
                    .apply { observeForever(stateObserver) }
            }

            // A load cancelled by a newer fetch leaves isFetching for that newer fetch to clear.
            if (isActive){
                isFetching.postValue(false)
            }
        }
    }

    // Removes both forever observers, which would otherwise keep this object reachable, and
    // cancels the loading scope.
    override fun onCleared() {
        stateLiveData?.removeObserver(stateObserver)
        refreshDownloadsLiveData.removeObserver(refreshDownloadsObserver)
        dataScope.cancel()
    }

    /**
     * Queues each download again; the download worker picks them up.
     */
    private suspend fun restartDownloads(ids: List<Long>) {
        // Each id is reset one after another, in list order.
        ids.forEach { downloadHelper.resetDownload(it) }
    }

    override fun onItemSelected(parent: WatchingViewModel?) {
        watchingViewModel = parent
    }

    // Each resume reloads the list, unless a removal is pending.
    override fun onResume(owner: LifecycleOwner) {
        fetch()
    }
}
