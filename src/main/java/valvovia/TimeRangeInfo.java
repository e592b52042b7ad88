/*
 * Immutable TimeRange carrying an index with start and end times; the getters return the
 * constructor arguments as stored, with no ordering enforced between start and end.
 */
package valvovia;

public final class TimeRangeInfo extends TimeRange {
    public final long startTime;
    public final int index;
    public final long endTime;

    public TimeRangeInfo(int index, long startTime, long endTime) {
        this.startTime = startTime;
        this.index = index;
        this.endTime = endTime;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public final long getEndTime() {
        return this.endTime;
    }
}
