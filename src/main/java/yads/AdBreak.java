/*
 * Holds one ad break: its timing, creatives, tracking events, type, settings, tracker and start
 * time, all set once in the constructor. The lists are kept as passed, without copying. toString
 * labels the break by its start time.
 */
package yads;

import java.util.ArrayList;
import java.util.List;

/**
 * Representation of a single Ad Break.
 */
public final class AdBreak {

    public final ov2 breakTiming;
    public final List creatives;
    public final List trackingEvents;
    public final String breakType;
    public final v2 adSettings;
    public final q00 tracker;
    public final long startTimeMs;

    public AdBreak(
            ov2 breakTiming,
            ArrayList creatives,
            ArrayList trackingEvents,
            String breakType,
            v2 adSettings,
            q00 tracker,
            long startTimeMs) {
        this.breakTiming = breakTiming;
        this.creatives = creatives;
        this.trackingEvents = trackingEvents;
        this.breakType = breakType;
        this.adSettings = adSettings;
        this.tracker = tracker;
        this.startTimeMs = startTimeMs;
    }

    public v2 getAdSettings() {
        return adSettings;
    }

    public ov2 getBreakTiming() {
        return breakTiming;
    }

    @Override
    public String toString() {
        // Example: a start time of 30000 gives "ad_break_#30000".
        return "ad_break_#" + startTimeMs;
    }
}
