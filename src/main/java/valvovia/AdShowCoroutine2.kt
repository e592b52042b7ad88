/*
 * Adds an ad view to an optional container, then runs a timeout task and a display task in the
 * given scope and waits for the display task. If an exception occurs, it releases the ad and
 * closes the loader.
 */
package valvovia

import android.util.Log
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdShowCoroutine2(
    private val container: ViewGroup?,
    private val ad: AdSurface,
    private val loader: AdLoader,
    private val durationMs: Long,
    private val timeoutMs: Int
) : suspend CoroutineScope.() -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        container?.addView(ad as View)
        try {
            // The holder starts as 0 and is given the display job after that job is launched, so
            // both tasks share it.
            val ref = ObjectHolder(0)
            val timeoutJob = scope.launch(block = AdTimeoutTask(durationMs, loader, ad, ref))
            val displayJob = scope.launch(
                block = AdDisplayTask(loader, ad, durationMs, timeoutMs, timeoutJob, ref)
            )
            ref.value = displayJob
            displayJob.join()
            return Unit
        } catch (e: Exception) {
            ad.release()
            loader.close()
        }
        return Log.d("AdViewer", "Ad exception")
    }
}
