/*
 * Collects the tickerFlow built from intervalMs into a PlayAdTickCollector, which acts on a zero
 * value; PlayAdBody passes the ad duration as the interval.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.Job
import ru.valvoro.interfaces.AdView
import tv.valvoro.ads.utils.tickerFlow

internal class PlayAdTickerJob(
    private val intervalMs: Long,
    private val viewer: AdViewer,
    private val view: AdView,
    private val countJobHolder: Array<Job?>,
) {
    suspend fun run() {
        tickerFlow(intervalMs).collect(
            PlayAdTickCollector(viewer = viewer, view = view, countJobHolder = countJobHolder)
        )
    }
}
