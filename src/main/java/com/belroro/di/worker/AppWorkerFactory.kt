/*
 * Creates WorkManager workers by looking up the requested class name in a Dagger-supplied map of
 * child factories and handing construction to the matched factory. A null return lets WorkManager
 * fall back to its default worker factory.
 */
package com.belroro.di.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class AppWorkerFactory @Inject constructor(

    private val workerFactories: MutableMap<Class<out ListenableWorker>,
            Provider<ChildWorkerFactory>>,

    ) : WorkerFactory() {

    override fun createWorker(
        context: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {

        // Class.forName runs once for each entry checked, and the return inside the lambda exits
        // createWorker itself, not just the lambda.
        val foundEntry = workerFactories.entries.find { mapEntry ->
            val workerClass = mapEntry.key
            // The first entry whose key is the named class or a subclass of it wins. An unknown
            // name returns null.
            (try { Class.forName(workerClassName) } catch (e: ClassNotFoundException) { return null })
                .isAssignableFrom(workerClass)
        }

        val factoryProvider = foundEntry?.value ?: return null

        return factoryProvider.get()?.createWorker(context, workerParameters)
    }
}
