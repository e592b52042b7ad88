/*
 * Wraps a Kotlin callback as a Runnable so it can be posted to an executor or handler, with kind
 * choosing how the callback runs.
 */
package valvovia;

import com.yandex.div.histogram.DefaultTaskExecutor;
import com.yandex.div.internal.util.UiThreadHandler;

import kotlin.jvm.functions.Function0;

public final class DeferredCallbackTask implements Runnable {
    public final int kind;
    public final Function0 callback;

    public DeferredCallbackTask(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Function0 function0 = this.callback;
        // Kind 3 passes the callback to DefaultTaskExecutor.a and kind 5 passes it to
        // UiThreadHandler.a. Every other kind, including values outside 0 to 5, invokes the
        // callback directly on the thread that runs this task.
        switch (kind) {
            case 0:
                function0.invoke();
                break;
            case 1:
                function0.invoke();
                break;
            case 2:
                function0.invoke();
                break;
            case 3:
                DefaultTaskExecutor.a(function0);
                break;
            case 4:
                function0.invoke();
                break;
            case 5:
                UiThreadHandler.a(function0);
                break;
            default:
                function0.invoke();
                break;
        }
    }
}
