package valvovia;

import java.io.IOException;

public interface LoadEventListener {
    void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs);

    /**
     * Defaults to doing nothing, so only the cancel, complete and error callbacks must be
     * implemented.
     */
    default void onLoadStarted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
    }

    LoadRetryDecision onLoadError(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
