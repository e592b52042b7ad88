/*
 * Asks the Play app update service for update info and turns the answer into a number. The result
 * is the available version code when updateAvailability() is 2, 0 otherwise, and -1 when the
 * request fails.
 */
package valvovia

import android.content.Context
import com.belroro.utils.CurrentActivityHelper
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteTimeProvider(context: Context, val options: CurrentActivityHelper)
{
    /**
     * AppUpdateManagerFactory keeps one shared component for all providers; locking on it stops two
     * of them creating it at once.
     */
    val client: AppUpdateManager = synchronized(AppUpdateManagerFactory::class.java)
    {
        // Falls back to the given context when it has no application context.
        AppUpdateManagerFactory.create(context.applicationContext ?: context)
    }
    var cachedState: AppUpdateInfo? = null

    var mapper: Function1<*, *> = { _: Any? -> }

    /**
     * Suspends until the update task finishes. For example, an availability of 2 with version code
     * 57 yields 57, any other availability yields 0, and any Exception caught here yields -1.
     */
    suspend fun fetchRemainingTime(): Long =
        try
        {
            val result = suspendCancellableCoroutine<AppUpdateInfo> { cont ->
                client.appUpdateInfo.also {
                    it.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener { info -> cont.resume(info) })
                    it.addOnFailureListener { e -> cont.resumeWithException(e) }
                }
            }
            // Keeps the latest successful result. A failed request leaves the previous value in
            // place.
            cachedState = result

            (if (cachedState?.updateAvailability() == 2)
                cachedState?.availableVersionCode()?.toLong()
            else null) ?: 0L
        }
        catch (e: Exception)
        {
            -1L
        }
}
