package com.belroro

import android.content.Context
import androidx.work.WorkerParameters
import com.belroro.workers.SyncDownloadsWorker
import com.belroro.workers.SyncDownloadsWorker_AssistedFactory

class SyncDownloadsWorkerFactory(
    private val switchingC: DaggerAppDelegate_HiltComponents_SingletonC.SingletonCImpl
        .SwitchingProvider
) : SyncDownloadsWorker_AssistedFactory {
    /**
     * Builds a SyncDownloadsWorker per run. The service repository, download repository and
     * account manager are fetched from the singleton component in constructor order.
     */
    override fun create(context: Context, workerParams: WorkerParameters): SyncDownloadsWorker =
        SyncDownloadsWorker(
            context,
            workerParams,
            switchingC.singletonCImpl.downloadServiceRepositoryProvider.get(),
            switchingC.singletonCImpl.downloadRepositoryProvider.get(),
            switchingC.singletonCImpl.accountManagerProvider.get()
        )
}
