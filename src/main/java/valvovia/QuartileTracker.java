/*
 * Deferred callback that reports one playback quartile of a VAST ad. A quartile of 0 sends
 * firstQuartile to the tracker, 1 sends midpoint, and any other value sends thirdQuartile. It then
 * forwards an event wrapping adEvent to the creative's subscriptions, using ue, ve or xe to match
 * the event sent.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuartileTracker extends LambdaBase implements Function0<Object> {
    public final kuf adEvent;
    public final zyd tracker;
    public final int quartile;

    public QuartileTracker(
        zyd tracker,
        kuf adEvent,
        int quartile
    ) {
        super(0);
        this.quartile = quartile;
        this.tracker = tracker;
        this.adEvent = adEvent;
    }

    @Override
    public final Object invoke() {
        zyd tracker = this.tracker;
        kuf adEvent = this.adEvent;
        switch (this.quartile) {
            case 0: {
                // The tracker call happens even when the forwarding below is skipped.
                tracker.o(VastEventType.firstQuartile);
                AdConfig config = adEvent.f;
                // Forwarding is skipped when adEvent has no config or the player has no creative
                // data.
                if (config != null) {
                    // The config is cast to VastAdPlayer, so any other AdConfig type throws
                    // ClassCastException here.
                    AdSubscriptions creativeData = ((VastAdPlayer) config).creativeData;
                    if (creativeData != null) {
                        creativeData.v(new ue(adEvent));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                tracker.o(VastEventType.midpoint);
                AdConfig config = adEvent.f;
                if (config != null) {
                    AdSubscriptions creativeData = ((VastAdPlayer) config).creativeData;
                    if (creativeData != null) {
                        creativeData.v(new ve(adEvent));
                    }
                }
                return Unit.INSTANCE;
            }
            // Covers 2 and every other value, negatives included.
            default: {
                tracker.o(VastEventType.thirdQuartile);
                AdConfig config = adEvent.f;
                if (config != null) {
                    AdSubscriptions creativeData = ((VastAdPlayer) config).creativeData;
                    if (creativeData != null) {
                        creativeData.v(new xe(adEvent));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
