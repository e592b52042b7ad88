/*
 * Creates SyncDownloadsWorker instances for SyncDownloadsWorker_AssistedFactory. Each call's
 * context and WorkerParameters are joined with a download service repository, a download
 * repository and an account manager, each fetched from its provider at create time.
 */
package com.belroro

import android.content.Context
import androidx.work.WorkerParameters
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.downloads.DownloadServiceRepository
import com.belroro.workers.SyncDownloadsWorker
import com.belroro.workers.SyncDownloadsWorker_AssistedFactory
import javax.inject.Inject
import javax.inject.Provider

class SyncDownloadsWorkerFactory @Inject constructor(
    private val downloadServiceRepositoryProvider: Provider<DownloadServiceRepository>,
    private val downloadRepositoryProvider: Provider<DownloadRepository>,
    private val accountManagerProvider: Provider<AccountManager>,
) : SyncDownloadsWorker_AssistedFactory {
    /**
     * Arguments follow the SyncDownloadsWorker constructor order after context and parameters.
     */
    override fun create(context: Context, workerParams: WorkerParameters): SyncDownloadsWorker =
        SyncDownloadsWorker(
            context,
            workerParams,
            downloadServiceRepositoryProvider.get(),
            downloadRepositoryProvider.get(),
            accountManagerProvider.get()
        )
}
