/*
 * Starts a child coroutine that watches the ad's state, stores it in viewer.currentJob, then asks
 * the view to seek using the duration and slot.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.valvoro.interfaces.AdView

internal class PlayAdSeekJob(
    private val viewer: AdViewer,
    private val view: AdView,
    private val durationMs: Long,
    private val slot: Int,
    private val countJob: Job,
    private val countJobHolder: Array<Job?>,
) {
    suspend fun run(scope: CoroutineScope) {
        // Launched in the caller's scope, so cancelling the seek job also cancels this watcher.
        viewer.currentJob = scope.launch {
            PlayAdStateWatcher(
                view = view,
                countJob = countJob,
                countJobHolder = countJobHolder,
                viewer = viewer,
            ).run()
        }
        view.seekAd(durationMs, slot)
    }
}
