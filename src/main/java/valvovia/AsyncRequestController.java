/*
 * Request controller that keeps the context and a main-thread handler callback, with a
 * cancellation signal, executor and load listener left for later assignment.
 */
package valvovia;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AsyncRequestController extends BaseRequestController {
    public CancellationSignal cancellationSignal;
    public final Context context;
    public Executor executor;
    public LoadCallback listener;
    public final HandlerCallback mainHandlerCallback;

    public AsyncRequestController(Context context) {
        super();
        // Forces a NullPointerException on a null context before it is stored.
        context.getClass();
        this.context = context;
        // A handler bound to the main looper delivers its messages on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandlerCallback = new HandlerCallback(this, handler, 2);
    }
}
