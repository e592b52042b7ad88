/*
 * A Runnable with two modes fixed by the constructor used. The scheduler constructor sets stage 0:
 * run wraps this task in a DiffCallback, turns it into a future and hands a CompletionRunnable to
 * the scheduler's executor. The request constructor sets stage 1: run passes the response code,
 * error and payload bytes to the request's listener. Fields are stored as Object and cast back in
 * run by stage, so each constructor's argument types must match its branch.
 */
package valvovia;

import java.util.List;
import java.util.Map;

public final class NetworkCallbackTask implements Runnable {
    public final int stage;
    public final Object source;
    public final Object request;
    public final Object error;
    public final int code;
    public final Object payload;

    public NetworkCallbackTask(NetworkRequest request, int code, Exception error, byte[] payload, Map source) {
        this.stage = 1;
        this.request = request;
        this.code = code;
        this.error = error;
        this.payload = payload;
        this.source = source;
    }

    public NetworkCallbackTask(WorkScheduler source, List request, List error, int code, Runnable payload) {
        this.stage = 0;
        this.source = source;
        this.request = request;
        this.error = error;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.stage) {
            case 0:
                kq3 future = ContentRenderer.toFuture(new DiffCallback(this));
                ((WorkScheduler) this.source).executor.execute(new CompletionRunnable(this, false, future, 3));
                return;
            default:
                NetworkRequest request = (NetworkRequest) this.request;
                Exception error = (Exception) this.error;
                byte[] payload = (byte[]) this.payload;
                ((ResponseListener) request.listener).onResponse(this.code, error, payload);
                return;
        }
    }
}
