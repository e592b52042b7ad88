/*
 * Reacts to each ad state by cancelling jobs: a stop tears down the ticker, the job in the shared
 * holder and the viewer, while an interaction cancels only the ticker.
 */
package ru.valvoro.ctc_android_adsdk

import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import ru.valvoro.models.AdViewState

internal class PlayAdStateCollector(
    private val countJob: Job,
    private val countJobHolder: Array<Job?>,
    private val viewer: AdViewer,
) : FlowCollector<AdViewState> {

    override suspend fun emit(value: AdViewState) {
        when (value) {
            is AdViewState.Stopped -> {
                countJob.cancel()
                countJobHolder[0]?.cancel()
                viewer.cancel()
                Log.d("AdViewer", "Ad stopped")
            }

            is AdViewState.Playing -> Log.d("AdViewer", "Ad playing")

            is AdViewState.Interaction -> {
                Log.d("AdViewer", "Ad Interaction")
                // Stopping only the ticker keeps its zero tick from firing the timeout while the
                // user interacts.
                countJob.cancel()
            }

            else -> {}
        }
    }
}
