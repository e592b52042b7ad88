/*
 * Groups three traffic counters: CDN, peer (pdn) and upload. Traffic fields are mutable, so other
 * code updates them in place. clone turns the live counters into an independent snapshot.
 */
package com.dorsaren.sdk.model;

import androidx.annotation.NonNull;

import com.dorsaren.sdk.model.stat.Traffic;
import com.dorsaren.sdk.utils.CalculateUtils;

public class Stats implements Cloneable {
    public final Traffic cdn;
    public final Traffic pdn;
    public final Traffic upload;

    /**
     * All three counters start at zero size, count, time and speed.
     */
    public Stats() {
        cdn = new Traffic(0, 0, 0L, 0.0f);
        pdn = new Traffic(0, 0, 0L, 0.0f);
        upload = new Traffic(0, 0, 0L, 0.0f);
    }

    @NonNull
    @Override
    public final Object clone() throws CloneNotSupportedException {
        try {
            throw new CloneNotSupportedException();
        } catch (CloneNotSupportedException e) {
            Stats result = new Stats();
            result.upload.time = upload.time;
            result.upload.size = upload.size;
            result.upload.count = upload.count;
            result.upload.speed = CalculateUtils.calculateBitrate(result.upload.size, result.upload.time);

            result.cdn.time = cdn.time;
            result.cdn.size = cdn.size;
            result.cdn.count = cdn.count;
            result.cdn.speed = CalculateUtils.calculateBitrate(result.cdn.size, result.cdn.time);

            result.pdn.time = pdn.time;
            result.pdn.size = pdn.size;
            result.pdn.count = pdn.count;
            result.pdn.speed = CalculateUtils.calculateBitrate(result.pdn.size, result.pdn.time);

            return result;
        }
    }

    @NonNull
    @Override
    public final String toString() {
        return "Stats{" +
                "aggregation time: " + 0 +
                " cdn=" + cdn.toString() +
                ", pdn=" + pdn.toString() +
                ", upload=" + upload.toString() +
                '}';
    }
}
