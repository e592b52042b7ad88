package com.belroro.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import valvovia.Account
import valvovia.AccountManager
import valvovia.DownloadFailure
import valvovia.DownloadRepository
import valvovia.DownloadServiceRepository
import valvovia.DownloadState
import valvovia.DownloadSuccess
import valvovia.classLogger
import valvovia.excludeItems

class SyncDownloadsWorker(
    context: Context,
    params: WorkerParameters,
    private val downloadServiceRepository: DownloadServiceRepository,
    private val downloadRepository: DownloadRepository,
    private val accountManager: AccountManager
) : CoroutineWorker(context, params) {

    private val logger = classLogger()

    override suspend fun doWork(): Result {
        // With no active account there is nothing to sync, so the run succeeds without touching
        // the service or the database.
        if (accountManager.activeAccount.value == Account.EMPTY) {
            return Result.success()
        }

        val serviceDownloads = downloadServiceRepository.getDownloads()
        // Stop before any local change when the service list can't be read.
        if (serviceDownloads is DownloadFailure) {
            return Result.failure()
        }

        // Clean incomplete downloads from db
        downloadRepository.getAll()
            .forEach {
                if (it.state == DownloadState.UNKNOWN) {
                    downloadRepository.delete(it.id)
                }
            }


        // Send cancel request for downloads
        // which exist on the service but not in the db
        val dbDownloads = downloadRepository.getAll()
        // Failure returned above, so this result is treated as DownloadSuccess.
        val serviceDownloadIds = (serviceDownloads as DownloadSuccess)
            .downloads
            .map { it.pboDownloadId }

        // Read after UNKNOWN rows were deleted, so their service ids count as absent locally and
        // get cancelled on the service.
        val dbDownloadsIds = dbDownloads.map { it.serviceDownloadId }

        // Example: service [1, 2, 3], db [2, 4] gives [1, 3] to delete on the service.
        val missingDownloadsOnServer = serviceDownloadIds
            .excludeItems(dbDownloadsIds)

        logger.log("Delete downloads from service: $missingDownloadsOnServer")

        if (missingDownloadsOnServer.isNotEmpty()) {
            val deleteResult = downloadServiceRepository.delete(missingDownloadsOnServer)
            // A failed delete ends the run before local rows are marked.
            if (deleteResult is DownloadFailure) {
                return Result.failure()
            }
        }

        // Set unavailable state for completed items which do not exist on the server
        val missingDownloadsOnLocal = dbDownloadsIds
            .excludeItems(serviceDownloadIds)

        if (missingDownloadsOnLocal.isNotEmpty()) {
            val missingDownloadItems = dbDownloads
                .filter { missingDownloadsOnLocal.contains(it.serviceDownloadId) }

            val unavailableItems = missingDownloadItems
                .filter { it.state == DownloadState.COMPLETED }
                .map {
                    it.copy(
                        state = DownloadState.NOT_AVAILABLE,
                        createdAt = it.createdAt,
                        prolongation = 0
                    )
                }
            unavailableItems.forEach {
                logger.log("Update downloads as unavailable: $it")
            }
            downloadRepository.insertAllNonEmpty(unavailableItems)
        }

        return Result.success()
    }
}
