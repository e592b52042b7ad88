/*
 * One animation listener class serves three roles picked by $mode, with first holding the owner
 * object cast to the type each mode expects. Mode 0 finishes a RouteDialog animation when it ends.
 * Mode 1 starts the dialog's volume group overlay items and schedules its group runnable when the
 * animation starts. Any other mode sets a RouteItemHolder owner's animating flag for the length of
 * the animation, then refreshes the owner.
 */
package valvovia;

import android.view.animation.Animation;

import androidx.mediarouter.app.OverlayListView;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationCallback implements Animation.AnimationListener {
    /**
     * Selects the branch in every callback; it must match the type stored in first, or the casts
     * throw ClassCastException.
     */
    public final int $mode;
    public final Object first;

    public AnimationCallback(int i, Object obj) {
        this.$mode = i;
        this.first = obj;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.$mode) {
            case 0:
                ((RouteDialog) this.first).finishAnimation(true);
                return;
            case 1:
                return;
            default:
                RouteDialogController controller = ((RouteItemHolder) this.first).owner;
                // The flag is cleared before refresh, undoing what onAnimationStart set for this
                // mode.
                controller.animating = false;
                controller.refresh();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.$mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.$mode) {
            case 0:
                return;
            case 1:
                RouteDialog owner = (RouteDialog) this.first;
                OverlayListView overlayListView = owner.volumeGroupList;
                Iterator it = ((ArrayList) overlayListView.b).iterator();
                while (it.hasNext()) {
                    OverlayItem item = (OverlayItem) it.next();
                    // Only items not yet started get a start time, so a repeated start keeps the
                    // first time stamp.
                    if (!item.started) {
                        item.startTime = overlayListView.getDrawingTime();
                        item.started = true;
                    }
                }
                // postDelayed takes milliseconds, so the runnable fires groupAnimationDuration ms
                // after the animation starts.
                owner.volumeGroupList.postDelayed(owner.groupAnimationRunnable, owner.groupAnimationDuration);
                return;
            default:
                ((RouteItemHolder) this.first).owner.animating = true;
                return;
        }
    }

    private final void onFirstFrame(Animation animation) {
    }

    private final void onFrameEnd(Animation animation) {
    }

    private final void onFrameStart(Animation animation) {
    }

    private final void onFrameTick(Animation animation) {
    }

    private final void onLastFrame(Animation animation) {
    }
}
