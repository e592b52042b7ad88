package valvovia;

/**
 * Told about an error that no code on the named thread caught.
 */
public interface UncaughtErrorListener {
    void onUncaughtError(String threadName, Throwable error);
}
