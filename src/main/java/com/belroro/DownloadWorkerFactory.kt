package com.belroro

import android.content.Context
import androidx.work.WorkerParameters
import com.belroro.workers.DownloadWorker
import com.belroro.workers.DownloadWorker_AssistedFactory

class DownloadWorkerFactory(
    private val switchingC: DaggerAppDelegate_HiltComponents_SingletonC.SingletonCImpl
        .SwitchingProvider
) : DownloadWorker_AssistedFactory {
    /**
     * Context and params come from WorkManager per run. The remaining ten dependencies are fetched
     * from singleton providers on each call, in the exact positional order of the DownloadWorker
     * constructor.
     */
    override fun create(context: Context, workerParams: WorkerParameters): DownloadWorker =
        DownloadWorker(
            context,
            workerParams,
            switchingC.singletonCImpl.accountManagerProvider.get(),
            switchingC.singletonCImpl.downloadRepositoryProvider.get(),
            switchingC.singletonCImpl.downloadVideoRepositoryProvider.get(),
            switchingC.singletonCImpl.downloadManagerProvider.get(),
            switchingC.singletonCImpl.downloadHelperProvider.get(),
            switchingC.singletonCImpl.downloadSettingsRepositoryProvider.get(),
            switchingC.singletonCImpl.resourceReaderProvider.get(),
            switchingC.singletonCImpl.licenseDownloaderProvider.get(),
            switchingC.singletonCImpl.feedbackManagerProvider.get(),
            switchingC.singletonCImpl.broadCastReceiverResolverProvider.get(),
        )
}
