/*
 * Callbacks for a load task's start, completion, cancellation and failure, each given elapsed
 * realtime and load duration in milliseconds.
 */
package valvovia;

import androidx.media3.exoplayer.upstream.Loader;
import java.io.IOException;

public interface LoadEventListener {
    void onLoadCanceled(Loader.Loadable task, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(Loader.Loadable task, long elapsedRealtimeMs, long loadDurationMs);

    /**
     * The only callback with a default body, so implementers may ignore start events.
     */
    default void onLoadStarted(Loader.Loadable task, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
    }

    Loader.LoadErrorAction onLoadError(Loader.Loadable task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
