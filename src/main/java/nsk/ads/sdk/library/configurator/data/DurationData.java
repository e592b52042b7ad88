/*
 * Immutable holder of a duration, a block id and an on-air string, with equality by value over all
 * three fields, so instances can act as map keys or be checked for duplicates.
 */
package nsk.ads.sdk.library.configurator.data;

import java.util.Objects;

public class DurationData {

    private final long duration;

    private final long blockId;

    private final String onAir;

    public DurationData (long duration, long blockId, String onAir) {
        this.duration = duration;
        this.blockId = blockId;
        this.onAir = onAir;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check, rather than instanceof, means an instance of a subclass is never
        // equal to a plain DurationData.
        if (o == null || getClass() != o.getClass()) return false;
        DurationData that = (DurationData) o;
        return duration == that.duration && blockId == that.blockId && onAir.equals(that.onAir);
    }

    public long getBlockId() {
        return blockId;
    }

    public long getDuration() {
        return duration;
    }

    public String getOnAir() {
        return onAir;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always have equal
        // hashes.
        return Objects.hash(duration, blockId, onAir);
    }

    @Override
    public String toString() {
        return "DurationData{" +
                "durationStr='" + duration + '\'' +
                ", blockId='" + blockId + '\'' +
                ", onAir='" + onAir + '\'' +
                '}';
    }
}
