package yads;

/**
 * Receives the errors of an ad request: notifyError for an error while loading, notifyFailure
 * for a failed request (ErrorDispatchRunnable posts one or the other).
 */
public interface ErrorListener {
    void notifyError(Exception error);

    void notifyFailure(Exception error);
}
