/*
 * Disposes a coroutine handle when its view detaches from the window. It removes itself as a
 * listener first, so it acts at most once per registration, and attaching does nothing.
 */
package valvovia;

import android.view.View;

public final class ViewDetachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final kotlinx.coroutines.DisposableHandle disposable;

    public ViewDetachListener(View view, kotlinx.coroutines.DisposableHandle disposable) {
        this.view = view;
        this.disposable = disposable;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        this.view.removeOnAttachStateChangeListener(this);
        this.disposable.dispose();
    }
}
