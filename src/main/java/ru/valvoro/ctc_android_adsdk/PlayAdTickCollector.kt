/*
 * Handles ticker values and acts only on 0: it posts an AdTimeout event when an event bus is set,
 * cancels the job in the shared slot, and resumes the view's playback.
 */
package ru.valvoro.ctc_android_adsdk

import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import ru.valvoro.interfaces.AdView
import tv.valvoro.ads.listeners.AdViewEvent

internal class PlayAdTickCollector(
    private val viewer: AdViewer,
    private val view: AdView,
    private val countJobHolder: Array<Job?>,
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        if (value == 0L) {
            viewer.adSettings.viewEventBus?.post(AdViewEvent.AdTimeout(view))
            // The slot is null until PlayAdBody stores the seek job, in which case nothing is
            // cancelled.
            countJobHolder[0]?.cancel()
            view.startPlayback()
            Log.d("AdViewer", "Ad cancelled")
        }
    }
}
