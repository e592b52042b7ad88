package valvovia;

/**
 * Only onPaused and onProgressChanged have no-op defaults. Implementers must handle start,
 * completion, error and cancel.
 */
public interface DownloadListener {
    void onCancelled(int actionId, Timeline2 task);

    void onCompleted(int actionId, Timeline2 task, DownloadResult result);

    void onError(int actionId, Timeline2 task, Exception cause);

    default void onPaused(int i, Timeline2 timeline2) {
    }

    default void onProgressChanged(int i, Timeline2 timeline2, int i2) {
    }

    void onStarted(int actionId, Timeline2 task);
}
