/*
 * Pairs a tracker event name with its timestamp, which is kept as an already formatted string of
 * epoch milliseconds; both values are fixed at construction.
 */
package nsk.ads.sdk.library.configurator.data;

import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

/**
 * A tracker event with its timestamp, which fills the {{EVENTTS}} placeholder of every URL of
 * the event.
 */
public final class EventWithStaticParams {

    private final TrackerEnum eventName;
    /**
     * Stored as text, not a long, so it goes into the URL exactly as the caller passed it; nothing
     * here checks that it holds digits.
     */
    private final String eventEpochTimeMilliSeconds;

    public EventWithStaticParams(TrackerEnum eventName, String eventEpochTimeMilliSeconds) {
        this.eventName = eventName;
        this.eventEpochTimeMilliSeconds = eventEpochTimeMilliSeconds;
    }

    public TrackerEnum getEventName() {
        return eventName;
    }

    public String getEventEpochTimeMilliSeconds() {
        return eventEpochTimeMilliSeconds;
    }

    @Override
    public String toString() {
        return "EventWithStaticParams{eventName=" + eventName + ", eventEpochTimeMilliSeconds='"
                + eventEpochTimeMilliSeconds + '\'' + '}';
    }
}
