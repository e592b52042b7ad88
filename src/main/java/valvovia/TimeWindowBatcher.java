/*
 * Collects measurement events and their timestamps into one batch. tryAdd returns false when it
 * rejects an event, but also when it accepts one that fills the batch to the count limit.
 */
package valvovia;

import java.util.ArrayList;

public final class TimeWindowBatcher {
    public final MeasurementService storage;
    public long totalDuration;
    public ArrayList events;
    public ArrayList timestamps;
    public AppInfo session;

    public TimeWindowBatcher(MeasurementService measurementService) {
        this.storage = measurementService;
    }

    public final boolean tryAdd(long j, MeasurementEvent event) {
        if (this.events == null) {
            this.events = new ArrayList();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }
        // a batch only holds events from the same hour
        if (!this.events.isEmpty()) {
            long firstSeconds = ((MeasurementEvent) this.events.get(0)).getTimestampMillis() / 1000L;
            long minutes = event.getTimestampMillis() / 1000L / 60L;
            // Both sides are whole hours since the epoch. Example: 3,599,000 ms gives hour 0, and
            // 3,600,000 ms gives 60 minutes, which is hour 1, so the event is rejected.
            if (firstSeconds / 60L / 60L != minutes / 60L) {
                return false;
            }
        }
        long total = this.totalDuration + event.getSize(null);
        if (!this.events.isEmpty()) {
            this.storage.getConfig();
            // The size cap is checked only against a non-empty batch, so a single oversized event
            // is still accepted.
            if (total >= Math.max(0, ((Integer) ConfigFlags.batchSizeLimit.get(null)).intValue())) {
                return false;
            }
        }
        this.totalDuration = total;
        this.events.add(event);
        this.timestamps.add(Long.valueOf(j));
        AppInfo appInfo = this.session;
        // The event is already added here; true means there is room for more.
        return this.events.size() < Math.max(1, this.storage.getConfig().getInt(appInfo != null ? appInfo.getAppId() : null, ConfigFlags.batchCountLimit));
    }
}
