package com.dorsaren.sdk;

import com.dorsaren.sdk.model.SegmentLoadStat;
import com.dorsaren.sdk.model.stat.Traffic;

public class StatsAggregator {
    public volatile Traffic traffic;
    public Engine engine;

    /**
     * Adds a CDN load to the traffic totals; an unknown length (-1) counts the load but no bytes.
     * The speed is the running average in bytes per second.
     */
    public final synchronized void addCDNDownload(SegmentLoadStat stat) {
        Traffic current = traffic != null ? traffic : new Traffic();
        current.size += Math.max(stat.size, 0L);
        current.count += 1;
        current.time += Math.max(stat.took, 0L);
        current.speed = current.time > 0 ? current.size * 1000f / current.time : 0f;
        traffic = current;
    }
}
