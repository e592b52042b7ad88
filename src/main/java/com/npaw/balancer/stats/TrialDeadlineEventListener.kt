/*
 * Shortens a call's deadline once its response headers reveal the body size, through the
 * controller registered for that call. The recompute needs Content-Length, the tag's current CDN
 * bandwidth and a level-0 concurrency ratio from StatsCollector; if any is missing, the deadline
 * stays as it was. computeTrialTimeoutMs turns these into milliseconds. Registry entries are
 * removed on callEnd and callFailed.
 */
package com.npaw.balancer.stats

import com.npaw.balancer.utils.extensions.balancer
import com.npaw.shared.extensions.Log
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response
import java.io.IOException
import com.npaw.balancer.providers.TrialDeadlineRegistry

class TrialDeadlineEventListener private constructor(
    private val statsCollector: StatsCollector,
) : EventListener() {

    override fun callEnd(call: Call) {
        super.callEnd(call)
        TrialDeadlineRegistry.unregister(call)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        TrialDeadlineRegistry.unregister(call)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        val controller = TrialDeadlineRegistry.get(call) ?: return
        val url = response.request.url
        val tag = controller.tag
        val size = response.header("Content-Length")?.toLongOrNull()
        if (size == null) {
            Log.balancer.verbose("Trial deadline recompute skipped for url=$url (reason=noContentLength)")
            return
        }
        val bwBps = tag.currentCdnBandwidthBps
        if (bwBps == null) {
            Log.balancer.verbose(
                "Trial deadline recompute skipped for url=$url (reason=noCurrentBw, " +
                    "currentCdn=${tag.currentCdnName ?: "none"})"
            )
            return
        }
        val l0 = statsCollector.snapshotConcurrencyEmaRatio()[0]
        if (l0 == null) {
            Log.balancer.verbose("Trial deadline recompute skipped for url=$url (reason=noL0)")
            return
        }
        val newTimeoutMs = computeTrialTimeoutMs(
            sizeBytes = size,
            bandwidthBps = bwBps,
            l0 = l0,
            safetyFactor = tag.safetyFactor,
        )
        // The range excludes the -1 no-result value and anything not strictly below the baseline,
        // so the deadline can only shorten.
        if (newTimeoutMs in 1L until tag.baselineCallTimeoutMs) {
            Log.balancer.debug {
                // Recomputes the uncapped intermediate times only for the log text.
                val tFallbackSec = size * 8.0 / bwBps
                val tTrialSec = (tFallbackSec / (1.0 - l0)) * l0 * tag.safetyFactor
                "Trial deadline tightened for url=$url (size=$size, bwBps=$bwBps, l0=$l0, " +
                    "safetyFactor=${tag.safetyFactor}, tFallbackMs=${"%.3f".format(tFallbackSec * 1000)}, " +
                    "tTrialMs=${"%.3f".format(tTrialSec * 1000)}, baselineMs=${tag.baselineCallTimeoutMs}, " +
                    "newMs=$newTimeoutMs)"
            }
            controller.arm(newTimeoutMs)
        }
    }

    class Factory internal constructor(
        private val statsCollector: StatsCollector,
    ) : EventListener.Factory {
        override fun create(call: Call): EventListener = TrialDeadlineEventListener(statsCollector)
    }

    companion object {
        const val MIN_TRIAL_TIMEOUT_MS: Long = 500L

        @JvmStatic
        fun computeTrialTimeoutMs(
            sizeBytes: Long,
            bandwidthBps: Double,
            l0: Double,
            safetyFactor: Double,
        ): Long {
            // A non-positive size or bandwidth gives no transfer time; -1 marks no result, which
            // the caller's range check rejects.
            if (sizeBytes <= 0L || bandwidthBps <= 0.0) return -1L
            // An l0 of 1 or more would make 1 - l0 zero or negative.
            if (l0 >= 1.0) return -1L
            // Bits divided by bits per second gives the seconds needed to fetch the whole body at
            // that bandwidth.
            val tFallbackSec = sizeBytes * 8.0 / bandwidthBps
            val tTrialSec = (tFallbackSec / (1.0 - l0)) * l0 * safetyFactor
            // The trial never waits longer than the full fetch. For example, 1,000,000 bytes at
            // 8,000,000 bps with l0 0.5 and safety factor 1.5 gives 1.5 s, which is capped to 1.0
            // s, so 1000 ms.
            val capped = minOf(tTrialSec, tFallbackSec)
            val ms = (capped * 1000.0).toLong()
            // With l0 0.2 and safety factor 1, that 1 s fetch gives 250 ms, which is raised to
            // 500.
            return if (ms < MIN_TRIAL_TIMEOUT_MS) MIN_TRIAL_TIMEOUT_MS else ms
        }
    }
}
