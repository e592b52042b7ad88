/*
 * Backs a screen that lists one user's downloaded episodes of a single parent content, grouped
 * into seasons. refresh loads the downloads that match uuid and parentContentId. setVideos then
 * builds season entities into entities and attaches an observer to a repository LiveData, so later
 * download changes rebuild the list. Selection lives both in the selected flags inside entities
 * and in selectedIds; each selection method updates both, and setVideos reads selectedIds back so
 * a rebuilt list keeps its selection. Clicks toggle selection, delete, act on the download state
 * or start playback, and ids queued by removeItems are deleted only when deleteSelectedItems runs.
 */
package com.belroro.mvvm.watching.download.episodes

import android.content.DialogInterface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.DownloadEntity
import com.belroro.extensions.collectOnce
import com.belroro.lists.OnItemClickListener
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadStateAndVideo
import com.belroro.repositories.source.database.app.UUIDConverter
import com.belroro.router.MainRouter
import com.belroro.utils.DownloadHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.RefreshDownloadsConsumer
import com.belroro.utils.ResourceReader
import com.belroro.utils.SingleLiveEvent
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.widget.DownloadStateIconView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

@UnstableApi
class WatchingDownloadEpisodesViewModel @Inject constructor(
    private val downloadRepository: DownloadRepository,
    private val downloadVideoRepository: DownloadVideoRepository,
    val router: MainRouter,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    private val downloadHelper: DownloadHelper,
    private val playBackHelper: PlayBackHelper,
    refreshDownloadsConsumer: RefreshDownloadsConsumer,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel(),
    OnItemClickListener<DownloadEntity>,
    DefaultLifecycleObserver {

    /**
     * Mirrors selectedIds.size, but it is posted rather than set, so it may change after entities
     * has already changed.
     */
    val selectedCount = MutableSafeLiveData(0)

    val selectionMode = MutableSafeLiveData(false)

    val title = MutableSafeLiveData("")

    private val job = SupervisorJob()
    /**
     * Work launched here runs on IO unless another dispatcher is given. Cancelling job in
     * onCleared stops all of it, so work that must finish after the screen closes uses a separate
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    val eventLiveData = SingleLiveEvent<Int>()

    /**
     * Ids hidden by removeItems that are not yet deleted. Every access is wrapped in synchronized
     * on the set itself.
     */
    private val pendingDeleteIds = mutableSetOf<Long>()

    var cachedItems: List<Any> = emptyList()

    val entities = MutableSafeLiveData<List<DownloadEntity>>(emptyList())

    /**
     * Holds the download state ids of the selected episodes. It is kept in step with the selected
     * flags by toggleSelection, toggleSelectAll and clearSelection.
     */
    val selectedIds = mutableSetOf<Long>()

    /**
     * The list and the selection as they were before the last delete from the header.
     */
    var backupDownloads: List<DownloadEntity> = emptyList()
    val backupSelection = mutableSetOf<Long>()

    /**
     * How many episodes the last delete from the header removed.
     */
    val deletedCount = MutableSafeLiveData(0)

    /**
     * True when at least one season group exists. removeEntitiesByIds drops seasons that become
     * empty, so removing the last episode hides the button.
     */
    val serialBtnVisible: LiveData<Boolean> =
        entities.map { it.isNotEmpty() }

    // Live broadcasts take precedence over movies when choosing the button text (the live
    // downloads screen picks its button text by the same two flags)
    val serialBtnText: LiveData<String> =
        entities.map {
            // Example: seasons that hold a movie item and a live broadcast item give the first
            // string. Movie items with no live broadcast give the second, and neither gives the
            // third. An empty list gives an empty text.
            if (it.isNotEmpty()) {
                val isSeriesDownloadStarted = it.flatMap(DownloadEntity::items).any(DownloadEntity::isMovie)
                val hasLiveBroadcast = it.flatMap(DownloadEntity::items).any(DownloadEntity::isLiveBroadcast)

                if (hasLiveBroadcast)
                    resReader.getString(2131887308)
                else if (isSeriesDownloadStarted) resReader.getString(2131887309)
                else resReader.getString(2131887313)
            } else {
                ""
            }
        }

    /**
     * Together with uuid, this must be set before refresh, because both filter what it loads. With
     * the defaults, only downloads with parentContentId 0 for the default uuid appear.
     */
    var parentContentId: Long = 0L

    private var isSeasonZero: Boolean = false

    var uuid: UUID = UUIDConverter.DEFAULT_UUID

    /**
     * Replaced on every refresh. The old LiveData loses observer first, so only one source drives
     * setVideos.
     */
    private var currentVideosLiveData: LiveData<List<DownloadStateAndVideo>>? = null
    private val observer = androidx.lifecycle.Observer<List<DownloadStateAndVideo>> {
        // Each emission rebuilds entities off the main thread. Default replaces the IO dispatcher
        // of scope but keeps its job, so onCleared still cancels this work.
        scope.launch(Dispatchers.Default) {
            setVideos(it)
        }
    }

    private val refreshDownloads = refreshDownloadsConsumer.observeRefreshDownloads()
    private val refreshObserver = androidx.lifecycle.Observer<Any?> {
        refresh()
    }

    init {
        // observeForever needs no lifecycle owner, so each refresh signal reloads the list until
        // onCleared removes the observer.
        refreshDownloads.observeForever(refreshObserver)
    }

    override fun onCleared() {
        job.cancel()
        refreshDownloads.removeObserver(refreshObserver)
        currentVideosLiveData?.removeObserver(observer)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Fires only when this ViewModel is added as an observer of a lifecycle. Each resume
        // reloads from the repository.
        refresh()
    }

    /**
     * Works in two phases: the query runs on IO, then the main thread publishes the title and
     * swaps currentVideosLiveData. The new LiveData is not observed here; setVideos attaches
     * observer after publishing the first list.
     */
    fun refresh() {
        scope.launch {
            val videos = downloadRepository
                .getDownloadsByIds(userIds = listOf(uuid))
                .filter { it.video.parentContentId == parentContentId }

            withContext(Dispatchers.Main) {
                title.value = videos.firstOrNull()?.video?.title.orEmpty()
                val itemsId = videos.map { it.state.id }

                currentVideosLiveData?.removeObserver(observer)
                // Each change signalled for these ids re-reads only these ids. A download that was
                // not in the first query is not picked up until the next refresh.
                currentVideosLiveData = downloadRepository.observeDownloads(ArrayList(itemsId))
                    .map { downloadRepository.getDownloadsByIds(itemsId) }
                    .asLiveData()

                // Read from the first video only. An empty result gives false.
                isSeasonZero = videos.firstOrNull()?.video?.let { it.seasonNumber == 0 } ?: false

                viewModelScope.launch(Dispatchers.IO) {
                    setVideos(videos)
                }
            }
        }
    }

    fun navigateToSeries() {
        // The channel opens only for a positive id whose first video is in season 0. Every other
        // case, including an id of 0 or below, opens the profile.
        if (parentContentId > 0) {
            if (isSeasonZero) {
                router.openChannelById(parentContentId)
            } else {
                router.openProfileById(parentContentId)
            }
        } else {
            router.openProfileById(parentContentId)
        }
    }

    /**
     * Must run on the main thread, because entities and selectionMode are set synchronously.
     */
    fun clearSelection() {
        selectedIds.clear()
        selectionMode.value = false

        val updated = (entities.value ?: emptyList()).map { entity ->
            entity.copy(
                items = entity.items.map { video ->
                    video.copy(selected = false)
                }
            )
        }

        entities.value = updated
        selectedCount.postValue(0)
    }

    fun toggleSelection(model: DownloadEntity) {
        // Any toggle leaves selectionMode on, even one that deselects the last episode. Only
        // clearSelection turns it off.
        selectionMode.value = true

        entities.value = (entities.value ?: emptyList()).map { entity ->
            if (entity.items.indexOf(model) > -1) {
                val idx = entity.items.indexOf(model)
                val list =
                    entity.items.toMutableList().apply {
                        set(idx, model.copy(selected = !model.selected))
                    }

                if (list[idx].selected) {
                    selectedIds.add(model.id)
                } else {
                    selectedIds.remove(model.id)
                }
                entity.copy(items = list)
            } else {
                entity
            }
        }

        selectedCount.postValue(selectedIds.size)
    }

    fun toggleSelectAll() {
        // With no seasons, all is 0. For 3 seasons of 4 episodes, all is 12.
        val all = (entities.value ?: emptyList()).map { it.items.size }.sum()
        // With 12 of 12 selected this is false, so every episode is cleared. With 5 of 12 it is
        // true, so all 12 are selected. With no seasons both counts are 0, so nothing gets
        // selected.
        val willSelectAll = all != selectedIds.size

        selectedIds.clear()

        entities.value = (entities.value ?: emptyList())
            .map {
                val updatedDownloads = it.items.map { download ->
                    if (willSelectAll) {
                        selectedIds.add(download.id)
                    }

                    download.copy(selected = willSelectAll)
                }

                it.copy(items = updatedDownloads)
            }

        selectionMode.value = true
        selectedCount.postValue(selectedIds.size)
    }

    override fun onItemLongClick(i: Int, viewId: Int, model: DownloadEntity) {
        toggleSelection(model)
    }

    override fun onItemClick(i: Int, viewId: Int, model: DownloadEntity) {
        if (selectionMode.value == true) {
            toggleSelection(model)
        } else when {
            // Both view ids delete the download and then drop the row locally. removeEntitiesByIds
            // posts its value, so calling it from this IO coroutine is allowed.
            viewId == R.id.watching_item_delete_download || viewId == R.id.watching_item_update_download -> {
                viewModelScope.launch(Dispatchers.IO) {
                    downloadHelper.deleteDownload(model.downloadId)
                    removeEntitiesByIds(setOf(model.id))
                }
            }

            DownloadStateIconView.isTargetViewId(viewId) -> {
                downloadHelper.actionByState(model.state, model.downloadId)
            }

            else -> {
                // In any state other than these two, a plain click does nothing.
                if (model.state == DownloadState.NOT_AVAILABLE) {
                    downloadHelper.prolongationVideo(model.downloadId)
                } else if (model.state == DownloadState.COMPLETED) {
                    viewModelScope.launch(Dispatchers.IO) {
                        // The state is read again by downloadId rather than taken from the model.
                        // If the lookup returns null, no event is tracked and nothing plays.
                        downloadVideoRepository.getDownloadStateById(model.downloadId)?.let {
                            analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                                EventMeta.ImWatchingMeta.DownloadedEpisode(it.video.contentId)
                            }
                            playBackHelper.playDownloadedVideo(it, it.video.title) {
                                // When playDownloadedVideo hands back null, the download is saved
                                // as NOT_AVAILABLE instead of opening playback.
                                if (it != null) {
                                    scope.launch(Dispatchers.Main) {
                                        router.openPlayback(it)
                                    }
                                } else {
                                    scope.launch(Dispatchers.IO) {
                                        val updatedDownloadEntity = model.downloadItem.copy(
                                            state = DownloadState.NOT_AVAILABLE
                                        )

                                        downloadRepository.saveDownloads(listOf(updatedDownloadEntity))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun showUpdateAccessDialog() {
        Timber.d("onUpdateAccessClick")
        val title =
            resReader.getString(2131887307)

        val body =
            resReader.getString(2131887306)

        val approveButtonText =
            resReader.getString(2131887305)

        dialogResolver.showDialog(title, body, positive = approveButtonText, isCancelable = true).collectOnce(viewModelScope) { tuple ->
            if (tuple.buttonId == DialogInterface.BUTTON_POSITIVE) {
                // Collects the ids of every NOT_AVAILABLE episode, selected or not. These are
                // download state ids, which is what getDownloadsByIds takes.
                val updateList =
                    (entities.value ?: emptyList())
                        .flatMap { it.items }
                        .filter { it.state == DownloadState.NOT_AVAILABLE }
                        .map { it.id }

                // Deletion runs in a scope that is not tied to the ViewModel. clearSelection below
                // runs at once, without waiting for the deletion.
                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                    downloadHelper.batchDeleteDownload(downloadRepository.getDownloadsByIds(updateList).map { it.state })
                }
                clearSelection()
            }
        }
    }

    fun removeEntitiesByIds(ids: Set<Long>) {
        // Example: removing the only episode of season 2 leaves that season with no items, so the
        // season is dropped as well.
        val mapEntities = (entities.value ?: emptyList()).map { entity ->
            entity.copy(
                items = entity.items.filter {
                    !ids.contains(it.id)
                }
            )
        }.filter { it.items.isNotEmpty() }

        // postValue makes this callable from IO threads. The new list lands later on the main
        // thread, so entities.value read right after this call may still hold the old list.
        entities.postValue(mapEntities)
    }

    /**
     * Hides the episodes with these ids and queues them for deleteSelectedItems.
     */
    fun removeItems(ids: Set<Long>) {
        // This only hides the episodes; nothing is deleted until deleteSelectedItems drains the
        // set.
        synchronized(pendingDeleteIds) { pendingDeleteIds.addAll(ids) }
        removeEntitiesByIds(ids)
    }

    fun deleteSelectedItems() {
        // Copying and clearing happen under one lock, so an id added at the same moment lands in
        // either this batch or the next, never both.
        val ids = synchronized(pendingDeleteIds) {
            pendingDeleteIds.toMutableList().also { pendingDeleteIds.clear() }
        }
        // This scope is independent of the ViewModel: the snackbar confirms a deletion as the
        // screen closes, after onCleared has cancelled scope.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            // A copy is passed; the set was emptied when the copy was taken.
            downloadHelper.batchDeleteDownload(downloadRepository.getDownloadsByIds(ids).map { it.state })
        }
    }

    /**
     * Runs off the main thread and switches to Main only to publish. Example: S2E3, S1E2 and S1E1
     * become season 1 with E1 and E2, followed by season 2 with E3.
     */
    private suspend fun setVideos(videos: List<DownloadStateAndVideo>) {
        // Episodes are grouped by season, ordered by episode number within each season, and
        // seasons are ordered ascending. An episode is selected when its id is in selectedIds.
        val mappedEntities = videos
            .groupBy { it.video.seasonNumber }
            .map { (season, episodes) ->
                val mappedEpisodes = episodes
                    .sortedBy { it.video.episodeNumber }
                    .map {
                        DownloadEntity(
                            id = it.state.id,
                            title = it.video.episodeTitle,
                            poster = it.video.freezeFrame,
                            seasonNumber = it.video.seasonNumber,
                            episodeNumber = it.video.episodeNumber,
                            state = it.state.state,
                            progressPercent = it.video.progressPercent,
                            duration = it.video.duration,
                            selected = selectedIds.contains(it.state.id),
                            downloadId = it.video.id,
                            downloadItem = it.state,
                            quality = it.video.quality,
                            isLiveBroadcast = it.video.isLiveBroadcast
                        )
                    }

                // A season entity carries only its season number, its episodes and a live flag
                // that is true when any of its episodes is a live broadcast.
                DownloadEntity(
                    seasonNumber = season,
                    items = mappedEpisodes,
                    isLiveBroadcast = mappedEpisodes.any { it.isLiveBroadcast }
                )
            }
            .sortedBy { it.seasonNumber }

        withContext(Dispatchers.Main) {
            entities.value = mappedEntities
            // Called on every rebuild. observeForever returns early when the same observer is
            // already attached to this LiveData, so the observer is never added twice.
            currentVideosLiveData?.observeForever(observer)
        }
    }
}
