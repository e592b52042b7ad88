/*
 * Runnable with two kinds acting on a PopupController. Kind 0 applies queued flag bits and resets
 * the queue. Any other kind shows the popup window and makes its content visible, fading it in
 * when animateOnShow is set and the anchor is laid out.
 */
package valvovia;

import android.view.View;

public final class PopupShowTask implements Runnable {
    public final int kind;
    public final PopupController controller;

    public PopupShowTask(PopupController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PopupController controller = this.controller;
        switch (kind) {
            case 0:
                // Bits are applied in a fixed order: pendingFlags 0x1001 calls setFlagState(0) and
                // then setFlagState(108).
                if ((controller.pendingFlags & 1) != 0) {
                    controller.setFlagState(0);
                }
                if ((controller.pendingFlags & 0x1000) != 0) {
                    controller.setFlagState(108);
                }
                // Resetting both fields lets the next flag change schedule a fresh task.
                controller.flagsScheduled = false;
                controller.pendingFlags = 0;
                return;
            default:
                {
                    controller.popupWindow.showAtLocation(controller.contentView, 55, 0, 0);
                    ViewAnimator animator = controller.fadeAnimator;
                    if (animator != null) {
                        // A fade still running from a previous show is cancelled before a new one
                        // starts.
                        animator.cancel();
                    }
                    if (controller.animateOnShow) {
                        View view = controller.anchorView;
                        // Without a laid-out anchor, the fade is skipped and the content is shown
                        // at full alpha.
                        if (view != null && view.isLaidOut()) {
                            controller.contentView.setAlpha(0.0F);
                            ViewAnimator fadeIn = ViewAnimations.animate(controller.contentView);
                            fadeIn.alpha(1.0F);
                            controller.fadeAnimator = fadeIn;
                            // This path sets no visibility here; the listener receives this task
                            // when the fade ends.
                            fadeIn.setListener(new AnimationEndListener(0, this));
                            return;
                        }
                    }
                    controller.contentView.setAlpha(1.0F);
                    controller.contentView.setVisibility(0);
                    return;
                }
        }
    }
}
