package com.belroro.utils

import com.belroro.managers.appupdate.AppUpdateCallback

/**
 * In-app update through the store: fetchUpdateInfo gives the offered version code (0 for none, -1
 * on failure), setUpdateListener starts the update flow for the fetched info, and checkForUpdate
 * completes an update that has been downloaded.
 */
interface AppUpdateHelper {
    fun checkForUpdate()

    suspend fun fetchUpdateInfo(): Long

    fun setUpdateListener(canNotify: Boolean, listener: AppUpdateCallback)
}
