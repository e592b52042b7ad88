/*
 * Abstract unit of work holding a millisecond timestamp and a retry counter; subclasses implement
 * execute.
 */
package valvovia;

public abstract class TimedTask extends AbstractTimedTask {
    public long timestampMillis;
    public int retryCount;

    public abstract void execute();
}
