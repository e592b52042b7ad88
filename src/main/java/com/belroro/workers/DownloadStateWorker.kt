package com.belroro.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import valvovia.AccountManager
import valvovia.DownloadRepository
import valvovia.DownloadSettingsStorage
import valvovia.NetworkState
import valvovia.WatchProgressRepository

class DownloadStateWorker(
    context: Context,
    params: WorkerParameters,
    private val downloads: DownloadRepository,
    private val networkState: NetworkState,
    private val downloadSettingsStorage: DownloadSettingsStorage,
    private val watchProgressRepository: WatchProgressRepository,
    private val accountManager: AccountManager,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // The whole task runs on the IO dispatcher, so it may block on disk or network without
        // stalling the worker's default context.
        return withContext(Dispatchers.IO) { downloadStateTask() }
    }
}
