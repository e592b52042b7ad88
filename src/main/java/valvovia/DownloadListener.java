/*
 * Callbacks for the lifecycle of a task identified by an action id and a MediaPeriodId: start,
 * progress, pause, completion, error and cancel; only pause and progress have empty default
 * bodies.
 */
package valvovia;

import com.google.android.exoplayer2.source.MediaSource;

public interface DownloadListener {
    void onCancelled(int actionId, MediaSource.MediaPeriodId task);

    void onCompleted(int actionId, MediaSource.MediaPeriodId task, DownloadResult result);

    void onError(int actionId, MediaSource.MediaPeriodId task, Exception cause);

    default void onPaused(int i, MediaSource.MediaPeriodId timeline2) {
    }

    default void onProgressChanged(int i, MediaSource.MediaPeriodId timeline2, int i2) {
    }

    void onStarted(int actionId, MediaSource.MediaPeriodId task);
}
