/*
 * Manages offline video downloads on top of a media3 DownloadManager and WorkManager workers.
 * Construction builds one SimpleCache under a "downloads" folder, wires it to a DownloadManager
 * that fetches over OkHttp, resumes that manager and enqueues the download state worker.
 * startDownloadVideo, one caller at a time under downloadMutex, either reuses an existing record
 * or creates one, gets a playback entity through a callback, stores the video metadata, marks the
 * record QUEUED and makes sure a DownloadWorker exists. Pause, resume, cancel and delete reach the
 * worker as action intents. Deletes first cancel every child of supervisorJob, which stops
 * availability checks running in supervisedScope.
 */
package com.belroro.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.annotation.MainThread
import androidx.core.os.bundleOf
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.PlayBackEntity
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.downloads.DownloadServiceRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.Profile
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.repositories.settings.download.DownloadSettingsRepository
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.settings.download.entities.VideoReminderBehavior
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.events.MutableTriggeredStateFlow
import com.belroro.utils.events.RefreshDownloadsProducer
import com.belroro.utils.player.LicenseDownloader
import com.belroro.workers.DownloadStateWorker
import com.belroro.workers.DownloadWorker
import com.belroro.workers.NotificationWorker
import com.belroro.workers.SyncDownloadsWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.async

/**
 * Singleton, because media3 allows only one SimpleCache instance per cache folder in a process; a
 * second helper would fail when it builds its own cache over the same directory.
 */
@UnstableApi
@Singleton
class DownloadHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val networkState: NetworkState,
    val workManager: WorkManager,
    val accountManager: AccountManager,
    val downloadSettingsRepository: DownloadSettingsRepository,
    val contentRepository: ContentRepository,
    val downloadRepository: DownloadRepository,
    val downloadVideoRepository: DownloadVideoRepository,
    val dialogResolver: DialogResolver,
    val resReader: ResourceReader,
    val playBackHelper: PlayBackHelper,
    val appLauncher: AppLauncher,
    val refreshDownloadsProducer: RefreshDownloadsProducer,
    val downloadServiceRepository: DownloadServiceRepository,
    val okHttpClient: OkHttpClient,
    val licenseDownloader: LicenseDownloader,
    val playBackRepository: PlayBackRepository
) {
    /**
     * Built in enum order with UNKNOWN skipped, so index i here, in qualityDescriptions and in the
     * filtered list in openUserSelectQualityDialog all name the same quality.
     */
    val qualityLabels = VideoQuality.entries.filter { it != VideoQuality.UNKNOWN }
        .map { resReader.getString(it.title) }
    val qualityDescriptions = VideoQuality.entries.filter { it != VideoQuality.UNKNOWN }
        .map { resReader.getString(it.desc) }

    /**
     * Its SupervisorJob keeps one failing child from cancelling the others. Dialog results and
     * startDownloadVideos run here, and no method in this class cancels this scope.
     */
    internal val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A separate job for availability checks, so that deleteDownload and batchDeleteDownload can
     * cancel those checks with cancelChildren without touching work in ioScope.
     */
    private val supervisorJob = SupervisorJob()
    private val supervisedScope = CoroutineScope(Dispatchers.IO + supervisorJob)

    val simpleCache: SimpleCache
    val downloadManager: DownloadManager

    /**
     * Makes calls to startDownloadVideo run one after another. Without it, two calls for the same
     * content could both find no stored record and both create one.
     */
    val downloadMutex = Mutex()
    /**
     * Holds a single permit, so at most one coroutine holds it at any time.
     */
    internal val semaphore = Semaphore(1)



    init {
        val databaseProvider = StandaloneDatabaseProvider(this.context)
        // getExternalFilesDir returns null when external storage is unavailable, and the app's
        // internal files directory is used in that case. Changing this path leaves media that was
        // already downloaded in the old folder.
        val cacheDirectory = File(this.context.getExternalFilesDir(null) ?: this.context.filesDir, "downloads")
        // Never evicts anything, so downloaded media stays in the cache until removeDownload
        // deletes it.
        val cacheEvictor = NoOpCacheEvictor()
        this.simpleCache = SimpleCache(cacheDirectory, cacheEvictor, databaseProvider)
        val userAgent = Util.getUserAgent(this.context, "ua")
        val httpDataSourceFactory = OkHttpDataSource.Factory(this.okHttpClient).apply {
            setUserAgent(userAgent)
        }
        // The DownloadManager runs its download tasks on this single-thread executor.
        val executors = Executors.newSingleThreadExecutor()
        this.downloadManager = DownloadManager(this.context, databaseProvider, this.simpleCache, httpDataSourceFactory, executors)
        // media3 creates the manager paused; the worker's per-download stop reasons do the pausing.
        this.downloadManager.resumeDownloads()
        // Runs once per process, because the class is a singleton.
        enqueueDownloadStateWorker()
    }

    /**
     * startDownloadWorker runs before the action is sent, so a worker exists or is enqueued when
     * the pause action goes out.
     */
    internal suspend fun pauseCurrent() {
        startDownloadWorker()
        DownloadWorker.getActionIntent(context, null, "com.belroro.download.pause").send()
    }

    /**
     * An unknown id changes nothing, but startDownloadWorker still runs. A known record is set
     * back to QUEUED before the worker starts, so the worker can pick it up again.
     */
    internal suspend fun resetDownload(downloadId: Long) {
        this.downloadRepository.getDownloadById(downloadId)?.let {
            this.downloadRepository.saveDownload(
                it.copy(state = DownloadState.QUEUED)
            )
        }
        startDownloadWorker()

    }

    internal suspend fun resumeCurrent() {
        startDownloadWorker()
        DownloadWorker.getActionIntent(context, null, "com.belroro.download.resume").send()

    }

    /**
     * Runs the license request on the IO dispatcher, so it is safe to call from the main thread.
     */
    private suspend fun getLicense(urlMpd: String, licenseUrl: String): String = withContext(Dispatchers.IO) {
        licenseDownloader.downloadLicense(urlMpd, licenseUrl)
    }

    /**
     * Refreshes the license of a stored video. An empty key returns before anything is saved, so
     * the video and its record stay as they were. Otherwise the video row gets the license URL and
     * key first, and the record then becomes COMPLETED with createdAt, prolongation and
     * pboDownloadId taken from the entity's playBackDownload.
     */
    internal suspend fun updateDownload(downloadVideoAndState: DownloadVideoAndState, playBackEntity: PlayBackEntity) {
        val licenseKey = this.getLicense(downloadVideoAndState.video.urlMpd, playBackEntity.licenseUrl)
        if (licenseKey.isEmpty()) return
        this.downloadVideoRepository.saveItem(
            downloadVideoAndState.video.copy(
                license = playBackEntity.licenseUrl,
                licenseKey = licenseKey
            )
        )
        this.downloadRepository.saveDownload(
            downloadVideoAndState.state.copy(
                state = DownloadState.COMPLETED,
                createdAt = playBackEntity.playBackDownload.createdAt.time,
                prolongation = playBackEntity.playBackDownload.expiration.time,
                pboDownloadId = playBackEntity.playBackDownload.id
            )
        )
    }

    /**
     * Maps the button shown for a state to an action. PAUSED resumes and QUEUED pauses. COMPLETED
     * opens the prolongation dialog, which is why this runs on the main dispatcher. Any other
     * state is set back to QUEUED.
     */
    fun actionByState(state: DownloadState, id: Long) {
        this.ioScope.launch(Dispatchers.Main) {
            when (state) {
                DownloadState.PAUSED -> resumeCurrent()
                DownloadState.QUEUED -> pauseCurrent()
                DownloadState.COMPLETED -> prolongationVideo(id)
                else -> resetDownload(id)
            }
        }
    }

    /**
     * Cancels the supervised availability checks first. It then reloads the records by id, so the
     * stored fields are used rather than the passed items. Only non-empty request ids go to the
     * worker. For example, stored request ids "a" and "" delete both records, but only ["a"] is
     * sent with forcedelete.
     */
    suspend fun batchDeleteDownload(downloadItems: List<DownloadItem>) {
        this.supervisorJob.cancelChildren()
        val downloadItemsList = this.downloadRepository.getDownloadsByIds(downloadItems.map { it.id }).map { it.state }
        val downloadRequestIdList = downloadItemsList.map { it.downloadRequestId }.filter { it.isNotEmpty() }
        withContext(Dispatchers.IO) {
            for (downloadItem in downloadItemsList) {
                this@DownloadHelper.deleteDownloadItem(downloadItem)
            }
        }
        DownloadWorker.getActionIntent(context, bundleOf("BUNDLE_DOWNLOAD_LIST_ID_KEY" to downloadRequestIdList), "com.belroro.download.forcedelete").send()
    }

    /**
     * The cancel action carries the record id and is sent before the record is deleted. An id with
     * no stored record does nothing beyond cancelling the supervised checks.
     */
    suspend fun deleteDownload(downloadId: Long) {
        this.supervisorJob.cancelChildren()
        val downloadItem = this.downloadRepository.getDownloadById(downloadId)
        downloadItem?.let {
            DownloadWorker.getActionIntent(context, bundleOf("BUNDLE_DOWNLOAD_ID_KEY" to it.id), "com.belroro.download.cancel").send()
            this.deleteDownloadItem(it)
        }
    }

    /**
     * The record must be deleted before the lookup below, so that the lookup sees only other
     * records. Example: two profiles hold records with pboDownloadId 42. Deleting the first keeps
     * the media, and deleting the second also removes the media and the service-side download.
     */
    suspend fun deleteDownloadItem(downloadItem: DownloadItem) {
        this.downloadRepository.deleteDownload(downloadItem.id)
        // The media files are shared while another item still refers to the same download
        if (this.downloadRepository.findDownloadById(downloadItem.pboDownloadId) != null) return
        this.downloadManager.removeDownload(downloadItem.downloadRequestId)
        this.downloadServiceRepository.deleteDownload(downloadItem.pboDownloadId)
    }

    @MainThread
    suspend fun openUserSelectQualityDialog(videoType: VideoType, contentId: Long, catalogueType: CatalogueType, contentAssets: ContentAssets, str: String) {
        // Positions count the qualities without UNKNOWN, as qualityLabels and qualityDescriptions do.
        val qualities = VideoQuality.entries.filter { it != VideoQuality.UNKNOWN }
        // indexOf gives -1 when the stored quality is UNKNOWN or missing from the filtered list.
        val selected = qualities.indexOf(this.downloadSettingsRepository.getVideoQuality())
        withContext(Dispatchers.Main) {
            this@DownloadHelper.dialogResolver.showListDialog(
                items = qualityLabels,
                title = resReader.getString(R.string.settings_download_quality),
                message = "",
                selected = selected,
                subItems = qualityDescriptions,
                positive = resReader.getString(R.string.ok),
            ).collectOnce(ioScope) { result ->
                // Only the positive button stores the choice and starts the download.
                if (result.buttonId == -1) {
                    // result.position indexes the filtered list, the same one that builds
                    // qualityLabels.
                    this@DownloadHelper.downloadSettingsRepository.setVideoQuality(qualities[result.position])
                    // Marking the choice as made keeps the next startDownloadVideo call from
                    // opening this dialog again. It must happen before that call.
                    this@DownloadHelper.downloadSettingsRepository.setQualitySelected()
                    // Goes through startDownloadVideo again, so the new download is created under
                    // downloadMutex with the quality just stored.
                    this@DownloadHelper.startDownloadVideo(videoType, contentId, catalogueType, contentAssets, str)
                }
            }
        }
    }

    @MainThread
    fun prolongationVideo(downloadId: Long) {
        val title = resReader.getString(R.string.watching_download_episodes_not_available)
        val message = resReader.getString(R.string.watching_download_episodes_not_available_prolongation)
        val buttonText = resReader.getString(2131886337)
        this.dialogResolver.showDialog(title, message, null, null, buttonText, isCancelable = true)
            .collectOnce(ioScope) {
                // Only a result with button id -1 removes the stored record, along with its media
                // when no other item shares it.
                if (it.buttonId == -1) {
                    // A new scope not tied to supervisorJob, so a later delete's cancelChildren
                    // cannot stop this removal.
                    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                        this@DownloadHelper.downloadRepository.getDownloadById(downloadId)?.let { item ->
                            this@DownloadHelper.deleteDownloadItem(item)
                        }
                    }
                }
            }

    }

    /**
     * Reminder after 3, 7 or 30 days, by the stored behavior. Any other behavior leaves the tag
     * blank, and nothing is enqueued.
     */
    suspend fun scheduleDownloadedVideoNotification() {

        val reminderBehavior = this.downloadSettingsRepository.getReminderBehavior()
        val workManager = this.workManager
        var tag = ""
        val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
        when (reminderBehavior) {
            VideoReminderBehavior.THREE_DAYS -> {
                tag = "NOTIFICATION_THREE_DAYS_TAG"
                request.setInitialDelay(3, TimeUnit.DAYS)
            }

            VideoReminderBehavior.WEEK -> {
                tag = "NOTIFICATION_WEEK_TAG"
                request.setInitialDelay(7, TimeUnit.DAYS)
            }

            VideoReminderBehavior.MONTH -> {
                tag = "NOTIFICATION_MONTH_TAG"
                request.setInitialDelay(30, TimeUnit.DAYS)
            }

            else -> {}
        }
        if (tag.isNotBlank()) {
            // REPLACE under the same tag restarts the delay on each call. Work stored under the
            // other two tags is not touched here.
            workManager.enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, request.build())
        }

    }

    /**
     * Enqueues the state worker with no constraints, so it can run without a network.
     */
    fun enqueueDownloadStateWorker() {
        val workerName = DownloadStateWorker.WORK_TAG
        val workManager = this.workManager
        // Tagged work is cancelled before a new request is enqueued.
        workManager.cancelAllWorkByTag(workerName)
        workManager.enqueue(listOf(OneTimeWorkRequest.Builder(DownloadStateWorker::class.java).setConstraints(Constraints.NONE).addTag(workerName).build()))

    }
    /**
     * Returns true when a matching record already exists, after queuing a new download, and when
     * loading the metadata fails and the new record is deleted. Returns false when the quality
     * dialog opens or no playback entity arrives.
     */
    suspend fun startDownloadVideo(videoType: VideoType, contentId: Long, catalogueType: CatalogueType, contentAssets: ContentAssets, str: String): Boolean {
        return this.downloadMutex.withLock {
            val profileId = this.accountManager.accountFlow.value.tokenInfo.profileId
            // Reads the current profiles snapshot once. The flow is not collected.
            val profiles = (this.accountManager.getProfiles() as MutableTriggeredStateFlow<List<Profile>>).value
            val profileIds = profiles.map { it.id }
            // Looks in the records of every profile on the account, so a download made under
            // another profile is found too.
            val downloadVideoAndState = if (videoType == VideoType.EPISODE) {
                this.downloadVideoRepository.getDownloadStateByKeys(contentId, profileIds)
            } else {
                this.downloadVideoRepository.getExistingItems(contentId, profileIds).firstOrNull()
            }
            if (downloadVideoAndState != null) {
                // A download completed under another profile is copied for the current one
                if (downloadVideoAndState.state.state == DownloadState.COMPLETED && downloadVideoAndState.state.ownerId != profileId) {
                    // The copy with id 0 is saved for the current profile, and the returned id
                    // loads the video row tied to it, which must exist. The original video data is
                    // then written into that row, with position set to 0.
                    val savedItem = this.downloadRepository.saveDownload(downloadVideoAndState.state.copy(id = 0L, ownerId = profileId))
                    val savedVideoItem = this.downloadVideoRepository.getItem(savedItem.id)!!
                    this.downloadVideoRepository.saveItem(
                        downloadVideoAndState.video.copy(id = savedVideoItem.id, downloadId = savedItem.id, position = 0L)
                    )
                }
                // An existing record that is not COMPLETED, or that already belongs to this
                // profile, returns true with nothing changed.
                return@withLock true
            }
            // With no quality chosen yet, the dialog opens and this call ends. The dialog's
            // positive button calls startDownloadVideo again.
            if (!this.downloadSettingsRepository.isQualitySelectionMade()) {
                this.openUserSelectQualityDialog(videoType, contentId, catalogueType, contentAssets, str)
                return@withLock false
            }
            // The record is created in INITIALIZATION before any network call. Every later failure
            // path deletes it.
            val downloadItem = this.downloadRepository.saveDownload(
                DownloadItem(ownerId = profileId, state = DownloadState.INITIALIZATION)
            )
            // The video row tied to the new record must already exist, because the non-null
            // assertion throws otherwise.
            val videoItem = this.downloadVideoRepository.getItem(downloadItem.id)!!.copy(contentId = contentId)
            this.downloadVideoRepository.saveItem(videoItem)
            // Turns the playEntity callback into a suspension. The callback must run exactly once:
            // a second resume throws, and no call at all leaves this coroutine suspended while it
            // holds downloadMutex.
            val playBackEntity = suspendCoroutine<PlayBackEntity?> { continuation ->
                this.playBackHelper.playEntity(videoType, contentId, catalogueType, true, contentAssets, str, null) {
                    continuation.resume(it)
                }
            }
            if (playBackEntity == null) {
                this.downloadRepository.deleteDownload(downloadItem.id)
                return@withLock false
            }
            // The battery optimization settings screen opens only once, on the first download that
            // gets this far.
            if (!this.downloadSettingsRepository.isPowerModeSeen()) {
                this.appLauncher.launch("", Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                this.downloadSettingsRepository.markPowerModeSeen()
            }
            val quality = this.downloadSettingsRepository.getVideoQuality()
            // Picks the manifest URL for the stored quality from the entity's download links.
            val urlMpd = playBackEntity.downloadLinks.getQuality(quality)
            val contentResult = this.contentRepository.getVideoMeta(playBackEntity.videoId, playBackEntity.catalogueType)
            if (contentResult.hasError()) {
                this.downloadRepository.deleteDownload(downloadItem.id)
                return@withLock true
            }
            val content = contentResult.data
            // For series, the original title is that of the season episode matching episodeId, or
            // empty when no episode matches. Other catalogue types use the content's own
            // originalTitle.
            val originalTitle = if (playBackEntity.catalogueType != CatalogueType.SERIES) {
                content.originalTitle
            } else {
                val season = this.contentRepository.getVideoMeta(playBackEntity.seasonId, CatalogueType.SEASONS).data
                season.episodes.firstOrNull { it.id == playBackEntity.episodeId }?.originalTitle ?: ""
            }
            // contentId is replaced by the entity's episodeId and parentContentId by its videoId.
            // updateAvailabilityStatus relies on these two fields.
            this.downloadVideoRepository.saveItem(
                videoItem.copy(
                    urlMpd = urlMpd,
                    license = playBackEntity.licenseUrl,
                    type = playBackEntity.type,
                    parentContentId = playBackEntity.videoId,
                    contentId = playBackEntity.episodeId,
                    title = content.title,
                    originalTitle = originalTitle,
                    episodeTitle = playBackEntity.episodeTitle,
                    seasonNumber = playBackEntity.seasonNumber,
                    episodeNumber = playBackEntity.episodeNumber,
                    duration = playBackEntity.duration.toLong(),
                    freezeFrame = playBackEntity.freezeFrame,
                    poster = content.assets.productPoster,
                    quality = quality,
                    ageRestrictions = playBackEntity.ageRestrictions.value,
                    openingCreditsOffset = playBackEntity.introStartPosition,
                    storyStartOffset = playBackEntity.introEndPosition,
                    storyEndOffset = playBackEntity.finalTitresStartPosition,
                    rusSubtitles = playBackEntity.rusSubtitles,
                    isLiveBroadcast = playBackEntity.isLive
                )
            )
            // The record becomes QUEUED only after the video row is filled, together with its
            // service timestamps and pboDownloadId.
            this.downloadRepository.saveDownload(
                downloadItem.copy(
                    state = DownloadState.QUEUED,
                    createdAt = playBackEntity.playBackDownload.createdAt.time,
                    prolongation = playBackEntity.playBackDownload.expiration.time,
                    pboDownloadId = playBackEntity.playBackDownload.id
                )
            )
            this.startDownloadWorker()
            withContext(Dispatchers.Main) {
                this@DownloadHelper.refreshDownloadsProducer.refreshDownloads.emit(Unit)
            }
            // When the device is on cellular and Wi-Fi only is set, the user is told why nothing
            // is moving: the worker request needs an unmetered network.
            if (this.networkState.value == NetworkType.CELLULAR && this.downloadSettingsRepository.isUseWifiNetwork()) {
                withContext(Dispatchers.Main) {
                    this@DownloadHelper.dialogResolver.showDialog(
                        title = resReader.getString(R.string.alert_title_enable_wifi),
                        message = resReader.getString(R.string.alert_message_enable_wifi),
                        positive = resReader.getString(R.string.ok),
                        isCancelable = true,
                    )
                }
            }
            true
        }
    }

    /**
     * Starts the downloads one by one in ioScope. Each call waits for the one before it, and all
     * of them pass empty assets and the stored title.
     */
    fun startDownloadVideos(downloads: ArrayList<DownloadVideoAndState>) {
        this.ioScope.launch {
            downloads.forEach {
                this@DownloadHelper.startDownloadVideo(it.video.type, it.video.contentId, CatalogueType.fromVideoType(it.video.type), ContentAssets.EMPTY, it.video.title)
            }
        }
    }


    /**
     * Decides from the tagged work. ENQUEUED work is stopped, cancelled and replaced. RUNNING work
     * stays unless completed is true; in that case it is stopped and cancelled and no new work is
     * added. With no such work, a new request is enqueued, except when isQueued is true and at
     * least one PAUSED record exists.
     */
    suspend fun startDownloadWorker(completed: Boolean = false, isQueued: Boolean = false) {

        val hasToRun = this.workManager.getWorkInfosByTag(DownloadWorker.WORK_TAG)

        val listenableFutureIsNew = withContext(Dispatchers.IO) {
            // get() blocks until the query finishes, so it runs on the IO dispatcher.
            hasToRun.get()
        }
        val workInfo = listenableFutureIsNew.firstOrNull { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
        if ((completed || workInfo?.state == WorkInfo.State.ENQUEUED) && workInfo != null) {
            val id = workInfo.id
            DownloadWorker.getActionIntent(context, null, "com.belroro.download.stop").send()
            workManager.cancelWorkById(id)
        }
        if (workInfo != null && workInfo.state != WorkInfo.State.ENQUEUED)   return
        // The Wi-Fi setting is read on every call, so each new request follows the current
        // setting.
        val requiredNetworkType = if (this.downloadSettingsRepository.isUseWifiNetwork()) androidx.work.NetworkType.UNMETERED else androidx.work.NetworkType.CONNECTED
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(requiredNetworkType).build())
            .addTag(DownloadWorker.WORK_TAG)
            .build()
        // The records returned for the PAUSED state. Only whether the list is empty is used.
        val paused = this.downloadRepository.getDownloadsByOwners(listOf(DownloadState.PAUSED))
        if (paused.isEmpty() || !isQueued) {
            this.workManager.enqueue(listOf(oneTimeWorkRequest))
        }
    }

    fun enqueueSyncDownloadsWorker() {
        val workerName = SyncDownloadsWorker.WORK_TAG
        val workManager = this.workManager
        val isDone = workManager.getWorkInfosForUniqueWork(workerName).isDone
        if (!isDone) {
            workManager.cancelAllWorkByTag(workerName)
        }
        // Needs any connected network. REPLACE swaps out any earlier unique work with this name.
        workManager.enqueueUniqueWork(workerName, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(SyncDownloadsWorker::class.java).setConstraints(Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build()).addTag(workerName).build())
    }

    /**
     * Returns at once on an empty list, or when the repository returns null for the ids of the
     * passed records.
     */
    suspend fun updateAvailabilityStatus(downloads: List<DownloadVideoAndState>) {
        if (downloads.isEmpty()) return
        val availabilityData = this.downloadVideoRepository.getItemsByIds(downloads.map { it.state.id }) ?: return
        if (availabilityData.size == 1) {
            val firstData = availabilityData.first()
            val videoType = firstData.video.type
            // For movies the stored parentContentId, which startDownloadVideo set to the entity's
            // videoId, is used; for other types the stored contentId.
            val parentContentId = if (videoType == VideoType.MOVIE) firstData.video.parentContentId else firstData.video.contentId
            this.playBackHelper.playEntity(firstData.video.type, parentContentId, CatalogueType.fromVideoType(firstData.video.type), false, null, null, null) { playBackEntity ->
                // Launched in supervisedScope, so a delete cancels it; no entity marks the item not
                // available.
                supervisedScope.launch { updateAvailabilityStatusForEntity(playBackEntity, firstData) }
            }
        } else {
            // With several items, open dialogs are dismissed first. Each check then runs as an
            // async child of supervisorJob on IO, so a delete cancels them and awaitAll throws
            // CancellationException, and dismissAll still runs.
            this.dialogResolver.dismiss()
            // Checks run in parallel. If one throws, awaitAll rethrows it and dismissAll still
            // runs.
            try {
                availabilityData.map { supervisedScope.async(Dispatchers.IO) { updateAvailabilityStatusWithSemaphore(it) } }.awaitAll()
            } finally {
                this.dialogResolver.dismissAll()
            }
        }
    }

    companion object {
        private val TAG: String = DownloadHelper::class.java.simpleName
    }
}
