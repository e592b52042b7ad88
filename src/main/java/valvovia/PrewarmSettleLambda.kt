package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds

/**
 * Release the prewarm once the webview has gone quiet.
 *
 * Once a second a probe is run, time-boxed to 2 s, against a budget of 30.
 * Each poll costs 1 and a timed-out probe costs 2 more. The release happens
 * once the probe reports the same resource count on 2 further consecutive
 * polls while its reported time is above 2000 ms, or when the budget is used up.
 */
internal suspend fun WebViewPrewarmer.prewarmSettle(owner: CoroutineScope) {
    if (cancelled.get()) return
    val budget = 30
    var lastInnerH = -1
    val timeoutCost = 2
    var used = 0
    var innerHStable = 0
    var released = false

    while (used < budget) {
        delay(1000.milliseconds)
        used++
        if (cancelled.get()) return
        val probe = withTimeoutOrNull(
            2000.milliseconds,
            SuspendTaskLambda(this@prewarmSettle, null, 9),
        )

        if (probe == null) {
            // A timed-out probe keeps the current streak and only costs extra budget.
            used += timeoutCost
            continue
        }
        val (count, stable) = probe
        // lastInnerH starts at -1, so the first probe resets the streak, and release needs three
        // equal counts in a row.
        innerHStable = if (count == lastInnerH) innerHStable + 1 else 0
        lastInnerH = count
        if (innerHStable >= 2 && stable > 2000L) {
            released = true
            break
        }
    }

    ErrorSupport.log(
        owner,
        "[WebView] Prewarm: settle release after ~${used * 1000L}ms of budget " + if (released)
            "(network idle, $lastInnerH resources)" else "(hard cap)",
    )
    router.release()
}
