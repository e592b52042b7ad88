package nsk.ads.sdk.library.configurator.trackerevents;

public final class TrackerEventsHelper {
    
    /**
     * Set by the TrackerEventsManager constructor to point back at its manager.
     */
    public TrackerEventsManager owner;
}
