package com.belroro.services

import android.content.Intent
import androidx.core.app.NotificationManagerCompat

import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.utils.DownloadHelper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import com.belroro.repositories.models.DownloadState

/**
 * An [android.app.IntentService] subclass for restoring selected downloads in a background
 * thread. Hilt_RestoreDownloadService injects both fields before onCreate's super call, so they are
 * set before onHandleIntent runs.
 */
class RestoreDownloadService : Hilt_RestoreDownloadService() {

    /**
     * Restores run on the IO dispatcher under this scope's own job, and cancelling it in onDestroy
     * also stops unfinished work.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Inject
    lateinit var downloadRepository: DownloadRepository

    @Inject
    lateinit var downloadHelper: DownloadHelper

    override fun onDestroy() {
        serviceScope.cancel(null)

        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent is ignored.
        intent ?: return

        // Missing extras default to 0, which equals UNSET_ID, so such an intent does nothing.
        val uuid = intent.getLongExtra("DOWNLOAD_ID", 0)
        val notificationId = intent.getIntExtra("NOTIFICATION_ID", 0)
        when (intent.action) {
            RESTORE_ACTION -> {
                if (uuid > UNSET_ID) {
                    // Removes the failure notification, queues the download again and restarts
                    // the queue.
                    runBlocking(serviceScope.coroutineContext) {
                        // Code 0 means there is no notification to remove. The null tag matches
                        // only a notification that was posted with this id and no tag.
                        if (notificationId != 0) {
                            NotificationManagerCompat.from(baseContext).cancel(null, notificationId)
                        }
                        // A missing download is skipped, but the queue is still restarted below.
                        downloadRepository.getDownloadById(uuid)?.let {
                            downloadRepository.saveDownload(it.copy(state = DownloadState.QUEUED))
                        }
                        downloadHelper.startDownloadWorker()
                    }
                }
            }
        }
    }

    private companion object {
        private const val RESTORE_ACTION = "com.belroro.download.restore"

        /**
         * Download ids must be greater than this value; 0 is also the default for a missing extra.
         */
        internal const val UNSET_ID = 0
    }
}
