/*
 * Builds one kind of worker; AppWorkerFactory selects an implementation by worker class and
 * delegates to it.
 */
package com.belroro.di.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {

    fun createWorker(
        appContext: Context,
        params: WorkerParameters,
    ): ListenableWorker
}
