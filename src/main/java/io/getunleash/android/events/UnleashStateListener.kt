package io.getunleash.android.events

/**
 * A [UnleashStateListener] is an [UnleashListener] that is notified
 * when the state of an Unleash instance changes.
 */
public interface UnleashStateListener : UnleashListener {
    /**
     * Notifies that the Unleash has updated its state.
     */
    public fun onStateChanged()
}
