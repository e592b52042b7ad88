/*
 * Wraps the Play in-app update API behind AppUpdateHelper. fetchUpdateInfo queries the store and
 * keeps the returned AppUpdateInfo in a field. setUpdateListener then needs that stored info and a
 * current activity to start the update flow, and it registers this object for install-state
 * updates. onStateUpdate reports a finished or failed download to the stored callback and
 * unregisters, and checkForUpdate asks the manager to complete the update.
 */
package com.belroro

import android.app.Activity
import android.content.Context
import com.belroro.managers.appupdate.AppUpdateCallback
import com.belroro.utils.AppUpdateHelper
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.UpdateProcessState
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.cancellation.CancellationException

/**
 * As a singleton, the stored update info and callback are shared by every caller, so a later
 * setUpdateListener replaces a callback stored earlier.
 */
@Singleton
class AppUpdateHelperImpl
@Inject
constructor(
    @ApplicationContext context: Context,
    private val activityHelper: CurrentActivityHelper,
) : AppUpdateHelper, InstallStateUpdatedListener {

    // Built once from the application context, not from an activity.
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    // Starts as a no-op so onStateUpdate can call it before any listener has been set.
    private var updateListener: (UpdateProcessState) -> Unit = {}
    // Null until the first successful fetchUpdateInfo. A failed fetch keeps the previous value,
    // because the assignment is skipped when the call throws.
    private var updateInfo: AppUpdateInfo? = null

    override fun checkForUpdate() {
        // Asks the manager to finish installing the update, which fits after onStateUpdate has
        // reported UpdateFileDownloaded.
        appUpdateManager.completeUpdate()
    }

    // Returns the available version code when an update is available, 0 when none is, and -1 when
    // the query fails; for example, UPDATE_AVAILABLE with version code 57 returns 57L.
    override suspend fun fetchUpdateInfo(): Long {

        try {
            // Turns the callback-based Task into a suspend call: the success listener resumes with
            // the info, and the failure listener makes this call throw that exception.
            updateInfo =
                suspendCancellableCoroutine { continuation ->

                    val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

                    appUpdateInfoTask
                        .addOnSuccessListener {
                            continuation.resume(it)
                        }
                        .addOnFailureListener {

                            continuation.resumeWithException(it)
                        }
                }

            return if (updateInfo != null) {

                if (updateInfo?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    updateInfo!!.availableVersionCode().toLong()
                } else {
                    // Any other availability, such as no update or one already in progress, gives
                    // 0.
                    0
                }
            } else {
                0
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates, instead of the Exception
            // branch below turning it into -1.
            throw e
        } catch (e: Exception) {
            // Any failure from the Task, passed on through resumeWithException, ends up here.
            return -1
        }
    }

    // Does nothing unless an activity is current and fetchUpdateInfo has already stored update
    // info.
    override fun setUpdateListener(canNotify: Boolean, listener: AppUpdateCallback) {

        val activity = activityHelper.getCurrentActivity() ?: return
        val tempUpdateInfo = updateInfo ?: return

        // Kept in the field so that onStateUpdate can report download results to this caller.
        updateListener = listener

        // Registered before the flow starts so that no install-state update is missed; each path
        // that reports an end state also unregisters.
        appUpdateManager.registerListener(this)

        // Request the update.

        val options = AppUpdateOptions.newBuilder(if (canNotify) 1 else 0).build()

        appUpdateManager
            .startUpdateFlow(tempUpdateInfo, activity, options)
            .addOnSuccessListener { result ->
                if (result != Activity.RESULT_OK) {
                    // Any result other than RESULT_OK counts as a failure. RESULT_OK leaves the
                    // listener registered for onStateUpdate.
                    appUpdateManager.unregisterListener(this)
                    listener.invoke(UpdateProcessState.UpdateFileDownloadFail)
                }
            }
            .addOnFailureListener {
                // A failure to start the flow is handled the same way as a non-OK result.
                appUpdateManager.unregisterListener(this)
                listener.invoke(UpdateProcessState.UpdateFileDownloadFail)
            }
    }

    // Only DOWNLOADED and FAILED are acted on. Every other status, such as downloading, is ignored
    // and the listener stays registered.
    override fun onStateUpdate(state: InstallState) {

        val installResult = state.installStatus()

        if (installResult == InstallStatus.DOWNLOADED) {
            // Unregistered first, so no later state reaches the callback after it has been told
            // the file is downloaded.
            appUpdateManager.unregisterListener(this)

            updateListener.invoke(UpdateProcessState.UpdateFileDownloaded)
        }

        if (state.installStatus() == InstallStatus.FAILED) {
            appUpdateManager.unregisterListener(this)
            updateListener.invoke(UpdateProcessState.UpdateFileDownloadFail)
        }
    }
}
