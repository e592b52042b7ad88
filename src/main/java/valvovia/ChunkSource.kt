/*
 * Coordinates offline video downloads. It stores download and video rows through the two
 * repositories, runs the transfers through WorkManager workers, sends pause, resume, stop, cancel
 * and delete broadcasts, and shows notifications for each step. Coroutines run in two scopes:
 * `scope` is for fire-and-forget work, and `ioScope` is tied to `job`. `job` is the one that
 * `cancelDownload` and `forceDelete` cancel. `addDownload` calls run one at a time under
 * `pendingLock`. Building an instance creates the file storage and the stream starter, then
 * replaces any pending state worker with a new one.
 */
package valvovia

import android.content.Context
import androidx.core.os.bundleOf
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belroro.R
import com.belroro.database.downloads.api.entity.DownloadItem
import com.belroro.database.downloads.api.entity.DownloadVideoItem
import com.belroro.workers.DownloadStateWorker
import com.belroro.workers.DownloadWorker
import com.belroro.workers.NotificationWorker
import com.belroro.workers.SyncDownloadsWorker
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import com.belroro.repositories.models.DrmType
import com.belroro.utils.NetworkState
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.models.VideoType

/**
 * Despite its name, the `mutex` parameter is the account source. `addDownload` reads the current
 * profile token and the full account list from it.
 */
class ChunkSource(
    private val context: Context,
    private val networkState: NetworkState,
    private val workManagerHelper: WorkManager,
    private val mutex: AccountManager,
    private val settingsStore: DownloadSettingsStorage,
    private val metadataFetcher: MetadataRepository,
    private val downloadDao: DownloadRepository,
    private val videoDao: DownloadVideoRepository,
    private val notificationHelper: NotificationHelper,
    private val resources: StringResolver,
    private val downloadQueue: PlaybackController,
    private val storageChecker: StorageChecker,
    private val preferenceStore: PreferenceStore,
    private val delayScheduler: DelayScheduler,
    private val httpClient: OkHttpClient,
    private val clock: Clock,
    private val fileStore: PlaybackRepository,
) {
    /** Title labels of all qualities except [VideoQuality.UNKNOWN]. */
    private val downloadStatusLabels: List<String> = run {
        // The labels follow the order of `VideoQuality.entries` with UNKNOWN left out. Index i is
        // therefore the i-th real quality, and the list always has one entry fewer than the enum.
        val qualities = VideoQuality.entries.filter { it != VideoQuality.UNKNOWN }
        val list = ArrayList<String>(qualities.size)
        for (q in qualities) {
            list.add(resources.format(q.titleRes()))
        }
        list
    }

    /** Description labels of all qualities except [VideoQuality.UNKNOWN]. */
    private val videoStatusLabels: List<String> = run {
        val qualities = VideoQuality.entries.filter { it != VideoQuality.UNKNOWN }
        val list = ArrayList<String>(qualities.size)
        for (q in qualities) {
            list.add(resources.format(q.descriptionRes()))
        }
        list
    }

    /**
     * No shown code cancels this scope. Work launched here, such as single-item refresh callbacks
     * and the error-notification collector, is untouched by `job.cancelChildren()`.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * `cancelDownload` and `forceDelete` cancel this job's children, which stops any parallel
     * refresh started in `ioScope`. Being a SupervisorJob, it stays active afterwards, so later
     * `async` calls in `ioScope` still run.
     */
    private val job: CompletableJob = SupervisorJob()

    private val ioScope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + job)

    /** Serializes [addDownload] calls. */
    private val pendingLock: Mutex = Mutex()

    /**
     * Declared with a concurrency of 1, but no shown method reads it.
     */
    private val throttle = IndexedHolder(concurrency = 1)

    private val downloadStorage: DownloadStorage

    private val downloadProcessor: DownloadStarter

    init {
        val managedListener = SettingsNotifier(context)

        // `getExternalFilesDir` returns null when shared storage is not available. Downloads then
        // fall back to the app's internal files directory.
        val baseDirectory = context.getExternalFilesDir(null) ?: context.filesDir

        val storageRoot = File(baseDirectory, "downloads")

        val pathHelper = FileHelper()

        // The same `SettingsNotifier` instance is given to both the storage and the starter (as
        // `dataLookup`), so the two share one listener.
        downloadStorage = DownloadStorage(storageRoot, pathHelper, managedListener)

        val userAgentString = LogTags.userAgent(context, "ua")

        val clientAdapter = StarterClient(httpClient).apply {
            userAgent = userAgentString
        }

        // The starter gets its own single-thread executor, so the tasks it submits there run one
        // after another.
        val dispatcherExecutor = Executors.newSingleThreadExecutor()

        downloadProcessor = DownloadStarter(
            context = context,
            dataLookup = managedListener,
            storageWriter = downloadStorage,
            httpClient = clientAdapter,
            executor = dispatcherExecutor
        )

        // Every new instance enqueues a DownloadStateWorker in place of the previous one.
        scheduleDownloadStateWorker()
    }

    /**
     * Returns at once. The state write is launched on the main dispatcher inside `scope`, so
     * callers cannot wait for it or see its failure.
     */
    fun updateStatus(downloadItem: DownloadState, id: Long) {
        scope.launch(Dispatchers.Main) {
            downloadDao.updateState(id, downloadItem)
        }
    }

    /**
     * Cancels any parallel refresh first. It then records each entry's request id before the rows
     * are removed, and broadcasts only the non-empty ids. For example, ids "a", "" and "b"
     * broadcast ["a", "b"].
     */
    suspend fun forceDelete(idList: List<Long>) {
        job.cancelChildren()
        val entries = downloadDao.getItemsByIds(idList)
        val requestIds = ArrayList<String>(entries.size)
        for (item in entries) requestIds.add(item.downloadRequestId)
        val nonEmptyIds = requestIds.filter { it.isNotEmpty() }
        withContext(Dispatchers.IO) {
            // Removal is sequential, in the order the repository returned the entries. Ids not
            // found in the repository are skipped without error.
            for (item in entries) removeDownload(item)
        }
        BroadcastBuilder
            .create(context, bundleOf("BUNDLE_DOWNLOAD_LIST_ID_KEY" to nonEmptyIds), "com.belroro.download.forcedelete")
            .send()
    }

    suspend fun notifyCompletionIfNeeded() {
        // The flag defaults to false when unset. This method does not write the flag, so it only
        // stops repeats if something else sets it.
        if (settingsStore.read(DownloadSettingsStorage.COMPLETION_NOTIFIED, false)) return
        sendCompletionNotifications()
    }

    /**
     * A missing id does nothing. For an existing entry, the cancel broadcast goes out before the
     * row and its files are removed.
     */
    suspend fun cancelDownload(itemId: Long){
        job.cancelChildren()
        val entity = downloadDao.getById(itemId)
        entity?.run {
            BroadcastBuilder
                .create(context, bundleOf("BUNDLE_DOWNLOAD_ID_KEY" to this.id), "com.belroro.download.cancel")
                .send()
            removeDownload(this)
        }
    }

    suspend fun removeDownload(downloadItem: DownloadItem){
        // The lookup below is keyed on `pboDownloadId` rather than the entry id. Several entries
        // (one per profile) can point at the same downloaded files.
        downloadDao.delete(downloadItem.id)
        val item = downloadDao.findById(downloadItem.pboDownloadId)
        // Another entry still uses the same download, keep its files.
        if (item != null) return
        downloadProcessor.cancelStream(downloadItem.downloadRequestId)
        // Only when no other entry remains is the stream cancelled and `pboDownloadId` handed to
        // the delay scheduler.
        delayScheduler.schedule(downloadItem.pboDownloadId)
    }

    suspend fun pauseDownloads(){
        // The worker is rescheduled with default flags before the broadcast goes out.
        scheduleDownloadWorker()
        BroadcastBuilder.create(
            context, null, "com.belroro.download.pause"
        ).send()
    }

    /**
     * Ids with no stored item are skipped. Each found item is written back with state QUEUED, and
     * the worker is scheduled once after all of them.
     */
    suspend fun queueDownloads(idList: List<Long>) {
        for (id in idList) {
            val item = downloadDao.getById(id)
            item?.run {
                downloadDao.insertItem(copy(downloadState = DownloadState.QUEUED))
            }
        }
        scheduleDownloadWorker(forceStart = false, inNotification = false)
    }

    suspend fun resumeDownloads() {
        scheduleDownloadWorker()
        val intent = BroadcastBuilder.create(
            context, null, "com.belroro.download.resume"
        )
        intent.send()
    }

    suspend fun showForegroundNotification() {
        // The interval comes from settings on each call. Scheduling is left to
        // `NotificationWorker.schedule`.
        NotificationWorker.schedule(settingsStore.getNotificationInterval(), workManagerHelper)
    }

    fun showErrorNotification(list: List<Long>) {
        val title = resources.format(R.string.notification_download_error_title)
        val restoreLabel = resources.format(R.string.notification_download_restore)
        val deleteLabel = resources.format(R.string.notification_download_delete)
        val notification = notificationHelper.build(
            title = title,
            positiveButton = PositiveDialogButton(restoreLabel),
            neutralButton = Neutral(deleteLabel),
            imageVector = true
        )
        // Each button press is collected in `scope`. The positive button re-queues the whole list,
        // and any other button force-deletes it.
        notification.onEach { button ->
            if (button is PositiveDialogButton) queueDownloads(list) else forceDelete(list)
        }.launchIn(scope)
    }

    suspend fun sendCompletionNotifications() {
        // The dialog block is loaded on the main thread. A null result means nothing is run.
        val block = withContext(Dispatchers.Main) { loadCompletionDialog(this@ChunkSource) }
        if (block != null) {
            withContext(Dispatchers.IO) { CompletionBlock(block, this@ChunkSource).run() }
        }
    }

    suspend fun addDownload(
        contentType: VideoType,
        id: Long,
        downloadItem: PlayerBackground,
        idList: String,
    ): Boolean {
        // The lock keeps two concurrent calls for the same content from both missing the lookup
        // below and both inserting a row.
        return pendingLock.withLock {
            val currentProfileId = mutex.currentRequest.value.tokenInfo.token
            val profileIds = mutex.accounts.value.map { it.profileId }
            // Episodes are matched by their own content id. Other types are matched by parent
            // content id, and the first match is taken. The search covers every profile on the
            // device.
            val contentId = if (contentType == VideoType.EPISODE) {
                videoDao.findByContentIdAndOwners(id, profileIds)
            } else {
                videoDao.findByParentContentIdAndOwners(id, profileIds).firstOrNull()
            }

            // Any existing entry ends the call with true, whatever its state. A copy is made only
            // when the entry is COMPLETED under another profile. In that case, `id = 0L` lets the
            // repository assign a new row, and the stored video row for that new id is overwritten
            // with the original content.
            if (contentId != null) {
                // A download finished under another profile is shared with the current one.
                if (contentId.downloadItem.downloadState == DownloadState.COMPLETED &&
                    contentId.downloadItem.ownerId != currentProfileId
                ) {
                    val inserted = downloadDao.insertItem(
                        contentId.downloadItem.copy(
                            id = 0L,
                            ownerId = currentProfileId,
                        )
                    )
                    val stored = videoDao.getByDownloadId(inserted.id)
                    videoDao.update(
                        contentId.content.copy(
                            id = stored.id,
                            downloadId = inserted.id,
                        )
                    )
                }
                return true
            }

            // Bridges the callback-based playback request into this coroutine. A null result
            // aborts with false before anything is written.
            val media = suspendCancellableCoroutine<PlayBackEntity?> { continuation ->
                downloadQueue.startPlayback(
                    contentType, id, true, downloadItem, idList, null,
                    callback = { continuation.resume(it) }
                )
            } ?: return false

            // The storage check runs only before the first successful playback lookup. The flag is
            // set right after it.
            if (!settingsStore.read(DownloadSettingsStorage.FIRST_DOWNLOAD_DONE, false)) {
                storageChecker.check()
                settingsStore.write(DownloadSettingsStorage.FIRST_DOWNLOAD_DONE, true)
            }

            val quality = settingsStore.getVideoQuality()
            // Returns false when the media has no URL for the quality chosen in settings.
            val qualityUrl = media.qualityUrls[quality] ?: return false
            // A missing media type or a failed metadata fetch returns true without inserting any
            // row.
            val metadataType = media.mediaType?.toMetadataType() ?: return true
            val details = metadataFetcher.fetch(media.contentId, metadataType)
            if (details.isFailure) return true

            // Non-series media take the title from the fetched details. Series fetch their season
            // and take the matching episode's title, or an empty string if no episode has
            // `episodeId`.
            val episodeTitle = if (media.mediaType != MediaType.Series) {
                details.data.title
            } else {
                val season = metadataFetcher.fetch(media.seasonId, MetadataType.Season)
                season.data.episodes.firstOrNull { it.id == media.episodeId }?.title ?: ""
            }

            val availability = media.playBackDownload
            // The item row starts as QUEUED for the current profile. Its availability window is
            // copied as epoch times from the playback response.
            val newItem = DownloadItem(
                ownerId = currentProfileId,
                downloadState = DownloadState.QUEUED,
                availableFrom = availability.availableFrom.time,
                availableUntil = availability.availableUntil.time,
                availablePeriod = availability.availablePeriod,
            )
            // The arguments are positional, so their order must match the `DownloadVideoItem`
            // constructor exactly. The DRM flag is true for any DRM type other than NONE.
            val videoItem = DownloadVideoItem(
                0L,
                qualityUrl,
                media.posterUrl,
                media.contentType,
                media.contentId,
                media.episodeId,
                details.data.coverUrl,
                episodeTitle,
                media.title,
                media.seasonNumber,
                media.episodeNumber,
                media.duration.toLong(),
                media.description,
                details.data.category.name,
                quality,
                media.hasSubtitles,
                media.ageRestriction.age,
                media.videoSize,
                media.audioSize,
                media.subtitlesSize,
                media.drmType != DrmType.NONE,
                media.isPremium,
                media.isNew,
            )
            downloadDao.insert(newItem, videoItem)

            // The worker is scheduled only after both rows exist, so the worker can find the new
            // QUEUED item.
            scheduleDownloadWorker()
            withContext(Dispatchers.Main) { notificationHelper.showDownloadAdded() }

            // WIFI_ONLY defaults to true. On cellular the warning is shown, but the download stays
            // queued.
            if (networkState.value == ConnectionType.CELLULAR &&
                settingsStore.read(DownloadSettingsStorage.WIFI_ONLY, true)
            ) {
                withContext(Dispatchers.Main) { notificationHelper.showWifiOnlyWarning() }
            }
            true
        }
    }

    suspend fun completeDownload(
        download: DownloadItemHolder,
        b4sMetadata: PlayBackEntity,
    ) {
        val posterPath = withContext(Dispatchers.IO) {
            // An empty returned path stops completion. Neither the video row nor the item state
            // changes in that case.
            downloadStorage.replacePoster(download.content.posterPath, b4sMetadata.posterUrl)
        }
        if (posterPath.isEmpty()) return
        videoDao.update(
            download.content.copy(
                posterUrl = b4sMetadata.posterUrl,
                posterPath = posterPath,
            )
        )
        // The item moves to COMPLETED with the availability window refreshed from the new playback
        // data.
        val downloadItem = download.downloadItem.copy(
            downloadState = DownloadState.COMPLETED,
            availableFrom = b4sMetadata.playBackDownload.availableFrom.time,
            availableUntil = b4sMetadata.playBackDownload.availableUntil.time,
            availablePeriod = b4sMetadata.playBackDownload.availablePeriod,
        )
        downloadDao.insertItem(downloadItem)
    }

    /**
     * Refreshes metadata of the given video downloads.
     * A single download is refreshed through a callback, several ones in parallel.
     */
    suspend fun refreshVideoDownloads(ids: List<Long>) {
        if (ids.isEmpty()) return

        val items: List<DownloadItemHolder> = videoDao.getByDownloadIds(ids)
        if (items.size == 1) {
            val item = items.first()
            // Movies are requested by `contentId`. Every other content type is requested by
            // `episodeId`.
            val id = when (item.content.contentType) {
                VideoType.MOVIE -> item.content.contentId
                else -> item.content.episodeId
            }
            // The single-item path never shows the progress notification. Its completion runs in
            // `scope`, so cancelling `job` does not stop it.
            downloadQueue.startPlayback(
                contentType = item.content.contentType,
                id = id,
                callback = { media ->
                    if (media != null) scope.launch { completeDownload(item, media) }
                }
            )
        } else {
            notificationHelper.showProgress()
            // Each request is a child of `job`. `cancelDownload` or `forceDelete` can cancel them,
            // and `awaitAll` then throws `CancellationException`. A null playback result skips
            // that item without failing the rest.
            val requests = items.map { holder ->
                ioScope.async(Dispatchers.IO) {
                    val media = suspendCancellableCoroutine<PlayBackEntity?> { continuation ->
                        downloadQueue.startPlayback(
                            contentType = holder.content.contentType,
                            id = if (holder.content.contentType == VideoType.MOVIE) {
                                holder.content.contentId
                            } else {
                                holder.content.episodeId
                            },
                            callback = { continuation.resume(it) }
                        )
                    }
                    if (media != null) completeDownload(holder, media)
                }
            }
            // Progress is hidden once every request has finished, or when one fails or is
            // cancelled.
            try {
                requests.awaitAll()
            } finally {
                notificationHelper.hideProgress()
            }
        }
    }

    fun scheduleDownloadStateWorker() {
        // Any tagged state worker is cancelled before the new one is enqueued. This keeps repeated
        // construction from piling up state workers.
        workManagerHelper.cancelAllWorkByTag("DownloadStateWorker")
        val request = OneTimeWorkRequestBuilder<DownloadStateWorker>()
            .setConstraints(Constraints.NONE)
            .addTag("DownloadStateWorker")
            .build()
        workManagerHelper.enqueue(request)
    }

    suspend fun scheduleDownloadWorker(forceStart: Boolean = false, inNotification: Boolean = false) {
        BroadcastBuilder.workerTag()
        val workInfosFuture = workManagerHelper.getWorkInfosByTag("DownloadWorker")
        // `get()` blocks until WorkManager answers, so it is moved to the IO dispatcher.
        val workDisposable = withContext(Dispatchers.IO) { workInfosFuture.get() }

        // Only the first RUNNING or ENQUEUED worker in the returned list is considered. Finished,
        // failed and cancelled workers count as absent.
        val runningWorker = workDisposable.firstOrNull { worker ->
            worker.state == WorkInfo.State.RUNNING || worker.state == WorkInfo.State.ENQUEUED
        }

        // The worker is stopped when it is merely ENQUEUED, or when `forceStart` is set. A RUNNING
        // worker with `forceStart` false is left alone. The stop broadcast goes out before the
        // WorkManager cancel.
        if ((forceStart || runningWorker?.state == WorkInfo.State.ENQUEUED)
            && runningWorker != null
        ) {
            val uuid: UUID = runningWorker.id
            val broadcastIntent = BroadcastBuilder.create(
                context, null, "com.belroro.download.stop"
            )
            broadcastIntent.send()
            workManagerHelper.cancelWorkById(
                uuid
            )
        }

        // This uses the state from the earlier snapshot. An ENQUEUED worker cancelled above is
        // therefore replaced. A RUNNING worker cancelled by `forceStart` is not: it is stopped and
        // nothing new is enqueued.
        if (runningWorker == null || runningWorker.state == WorkInfo.State.ENQUEUED) {
            val networkType = when {
                // With WIFI_ONLY (true by default), the worker waits for an unmetered network.
                // Otherwise any connection is enough.
                settingsStore.read(DownloadSettingsStorage.WIFI_ONLY, true) -> NetworkType.UNMETERED
                else -> NetworkType.CONNECTED
            }
            val constraints = Constraints.Builder().setRequiredNetworkType(networkType).build()
            val builder = OneTimeWorkRequestBuilder<DownloadWorker>()
                .setConstraints(constraints)
            BroadcastBuilder.workerTag()
            val request = builder
                .addTag("DownloadWorker")
                .build()

            // Queries the repository on every scheduling attempt, though the result only matters
            // when `inNotification` is true.
            val hasPaused = downloadDao.getItemsByState(listOf(DownloadState.PAUSED)).isNotEmpty()

            if (inNotification && hasPaused) {
                // Paused downloads are not restarted from the notification
            } else {
                workManagerHelper.enqueue(request)
            }
        }
    }

    fun scheduleSyncWorker() {
        if (!workManagerHelper.getWorkInfosForUniqueWork("SyncDownloadsWorker").isDone) {
            workManagerHelper.cancelUniqueWork("SyncDownloadsWorker")
        }
        val constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request = OneTimeWorkRequestBuilder<SyncDownloadsWorker>()
            .setConstraints(constraints)
            .addTag("SyncDownloadsWorker")
            .build()
        // REPLACE makes the new request take the place of any existing sync work under that unique
        // name. The worker still waits for a network connection.
        workManagerHelper.enqueueUniqueWork("SyncDownloadsWorker", ExistingWorkPolicy.REPLACE, request)
    }
}
