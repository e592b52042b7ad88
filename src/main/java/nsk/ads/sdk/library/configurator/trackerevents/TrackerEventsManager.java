/*
 * Pairs a tracker hash with one helper that links back to this manager; both configurator fields
 * start null and are set from outside.
 */
package nsk.ads.sdk.library.configurator.trackerevents;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.TrackerHash;

public final class TrackerEventsManager {
    
    public final TrackerEventsHelper helper;
    public final TrackerHash trackerHash;
    public NskConfigurator primaryConfigurator;
    public NskConfigurator secondaryConfigurator;

    public TrackerEventsManager(TrackerHash trackerHash) {
        this.trackerHash = trackerHash;
        helper = new TrackerEventsHelper();
        helper.owner = this;
    }
}
