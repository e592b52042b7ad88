/*
 * doWork registers a receiver for the ENTRIES actions and an account watcher. It then re-reads the
 * QUEUED downloads on each pass and passes the first to process, which adds a media3
 * DownloadRequest and polls the download index every second, copying state and progress into the
 * repository and a per-download notification. The field current names the item being polled, and
 * process polls only while it names that item. Completion, cancel and account changes end the poll
 * by clearing current, and progressLock keeps a cancel from overlapping a progress save. Actions
 * run on scope's IO coroutines, and every DownloadManager call is switched to the main thread.
 */
package com.belroro.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.belroro.R
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.feedback.FeedbackConditionType
import com.belroro.managers.feedback.FeedbackManager
import com.belroro.player.LicenseDownloader
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.settings.download.DownloadSettingsRepository
import com.belroro.utils.BroadCastReceiverResolver
import com.belroro.utils.DownloadHelper
import com.belroro.utils.ResourceReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Downloads the queued videos one at a time through the media3 [DownloadManager], as a foreground
 * worker. Pause, resume, cancel, force-delete and stop arrive as broadcasts (see
 * [getActionIntent]); the worker ends when the queue is empty or it is stopped.
 */
class DownloadWorker(
    context: Context,
    params: WorkerParameters,
    private val accountManager: AccountManager,
    private val downloadRepository: DownloadRepository,
    private val downloadVideoRepository: DownloadVideoRepository,
    private val downloadManager: DownloadManager,
    private val downloadHelper: DownloadHelper,
    private val downloadSettingsRepository: DownloadSettingsRepository,
    private val resourceReader: ResourceReader,
    private val licenseDownloader: LicenseDownloader,
    private val feedbackManager: FeedbackManager,
    private val broadCastReceiverResolver: BroadCastReceiverResolver,
) : CoroutineWorker(context, params) {

    /** Builds the worker from WorkManager's per-run arguments. */
    interface Factory {
        fun create(context: Context, parameters: WorkerParameters): ListenableWorker
    }

    /** Scope of the receiver's and the account watcher's coroutines; cancelled when work ends. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val notifier = Notifier(context)

    /** The download being fetched now, with its video and the number of items still queued. */
    @Volatile
    var current: DownloadTuple? = null

    /** Last download handed to [process]; the queue size is refreshed on every pass. */
    @Volatile
    var downloadInfo: DownloadTuple? = null

    /** Set by the stop action; the queue loop ends after the current item. */
    @Volatile
    var stopped = false

    /** Guards the progress save against clearing [current] on cancel. */
    private val progressLock = Mutex()

    /**
     * onReceive only launches a coroutine on scope and returns. Actions therefore run on IO
     * threads, at the same time as process and as one another.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            scope.launch { onAction(intent) }
        }
    }

    override suspend fun doWork(): Result {
        val filter = IntentFilter().apply { ENTRIES.forEach { addAction(it) } }
        // The receiver is registered before the first item starts, so actions sent from its
        // notification reach the worker; the finally block unregisters it.
        broadCastReceiverResolver.registerReceiver(receiver, filter, false)
        // A sign-out or profile switch stops the queue of the previous owner.
        scope.launch { accountManager.accountFlow.collectLatest { processAccount(it) } }
        try {
            // With no task, the first foreground notification has an empty title, an indeterminate
            // progress bar and a Cancel action without a download id.
            setForeground(foregroundInfo(null))
            while (!stopped) {
                // The queue is re-read on each pass, so items queued, cancelled or deleted while
                // another downloads are seen; the first entry is fetched next.
                val queued = downloadRepository.getDownloadsByOwners(listOf(DownloadState.QUEUED))
                // An empty queue ends the loop, and the work reports success.
                val next = queued.firstOrNull() ?: break
                // Every queued item, including the next one, is set to WAIT_CAPABILITY, and the
                // loop ends.
                if (downloadSettingsRepository.isUseWifiNetwork() && isNetworkMetered()) {
                    // Wi-Fi only: the queue waits until an unmetered network is there.
                    queued.forEach { downloadRepository.saveDownload(it.copy(state = DownloadState.WAIT_CAPABILITY)) }
                    break
                }
                val video = downloadVideoRepository.getItem(next.id)
                // Moving the item out of QUEUED matters here; otherwise the next pass would pick
                // the same item again.
                if (video == null) {
                    // A queued item without its video cannot be fetched; it is marked failed.
                    downloadRepository.saveDownload(next.copy(state = DownloadState.ERROR))
                    continue
                }
                // The count is of the items queued behind this one: three queued items give 2.
                val task = DownloadTuple(next, video, queued.size - 1)
                downloadInfo = task
                // This call suspends until the item completes, fails or is taken away; only then
                // is stopped checked again.
                process(task)
            }
            // Every normal exit, including stop and the Wi-Fi wait, reports success. An exception
            // from the loop propagates after the finally block runs.
            return Result.success()
        } finally {
            broadCastReceiverResolver.unregisterReceiver(receiver)
            // Cancelling scope ends the account watcher and any action still running, and current
            // is cleared so it no longer names the finished item.
            scope.cancel()
            current = null
        }
    }

    /**
     * Fetches the licence, hands the request to the download manager and follows its progress
     * until it completes, fails or is taken away by an action.
     */
    suspend fun process(task: DownloadTuple) {
        val video = task.video
        // An existing request id is kept, so an earlier request continues under the same id. An
        // empty one becomes the video id as text: id 42 gives "42".
        var item = task.download.copy(
            state = DownloadState.IN_PROGRESS,
            downloadRequestId = task.download.downloadRequestId.ifEmpty { video.id.toString() },
        )
        // The copy returned by the repository is used from here on.
        item = downloadRepository.saveDownload(item)
        // current is set before the licence fetch, so actions and account changes apply to this
        // item from this point.
        current = task.copy(download = item)
        // A new item starts unpaused, so its notification offers Pause.
        notifier.setPaused(false)
        setForeground(foregroundInfo(task.copy(download = item)))

        // Only a video with a licence gets a key set. The result is Base64 text, decoded below
        // into the request's key set id; an empty result adds none.
        val keySetId = if (video.license.isNotEmpty()) {
            licenseDownloader.downloadLicense(video.urlMpd, video.license)
        } else {
            ""
        }
        val request = DownloadRequest.Builder(item.downloadRequestId, Uri.parse(video.urlMpd))
            .apply { if (keySetId.isNotEmpty()) setKeySetId(Base64.decode(keySetId, Base64.DEFAULT)) }
            .build()
        withContext(Dispatchers.Main) { downloadManager.addDownload(request) }

        // Polling ends as soon as current no longer names this item, through completion, cancel,
        // force delete or an account change.
        while (current?.download?.id == item.id) {
            // The result is null while the index does not yet hold the request; the loop then
            // waits for the next poll.
            val download = withContext(Dispatchers.Main) {
                downloadManager.downloadIndex.getDownload(item.downloadRequestId)
            }
            if (download != null) {
                // STOPPED, which the non-zero stop reason from pauseDownload causes, is stored as
                // PAUSED. Every other non-final media3 state counts as in progress.
                val state = when (download.state) {
                    Download.STATE_COMPLETED -> DownloadState.COMPLETED
                    Download.STATE_FAILED -> DownloadState.ERROR
                    Download.STATE_STOPPED -> DownloadState.PAUSED
                    else -> DownloadState.IN_PROGRESS
                }
                progressLock.withLock {
                    // current is checked again under the lock, because cancelDownload may have
                    // cleared it during the read. Returning here keeps a deleted item from being
                    // saved back.
                    if (current?.download?.id != item.id) return
                    // media3 reports an unknown percentage as a negative value, which is stored as
                    // 0.
                    item = downloadRepository.saveDownload(
                        item.copy(
                            state = state,
                            downloadPercents = download.percentDownloaded.coerceAtLeast(0f),
                            bytesDownloaded = download.bytesDownloaded,
                            contentLength = download.contentLength,
                        )
                    )
                    notifier.show(task.video.title, item)
                }
                // PAUSED does not end the poll, so a later resume continues in this same pass.
                // Only completion or failure ends it.
                if (state == DownloadState.COMPLETED || state == DownloadState.ERROR) {
                    if (state == DownloadState.COMPLETED) {
                        // Feedback progress and the downloaded-video notification follow
                        // completion only, not failure.
                        FeedbackManager.launchIncrementProgress(feedbackManager, FeedbackConditionType.DOWNLOADS)
                        downloadHelper.scheduleDownloadedVideoNotification()
                    }
                    notifier.remove(item.downloadRequestId)
                    current = null
                    break
                }
            }
            delay(PROGRESS_INTERVAL_MS)
        }
    }

    /** Stops the queue when nobody is signed in any more, or the owner of the current item left. */
    suspend fun processAccount(account: Account) {
        // With no current item nothing happens. collectLatest cancels a run still in progress when
        // the next account arrives.
        val active = current ?: return
        if (account.isEmpty() || account.tokenInfo.profileId != active.download.ownerId) {
            // stopped ends the queue loop once process returns. The item is paused, not deleted,
            // and clearing current ends its poll.
            stopped = true
            pauseDownload(active)
            current = null
        }
    }

    suspend fun pauseDownload(task: DownloadTuple) {
        // media3 treats any non-zero stop reason as stopped and keeps the downloaded data.
        withContext(Dispatchers.Main) { downloadManager.setStopReason(task.download.downloadRequestId, STOP_REASON_PAUSED) }
        // The row is re-read by id, so fields saved by the poll are not overwritten by the task's
        // older copy; a missing row is left alone.
        downloadRepository.getDownloadById(task.download.id)?.let {
            downloadRepository.saveDownload(it.copy(state = DownloadState.PAUSED))
        }
    }

    suspend fun resumeDownload(task: DownloadTuple) {
        // STOP_REASON_NONE lets media3 continue the download, and the poll then maps its state
        // back to IN_PROGRESS.
        withContext(Dispatchers.Main) { downloadManager.setStopReason(task.download.downloadRequestId, Download.STOP_REASON_NONE) }
        downloadRepository.getDownloadById(task.download.id)?.let {
            downloadRepository.saveDownload(it.copy(state = DownloadState.IN_PROGRESS))
        }
    }

    suspend fun cancelDownload(task: DownloadTuple) {
        // current is cleared under progressLock first, so the poll cannot save the item after it
        // is deleted below.
        progressLock.withLock { current = null }
        notifier.remove(task.download.downloadRequestId)
        withContext(Dispatchers.Main) { downloadManager.removeDownload(task.download.downloadRequestId) }
        downloadRepository.deleteDownload(task.download.id)
    }

    /** Applies one broadcast action to the current download; intents are ignored while none runs. */
    private suspend fun onAction(intent: Intent?) {
        val task = current ?: return
        val item = task.download
        // A null intent or an unknown action matches no branch.
        when (intent?.action ?: "") {
            ACTION_STOP -> {
                // Only the flag is set: the current download runs on, and the queue loop ends when
                // it finishes.
                stopped = true
            }
            ACTION_CANCEL -> {
                // A missing id extra cancels whatever is current.
                val id = intent?.getLongExtra(KEY_DOWNLOAD_ID, -1L) ?: -1L
                // A cancel naming any item other than the current one is ignored.
                if (item.id == id || id == -1L) {
                    notifier.remove(item.downloadRequestId)
                    cancelDownload(task)
                }
            }
            ACTION_RESUME -> {
                notifier.setPaused(false)
                resumeDownload(task)
            }
            ACTION_FORCE_DELETE -> {
                // The notifications of every listed request id are removed. The current download
                // is cancelled only when its request id is in the list.
                val ids = intent?.getStringArrayListExtra(KEY_DOWNLOAD_LIST_ID).orEmpty()
                ids.forEach { notifier.remove(it) }
                if (ids.contains(item.downloadRequestId)) {
                    cancelDownload(task)
                }
            }
            ACTION_PAUSE -> {
                // The paused flag is set first, so later notifications offer Resume and can be
                // dismissed.
                notifier.setPaused(true)
                pauseDownload(task)
            }
        }
    }

    private fun isNetworkMetered(): Boolean =
        (applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).isActiveNetworkMetered

    private fun foregroundInfo(task: DownloadTuple?): ForegroundInfo =
        ForegroundInfo(FOREGROUND_ID, notifier.build(task?.video?.title ?: "", task?.download))

    /** Posts one progress notification per download request, keyed by its request id. */
    inner class Notifier(private val context: Context) {
        // Written by action coroutines and read on other threads while notifications are built.
        @Volatile
        private var paused = false

        private val channelId: String = context.getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID)

        fun setPaused(paused: Boolean) {
            this.paused = paused
        }

        fun build(title: String, item: DownloadItem?): android.app.Notification {
            // On Android O and later the channel is created on every build; creating it again with
            // the same id does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    resourceReader.getString(R.string.notification_channel_name_notify),
                    NotificationManager.IMPORTANCE_LOW,
                )
                NotificationManagerCompat.from(context).createNotificationChannel(channel)
            }
            val percents = item?.intPercents ?: 0
            val action = if (paused) ACTION_RESUME else ACTION_PAUSE
            val actionTitle = if (paused) R.string.download_state_resume else R.string.download_state_pause
            // With no item the bar is indeterminate, and a paused notification is not ongoing, so
            // it can be dismissed. Cancel carries the download id when there is an item. Without
            // one, onAction reads -1 and cancels whatever is current.
            return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_light)
                .setContentTitle(title)
                .setOnlyAlertOnce(true)
                .setOngoing(!paused)
                .setProgress(100, percents, item == null)
                .addAction(0, resourceReader.getString(actionTitle), getActionIntent(context, null, action))
                .addAction(0, resourceReader.getString(R.string.download_state_cancel),
                    getActionIntent(context, item?.let { Bundle().apply { putLong(KEY_DOWNLOAD_ID, it.id) } }, ACTION_CANCEL))
                .build()
        }

        fun show(title: String, item: DownloadItem) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                // The request id is the tag, so each download gets its own notification under the
                // shared FOREGROUND_ID, apart from the untagged foreground notification.
                NotificationManagerCompat.from(context).notify(item.downloadRequestId, FOREGROUND_ID, build(title, item))
            }
        }

        fun remove(requestId: String) {
            // Only the notification tagged with that request id is cancelled.
            NotificationManagerCompat.from(context).cancel(requestId, FOREGROUND_ID)
        }
    }

    companion object {
        const val WORK_TAG = "DownloadWorker"

        private const val ACTION_STOP = "com.belroro.download.stop"
        private const val ACTION_CANCEL = "com.belroro.download.cancel"
        private const val ACTION_RESUME = "com.belroro.download.resume"
        private const val ACTION_FORCE_DELETE = "com.belroro.download.forcedelete"
        private const val ACTION_PAUSE = "com.belroro.download.pause"

        private const val KEY_DOWNLOAD_ID = "BUNDLE_DOWNLOAD_ID_KEY"
        private const val KEY_DOWNLOAD_LIST_ID = "BUNDLE_DOWNLOAD_LIST_ID_KEY"

        private const val FOREGROUND_ID = 4201
        private const val STOP_REASON_PAUSED = 1
        private const val PROGRESS_INTERVAL_MS = 1000L

        /** Every action the worker's receiver listens for. */
        @JvmField
        val ENTRIES: List<String> = listOf(ACTION_STOP, ACTION_CANCEL, ACTION_RESUME, ACTION_FORCE_DELETE, ACTION_PAUSE)

        /** A broadcast for the running worker; [extras] carry the download id(s) the action names. */
        @JvmStatic
        fun getActionIntent(context: Context, extras: Bundle?, action: String): PendingIntent {
            // setPackage limits the broadcast to this app's package.
            val intent = Intent(action).setPackage(context.packageName)
            extras?.let { intent.putExtras(it) }
            // The request code is the action's hash plus the download id truncated to Int. Pause
            // without extras uses the hash alone, and Cancel for id 7 uses the hash plus 7.
            // Intents with the same code share one PendingIntent, whose extras FLAG_UPDATE_CURRENT
            // replaces.
            return PendingIntent.getBroadcast(
                context,
                action.hashCode() + (extras?.getLong(KEY_DOWNLOAD_ID) ?: 0L).toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }
    }
}
