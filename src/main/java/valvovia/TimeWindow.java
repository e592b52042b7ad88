/*
 * A mutable pair of start and end times in milliseconds, plus a finished flag.
 */
package valvovia;

public final class TimeWindow {
    public long startMillis;
    public long endMillis;
    public boolean finished;
}
