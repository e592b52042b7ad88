package com.belroro

import android.content.Context
import androidx.work.WorkerParameters
import com.belroro.workers.DownloadStateWorker
import com.belroro.workers.DownloadStateWorker_AssistedFactory

/**
 * Arguments are positional and must follow the DownloadStateWorker constructor order. Each
 * dependency is fetched from the singleton component's providers on every create call.
 */
class DownloadStateWorkerFactory(
    private val switchingC: DaggerAppDelegate_HiltComponents_SingletonC.SingletonCImpl
        .SwitchingProvider
) : DownloadStateWorker_AssistedFactory {
    override fun create(context: Context, workerParams: WorkerParameters): DownloadStateWorker =
        DownloadStateWorker(
            context,
            workerParams,
            switchingC.singletonCImpl.downloadRepositoryProvider.get(),
            switchingC.singletonCImpl.networkStateProvider.get(),
            switchingC.singletonCImpl.downloadSettingsRepositoryProvider.get(),
            switchingC.singletonCImpl.experienceRepositoryProvider.get(),
            switchingC.singletonCImpl.accountManagerProvider.get()
        )
}
