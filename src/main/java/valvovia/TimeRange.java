package valvovia;

/**
 * A numbered span of time: its index and its start and end times.
 */
public abstract class TimeRange {
    public abstract int getIndex();

    public abstract long getStartTime();

    public abstract long getEndTime();
}
