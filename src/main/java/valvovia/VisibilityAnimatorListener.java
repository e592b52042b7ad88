/*
 * Animator listener that reports animation progress to a VisibilityController. Every start sets
 * state 3. An end sets state 1 in mode 0 and state 2 in any other mode. On end it also posts the
 * controller's pending runnable to the animated view, but only if one was requested.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final VisibilityController owner;
    public final View view;

    public VisibilityAnimatorListener(VisibilityController controller, View animatedView, int i) {
        this.mode = i;
        this.owner = controller;
        this.view = animatedView;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        View targetView = this.view;
        VisibilityController controller = this.owner;
        switch (this.mode) {
            case 0:
                controller.setState(1);
                // The flag is cleared after posting, so the runnable is queued once per request.
                // Posting defers it to the view's message queue instead of running it inside the
                // callback.
                if (controller.postPending) {
                    targetView.post(controller.pendingRunnable);
                    controller.postPending = false;
                    break;
                }
                break;
            case 1:
                controller.setState(2);
                if (controller.postPending) {
                    targetView.post(controller.pendingRunnable);
                    controller.postPending = false;
                    break;
                }
                break;
            default:
                controller.setState(2);
                if (controller.postPending) {
                    targetView.post(controller.pendingRunnable);
                    controller.postPending = false;
                    break;
                }
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                this.owner.setState(3);
                break;
            case 1:
                this.owner.setState(3);
                break;
            default:
                this.owner.setState(3);
                break;
        }
    }
}
