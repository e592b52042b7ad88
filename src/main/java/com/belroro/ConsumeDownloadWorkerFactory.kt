package com.belroro

import android.content.Context
import androidx.work.WorkerParameters
import com.belroro.workers.ConsumeDownloadWorker
import com.belroro.workers.ConsumeDownloadWorker_AssistedFactory

/**
 * Builds a ConsumeDownloadWorker for WorkManager. Context and params change per run, and both
 * repositories are fetched from the singleton component on every create.
 */
class ConsumeDownloadWorkerFactory(
    private val switchingC: DaggerAppDelegate_HiltComponents_SingletonC.SingletonCImpl
        .SwitchingProvider
) : ConsumeDownloadWorker_AssistedFactory {
    override fun create(context: Context, workerParams: WorkerParameters): ConsumeDownloadWorker =
        ConsumeDownloadWorker(
            context,
            workerParams,
            switchingC.singletonCImpl.playBackRepositoryProvider.get(),
            switchingC.singletonCImpl.downloadRepositoryProvider.get()
        )
}
