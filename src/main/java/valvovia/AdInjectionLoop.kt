/*
 * Runs one ad break for a mid-roll or catch-up mid-roll injection. It keeps the ads whose upid
 * matches the injection and injects them on the main thread. It then waits until the break starts,
 * shows the current ad's viewer for whatever is left of the break, and records lastMidrollTime.
 * Any failure other than cancellation is reported as an ad error. finishInjection then runs on the
 * main thread on every exit path, and loadJob is cleared afterwards.
 */
package valvovia

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.api.entries.AdInjection
import ru.welsavia.channelone.tv1player.player.model.AdType

internal suspend fun CoroutineScope.runAdInjectionLoop(
    player: AdBreakManager,
    injectionType: AdType,
    injection: AdInjection,
    recordingDeadline: Long
) {
    // Set before the try, so the flag is already false on every path out, including the early
    // returns.
    player.isRunning.set(false)
    try {
        // Any other ad type returns at once, but the finally block still calls finishInjection.
        val adTypeName = when (injectionType) {
            AdType.MIDROLL -> "midroll"
            AdType.CATCHUP_MIDROLL -> "catchup_midroll"
            else -> return
        }

        val availableAds = player.getAdsForPosition(adTypeName)
        val upidAds = CreativeFactory.filterByUpid(availableAds, injection.upid)

        // With no matching ads nothing is injected, and the finally block still runs.
        if (upidAds.isEmpty()) {
            return
        }

        // The break may already be partly over at the current position.
        val duration = minOf(
            injection.durationMs.toLong(),
            (injection.durationMs - (recordingDeadline - injection.startTimestampMs))
        )
        // For example, with durationMs 30000, startTimestampMs 1000 and recordingDeadline 11000,
        // duration is min(30000, 20000) = 20000; a deadline before the start gives more than
        // durationMs, so the min keeps 30000.
        withContext(Dispatchers.Main) {
            injectAds(player, injectionType, upidAds, duration, injection)
        }

        // Nothing is shown unless injectAds left a current ad that has a viewer.
        val viewer = player.currentAd?.viewer
        if (viewer != null) {
            player.adTrackingReporter?.putAdMarkupParams(
                startTimeMs = injection.startTimestampMs,
                podId = injection.upid,
                podDurationSeconds = injection.durationSeconds
            )

            // A positive value is how long until the break starts; for example, a start of 5000
            // and a deadline of 2000 means a 3000 ms wait.
            var markupElapsedTime = injection.startTimestampMs - recordingDeadline

            var startedShowingAd = false
            // When measureTimer returns a latency, it is taken off the wait, so the time spent
            // loading the ad counts toward reaching the break start.
            player.measureTimer {
                startedShowingAd = viewer.startShowing()
            }?.let { adLoadingLatency ->
                markupElapsedTime -= adLoadingLatency
            }

            if (startedShowingAd) {
                var injectionProcessingFinished: Long
                // A catch-up break always shows for the full duration; a live mid-roll that has
                // already begun is shortened, for example -5000 + 30000 = 25000 ms.
                if (injectionType == AdType.CATCHUP_MIDROLL) {
                    injectionProcessingFinished = injection.durationMs.toLong()
                    if (markupElapsedTime > 0) {
                        delay(markupElapsedTime)
                    }
                } else {
                    if (markupElapsedTime > 0) {
                        delay(markupElapsedTime)
                        injectionProcessingFinished = injection.durationMs.toLong()
                    } else {
                        injectionProcessingFinished =
                            markupElapsedTime + injection.durationMs.toLong()
                    }
                }

                // Time spent paused is taken off the remaining break.
                while (player.isPaused()) {
                    // Paused state is polled every 500 ms, and each poll removes 500 ms of show
                    // time.
                    injectionProcessingFinished -= 500L
                    delay(500L)
                }
                // When the player is stopped or no time is left, the ad is not shown and
                // lastMidrollTime stays unchanged.
                if (!player.isStopped() && injectionProcessingFinished > 0) {
                    player.adTrackingReporter?.putAdMarkupParams(
                        startTimeMs = injection.startTimestampMs,
                        podId = injection.upid,
                        podDurationSeconds = injection.durationSeconds
                    )
                    withContext(Dispatchers.Main) {
                        viewer.showFor(injectionProcessingFinished)
                    }
                    player.lastMidrollTime = injection.endTimestampMs
                }
            } else {
                // If the viewer failed to start, the break is still counted as passed.
                player.lastMidrollTime = injection.endTimestampMs
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being reported as an ad error.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        // The report uses currentAd, which may be null if the failure came before injection.
        val adError = player.reportAdError(
            ad = player.currentAd,
            adBreakPosition = AdType.MIDROLL
        )
        player.handleAdError(adError, e)
    } finally {
        // NonCancellable lets finishInjection run even when this coroutine has been cancelled.
        withContext(Dispatchers.Main + NonCancellable) {
            finishInjection(
                injectionType = injectionType,
                injection = injection,
                player = player
            )
        }
        // Cleared only after finishInjection has returned.
        player.loadJob = null
    }
}
