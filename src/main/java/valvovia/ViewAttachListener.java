/*
 * Attach-state listener holding a view; both callbacks do nothing, so registering it changes no
 * behavior.
 */
package valvovia;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final View view;

    public ViewAttachListener(final View view) {
        super();
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(final View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(final View v) {
    }
}
