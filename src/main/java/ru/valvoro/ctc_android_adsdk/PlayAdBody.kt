package ru.valvoro.ctc_android_adsdk

import android.util.Log
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.valvoro.interfaces.AdView

/**
 * Handles the playback of a single ad: manages a countdown timer,
 * listens for state changes (STOP / INTERACTION), and performs
 * cleanup when the playback fails.
 */
internal class PlayAdBody(
    private val container: ViewGroup?,
    private val view: AdView,
    private val viewer: AdViewer,
    private val durationMs: Long,
    private val slot: Int,
) {
    /**
     * Adds the ad view, then waits until the seek job ends; any failure is caught below.
     */
    suspend fun run(scope: CoroutineScope) {
        container?.addView(view as View)
        try {
            // Holds the playback job once it is launched, so the ticker and
            // state collectors can cancel it.
            val countJobHolder = arrayOfNulls<Job>(1)

            val countJob = scope.launch {
                PlayAdTickerJob(
                    intervalMs = durationMs,
                    viewer = viewer,
                    view = view,
                    countJobHolder = countJobHolder,
                ).run()
            }

            val ownJob = scope.launch {
                PlayAdSeekJob(
                    viewer = viewer,
                    view = view,
                    durationMs = durationMs,
                    slot = slot,
                    countJob = countJob,
                    countJobHolder = countJobHolder,
                ).run(this)
            }
            // Stored after both launches; until then the ticker and state collectors find the slot
            // empty and skip cancelling the seek job.
            countJobHolder[0] = ownJob

            // Waits for the seek job and its state watcher child, which ends only on cancellation
            // or when the state flow completes.
            ownJob.join()
        } catch (e: Exception) {
            // Cancelling the calling coroutine also lands here, since CancellationException is an
            // Exception; content playback resumes either way.
            view.startPlayback()
            viewer.cancel()
            Log.d("AdViewer", "Ad exception")
            if (e is CancellationException) throw e
        }
    }
}
