package io.getunleash.android.events

import io.getunleash.android.data.ImpressionEvent

/** Told each time a toggle with impression data is checked. */
public interface UnleashImpressionEventListener : UnleashListener {
    public fun onImpression(event: ImpressionEvent)
}
