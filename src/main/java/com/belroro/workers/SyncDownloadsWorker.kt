/*
 * Reconciles the local download database with the device downloads known to the download service.
 * With no account it reports success at once. Otherwise it fetches the service list, deletes local
 * rows in UNKNOWN state, asks the service to delete downloads with no local row, and marks local
 * COMPLETED downloads missing on the service as NOT_AVAILABLE. A service error ends the run with
 * failure, so later steps are skipped.
 */
package com.belroro.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.downloads.DownloadServiceRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.DownloadState
import timber.log.Timber

class SyncDownloadsWorker(
    context: Context,
    params: WorkerParameters,
    private val downloadServiceRepository: DownloadServiceRepository,
    private val downloadRepository: DownloadRepository,
    private val accountManager: AccountManager
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // An account equal to Account.EMPTY ends the run without touching the service or the
        // database.
        if (accountManager.accountFlow.value == Account.EMPTY) {
            return Result.success()
        }

        val serviceDownloads = downloadServiceRepository.getDeviceDownloads()
        if (serviceDownloads.hasError()) {
            return Result.failure()
        }

        // Clean incomplete downloads from db
        downloadRepository.getAllDownloads()
            .forEach {
                // UNKNOWN rows are deleted before the list is read again, so their ids do not keep
                // a service download from being deleted below.
                if (it.state == DownloadState.UNKNOWN) {
                    downloadRepository.deleteDownload(it.id)
                }
            }


        // Send cancel request for downloads
        // which exist on the service but not in the db
        val dbDownloads = downloadRepository.getAllDownloads()
        // Failure returned above, so this result holds the service list.
        val serviceDownloadIds = serviceDownloads
            .data
            .map { it.id }

        // Rows are matched on pboDownloadId, the id stored for the service, not on the local id.
        val dbDownloadsIds = dbDownloads.map { it.pboDownloadId }

        // Example: service ids [1,2,3] and local ids [2,3,4] give [1] to delete here and [4] as
        // missing locally below.
        val missingDownloadsOnServer = serviceDownloadIds
            .minus(dbDownloadsIds.toSet())

        Timber.d("Delete downloads from service: $missingDownloadsOnServer")

        if (missingDownloadsOnServer.isNotEmpty()) {
            // If this delete fails, the run returns failure before any local row is marked
            // unavailable.
            val deleteResult = downloadServiceRepository.deleteDownloads(ArrayList(missingDownloadsOnServer))
            if (deleteResult.hasError()) {
                return Result.failure()
            }
        }

        // Set unavailable state for completed items which do not exist on the server
        val missingDownloadsOnLocal = dbDownloadsIds
            .minus(serviceDownloadIds.toSet())

        // Only COMPLETED rows among these change. Rows in other states keep their state.
        if (missingDownloadsOnLocal.isNotEmpty()) {
            val missingDownloadItems = dbDownloads
                .filter { missingDownloadsOnLocal.contains(it.pboDownloadId) }

            val unavailableItems = missingDownloadItems
                .filter { it.state == DownloadState.COMPLETED }
                .map {
                    // Prolongation is reset to 0, while createdAt keeps its value.
                    it.copy(
                        state = DownloadState.NOT_AVAILABLE,
                        createdAt = it.createdAt,
                        prolongation = 0
                    )
                }
            unavailableItems.forEach {
                Timber.d("Update downloads as unavailable: $it")
            }
            downloadRepository.saveDownloads(unavailableItems)
        }

        return Result.success()
    }

    /** Builds the worker from WorkManager's per-run arguments. */
    interface Factory {
        fun create(context: Context, parameters: WorkerParameters): ListenableWorker
    }

    companion object {
        const val WORK_TAG = "SyncDownloadsWorker"
    }
}
