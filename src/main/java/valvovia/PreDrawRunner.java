/*
 * Runs two actions once, on a view's first pre-draw pass. register attaches the listener, and
 * onPreDraw detaches it and posts both actions to the main thread.
 */
package valvovia;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener {
    public final Runnable firstAction;
    public final Handler handler;
    public final Runnable secondAction;
    public final AtomicReference<View> viewRef;

    public PreDrawRunner(View view, Runnable firstAction, Runnable secondAction) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        this.viewRef = new AtomicReference<>(view);
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    public static void register(View view, Runnable firstAction, Runnable secondAction) {
        view.getViewTreeObserver().addOnPreDrawListener(new PreDrawRunner(view, firstAction, secondAction));
    }

    @Override
    public final boolean onPreDraw() {
        // getAndSet(null) lets only the first call through; any later call finds null and returns
        // without posting again.
        View attachedView = this.viewRef.getAndSet(null);
        if (attachedView == null) {
            return true;
        }
        attachedView.getViewTreeObserver().removeOnPreDrawListener(this);
        this.handler.post(this.firstAction);
        // Posting secondAction at the front of the queue makes it run before firstAction, even
        // though firstAction was posted first.
        this.handler.postAtFrontOfQueue(this.secondAction);
        // Returning true lets the current draw proceed.
        return true;
    }
}
