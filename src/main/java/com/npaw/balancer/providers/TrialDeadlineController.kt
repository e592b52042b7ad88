package com.npaw.balancer.providers

import com.npaw.balancer.models.api.TrialTag
import com.npaw.balancer.utils.extensions.balancer
import com.npaw.shared.extensions.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.HttpUrl
import java.util.concurrent.atomic.AtomicReference

/**
 * Owns the deadline for a single trial wire call.
 *
 * The deadline itself is a coroutine-driven `delay` that cancels [call] when
 * it fires. The active job is kept in [activeDeadline]:
 *  - [arm] installs a new deadline job and cancels the one it replaces.
 *  - [cancelDeadline] releases the active job without touching the call.
 */
class TrialDeadlineController(
    private val scope: CoroutineScope,
    private val call: Call,
    val tag: TrialTag,
    val wireUrl: HttpUrl,
) {
    private val activeDeadline = AtomicReference<Job?>(null)

    fun arm(timeoutMs: Long) {
        // A non-positive timeout arms nothing and leaves any current deadline running.
        if (timeoutMs <= 0L) return
        val job = scope.launch {
            delay(timeoutMs)
            Log.balancer.info(
                "Trial deadline reached for url=$wireUrl (timeoutMs=$timeoutMs), cancelling",
            )
            call.cancel()
        }
        // The atomic swap means each arm cancels exactly the job it replaced, so concurrent arms
        // leave one live deadline.
        activeDeadline.getAndSet(job)?.cancel()
    }

    /**
     * Cancel the deadline coroutine without touching [call].
     * Used to release the deadline once the call's body has been drained,
     * closed or has failed, and when the call is unregistered.
     */
    fun cancelDeadline() {
        // Swapping in null makes a second call find nothing to cancel.
        activeDeadline.getAndSet(null)?.cancel()
    }
}
