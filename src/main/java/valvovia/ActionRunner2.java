/*
 * Runs one teardown action on a stored target, with the integer kind choosing which branch runs in
 * run(). Each kind expects the target to be a particular type and casts it to that type. The
 * branches dismiss or detach views and dialogs, cancel work, finish spans or action modes, close
 * handles, reset state, or clear a window flag. Kinds 0 through 9 each have their own branch and
 * any other value uses the default branch.
 */
package valvovia;

import android.view.ActionMode;
import android.view.View;

import com.belroro.R;

public final class ActionRunner2 implements Action3 {
    /**
     * Chooses the branch in run(); values outside 0 to 9 fall to the default, which treats the
     * target as an AnimatedState.
     */
    public final int kind;
    /**
     * Must match the type that kind expects, because run() casts it without checking and a
     * mismatch throws ClassCastException.
     */
    public final Object target;

    public ActionRunner2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Launcher launcher = ((LauncherHolder) this.target).launcher;
                // A missing launcher is reported through ErrorReporter2 instead of throwing, so
                // the action completes either way.
                if (launcher != null) {
                    launcher.startActivity();
                    return;
                } else {
                    ErrorReporter2.report("Launcher has not been initialized");
                    return;
                }
            case 1:
                DialogHolder dialog = (DialogHolder) this.target;
                // The dialog is dismissed before its controller is released.
                dialog.dismiss();
                dialog.controller.release();
                return;
            case 2:
                OverlayView overlay = (OverlayView) this.target;
                // Detaches first and clears the lifecycle-owner view tag, then removes the view
                // synchronously from its window manager.
                overlay.detach();
                overlay.setTag(R.id.view_tree_lifecycle_owner, null);
                overlay.windowManager.removeViewImmediate(overlay);
                return;
            case 3:
                ResultOwner resultOwner = (ResultOwner) this.target;
                TraceHolder traceHolder = resultOwner.traceHolder;
                io.sentry.android.core.e span = traceHolder.span;
                // The span may be absent, but the trace holder is cleared in both cases.
                if (span != null) {
                    span.e();
                }
                traceHolder.clear();
                ActionMode actionMode = resultOwner.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // The field is cleared whether or not an action mode was active, so a repeated run
                // finds nothing to finish.
                resultOwner.actionMode = null;
                return;
            case 4:
                ResourceHandle handle = (ResourceHandle) ((HandleHolder) this.target).handle.getValue();
                // getValue() may yield null, in which case there is nothing to close.
                if (handle != null) {
                    handle.close();
                    return;
                }
                return;
            case 5:
                ((ListItemState) this.target).reset();
                return;
            case 6:
                ListItemRenderer renderer = (ListItemRenderer) this.target;
                renderer.detach();
                renderer.setTag(R.id.view_tree_lifecycle_owner, null);
                // The renderer is itself the global-layout listener on the anchor's tree observer,
                // so it is unregistered there before the view leaves the window.
                renderer.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(renderer);
                renderer.windowManager.removeViewImmediate(renderer);
                return;
            case 7:
                ViewAttachListener attachListener = (ViewAttachListener) this.target;
                View anchor = attachListener.anchor;
                // The listening flag makes sure the layout listener is removed only while
                // registered, whereas the attach-state listener is always removed.
                if (attachListener.listening) {
                    anchor.getViewTreeObserver().removeOnGlobalLayoutListener(attachListener);
                    attachListener.listening = false;
                }
                anchor.removeOnAttachStateChangeListener(attachListener);
                return;
            case 8:
                PlayerTimeline timeline = (PlayerTimeline) this.target;
                ProgressTask progressTask = timeline.progressJob;
                if (progressTask != null) {
                    // Cancels with a null cause, and the field is cleared afterwards even when no
                    // job existed.
                    progressTask.cancel(null);
                }
                timeline.progressJob = null;
                return;
            case 9:
                SharedStateHolder.sharedState.set(null);
                ((Window2) this.target).getWindow().clearFlags(128);
                return;
            default:
                ((AnimatedState) this.target).finish();
                return;
        }
    }
}
