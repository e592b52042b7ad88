/*
 * Base for background work. The constructor rejects a null Context or null WorkerParameters with
 * IllegalArgumentException and keeps both. Subclasses return startWork and getForegroundInfo as
 * ListenableFutures and may override the empty onStopped hook.
 */
package valvovia;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseWorker {
    public final Context appContext;
    public boolean stopped;
    /**
     * Starts at -256. It is held in an AtomicInteger so threads can read and update it atomically.
     */
    public final AtomicInteger stopReason = new AtomicInteger(-256);
    public final WorkerParameters workerParams;

    public BaseWorker(Context context, WorkerParameters workerParameters) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context is null");
        }
        if (workerParameters == null) {
            throw new IllegalArgumentException("WorkerParameters is null");
        }
        this.appContext = context;
        this.workerParams = workerParameters;
    }

    public abstract ListenableFuture getForegroundInfo();

    public void onStopped() {
    }

    public abstract ListenableFuture startWork();
}
