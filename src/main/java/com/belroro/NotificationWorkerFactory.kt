/*
 * Creates NotificationWorker instances for NotificationWorker_AssistedFactory. It hands over the
 * call's context and parameters together with a ResourceReader taken from its provider on each
 * create.
 */
package com.belroro

import android.content.Context
import androidx.work.WorkerParameters
import com.belroro.utils.ResourceReader
import com.belroro.workers.NotificationWorker
import com.belroro.workers.NotificationWorker_AssistedFactory
import javax.inject.Inject
import javax.inject.Provider

class NotificationWorkerFactory @Inject constructor(
    private val resourceReaderProvider: Provider<ResourceReader>,
) : NotificationWorker_AssistedFactory {
    override fun create(context: Context, workerParams: WorkerParameters): NotificationWorker =
        NotificationWorker(context, workerParams, resourceReaderProvider.get())
}
