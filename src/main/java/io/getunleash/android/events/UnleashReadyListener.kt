package io.getunleash.android.events

/**
 * A [UnleashReadyListener] is an [UnleashListener] that is notified
 * when an Unleash instance is ready.
 */
public interface UnleashReadyListener : UnleashListener {
    /**
     * Notifies that the Unleash instance is ready.
     */
    public fun onReady()
}
