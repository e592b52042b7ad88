package com.npaw.balancer.providers

import okhttp3.Call
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Registry of every live [TrialDeadlineController] plus the single-active-trial
 * guard.
 *
 * The "single active trial" guard enforces a process-wide invariant: at most
 * one trial wire call may be in flight at a time. Callers register the trial
 * Call via `tryAcquireTrial`, which fails when a trial is already active. The
 * guard clears when the trial call is unregistered.
 *
 * All state is concurrent because it is accessed from multiple threads.
 */
object TrialDeadlineRegistry {
    private val controllers = ConcurrentHashMap<Call, TrialDeadlineController>()
    private val activeTrialCall = AtomicReference<Call?>(null)
    private val callToProvider = ConcurrentHashMap<Call, Provider>()

    fun register(call: Call, controller: TrialDeadlineController) {
        controllers[call] = controller
    }

    fun get(call: Call): TrialDeadlineController? = controllers[call]

    /**
     * Atomically claim the process-wide trial slot for [call]. Returns `true`
     * when the caller now owns the slot (the null → call CAS succeeded);
     * returns `false` when another call already holds it.
     *
     * Retries the CAS only as long as the slot still appears free; once another
     * winner is installed, returns false without spinning.
     */
    fun tryAcquireTrial(call: Call, provider: Provider): Boolean {
        while (true) {
            // The provider entry is what later tells unregister that this call held the slot.
            if (activeTrialCall.compareAndSet(null, call)) {
                callToProvider[call] = provider
                return true
            }
            // The CAS can fail and then find the slot empty if the holder released it in between;
            // only then loop and retry.
            if (activeTrialCall.get() != null) {
                return false
            }
        }
    }

    /**
     * Releases the call's deadline and, when the call held a trial, stamps the
     * trial provider's last-used time and frees the trial slot.
     */
    fun unregister(call: Call) {
        // Cancels the call's deadline, if a controller was registered for it.
        controllers.remove(call)?.cancelDeadline()
        // Only calls that acquired the trial slot have a provider entry, so other calls never
        // touch the slot.
        callToProvider.remove(call)?.let { provider ->
            provider.touchLastUsedForTrial()
            while (true) {
                // Clear the slot only while this call holds it; a different holder is left in
                // place.
                if (activeTrialCall.compareAndSet(call, null)) return
                if (activeTrialCall.get() != call) return
            }
        }
    }
}
