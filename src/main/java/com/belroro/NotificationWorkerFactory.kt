package com.belroro

import android.content.Context
import androidx.work.WorkerParameters
import com.belroro.workers.NotificationWorker
import com.belroro.workers.NotificationWorker_AssistedFactory

class NotificationWorkerFactory(
    private val switchingC: DaggerAppDelegate_HiltComponents_SingletonC.SingletonCImpl
        .SwitchingProvider
) : NotificationWorker_AssistedFactory {
    /**
     * Only the resource reader is injected. Context and params are supplied by WorkManager per
     * run.
     */
    override fun create(context: Context, workerParams: WorkerParameters): NotificationWorker =
        NotificationWorker(context, workerParams, switchingC.singletonCImpl.resourceReaderProvider.get())
}
