package valvovia;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseWorker {
    public final Context appContext;
    public boolean stopped;
    public final AtomicInteger stopReason = new AtomicInteger(-256);
    public final WorkerParameters workerParams;

    /**
     * Both arguments are required; a null one is rejected through ThrowHelper before any field is
     * assigned.
     */
    public BaseWorker(Context context, WorkerParameters workerParameters) {
        if (context == null) {
            ThrowHelper.throwIllegalArgumentMessage("Application Context is null");
            throw null;
        }
        if (workerParameters == null) {
            ThrowHelper.throwIllegalArgumentMessage("WorkerParameters is null");
            throw null;
        }
        this.appContext = context;
        this.workerParams = workerParameters;
    }

    public abstract ResultFuture getForegroundInfo();

    /**
     * The default does nothing; subclasses override it to react to a stop.
     */
    public void onStopped() {
    }

    public abstract ResultFuture startWork();
}
