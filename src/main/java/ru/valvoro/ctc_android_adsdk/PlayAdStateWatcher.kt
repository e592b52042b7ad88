/*
 * Feeds the ad view's state flow into a PlayAdStateCollector; run suspends until that collection
 * ends or its coroutine is cancelled.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.Job
import ru.valvoro.interfaces.AdView

internal class PlayAdStateWatcher(
    private val view: AdView,
    private val countJob: Job,
    private val countJobHolder: Array<Job?>,
    private val viewer: AdViewer,
) {
    suspend fun run() {
        view.state.collect(
            PlayAdStateCollector(
                countJob = countJob,
                countJobHolder = countJobHolder,
                viewer = viewer,
            )
        )
    }
}
