package com.belroro.services

import android.app.IntentService
import android.content.Intent

import valvovia.ApplicationEntryPoint
import valvovia.ChunkSource
import valvovia.ComponentOwner
import valvovia.CoroutineDispatchers
import valvovia.DownloadRepository
import valvovia.RestoreDownloadServiceInjector
import valvovia.ServiceComponent
import valvovia.ServiceComponentHolder
import valvovia.cancelCoroutineScope
import valvovia.createCoroutineScope
import valvovia.createJob
import valvovia.launchCoroutine

/**
 * An [IntentService] subclass for restoring selected downloads in a background thread.
 */
class RestoreDownloadService : IntentService("RestoreDownloadService"), ComponentOwner {

    private val componentLock = Any()
    private var componentInjected = false
    /**
     * Restores run on the IO dispatcher under this scope's own job, and cancelling it in onDestroy
     * also stops unfinished work.
     */
    private val serviceScope = createCoroutineScope(CoroutineDispatchers.io + createJob())

    private lateinit var downloadRepository: DownloadRepository
    private lateinit var downloadManager: ChunkSource

    @Volatile
    private var componentManager: ServiceComponentHolder? = null

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentHolder(this)
                }
            }
        }
        return componentManager!!.resolveComponent()
    }

    /**
     * Injection runs once and before super.onCreate(), so both fields are set before
     * onHandleIntent runs.
     */
    override fun onCreate() {
        if (!componentInjected) {
            componentInjected = true
            val entryPoint: ApplicationEntryPoint =
                (generatedComponent() as RestoreDownloadServiceInjector as ServiceComponent).appComponent
            downloadRepository = entryPoint.downloadRepositoryProvider.get()
            downloadManager = entryPoint.chunkSourceProvider.get()
        }

        super.onCreate()
    }

    override fun onDestroy() {
        cancelCoroutineScope(serviceScope, null)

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
                    serviceScope.launchCoroutine {
                        val dashboard = get<DashboardRepository>()
                        val download = downloadRepository.getDownloadById(DownloadId(uuid))
                        // A download no longer in the repository ends the coroutine without a
                        // notification.
                        download ?: return@launchCoroutine
                        when (download.state) {
                            // Only failed downloads are restored; the dashboard is reloaded
                            // afterwards.
                            DownloadStatusState.FAILED -> {
                                downloadManager.restore(DownloadId(uuid))
                                dashboard.getDashboardSuspend()
                                return@launchCoroutine
                            }
                            // These states are not restored; instead a failure notification is
                            // posted under the id from the intent, replacing any with that id.
                            DownloadStatusState.FAILED_REMOVING, DownloadStatusState.FINISHED, DownloadStatusState.DEAD -> {
                                download.let {
                                    // Content details fall back to the placeholder item keyed
                                    // "downloads~<id>", e.g. "downloads~42" for id 42; the title
                                    // then falls back to the download type's name.
                                    val content = download.contentDetails ?: run {
                                        val item = downloadManager.getFakeVideoItemById(VideoItemId("downloads~$uuid"))
                                        item?.contentDetails
                                    }

                                    notify(
                                        id = notificationId,
                                        notification = createFailNotification(
                                            title = content?.name ?: download.type.name,
                                            videoItem = download.state?.priority ?: DownloadProgress.Priority.SKIP,
                                            type = download.downloadData.type,
                                            videoItemId = download.id,
                                            index = download.downloadData.index,
                                            content = content,
                                            baseUrl = baseUrl(),
                                        ),
                                    )
                                }
                            }
                            else -> {
                            }
                        }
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
