package valvovia;

/**
 * A unit of work run off the caller's thread (FlushTask).
 */
public interface BackgroundTask extends Runnable {
    @Override
    void run();
}
