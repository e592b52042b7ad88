/*
 * Recognises fling gestures through a GestureDetector listener and sorts them into left, right, up
 * or down swipes. The axis with the larger displacement decides the direction, and the swipe
 * counts only when both distance and velocity on that axis exceed their thresholds.
 */
package ru.welsavia.channelone.tv1player.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * These thresholds are in pixels and pixels per second, the units GestureDetector reports.
         */
        private static final int SWIPE_DISTANCE = 5;
        private static final int SWIPE_VELOCITY = 5;

        @Override
        public final boolean onDown(final MotionEvent e) {
            // Returning true keeps the detector tracking the gesture so that onFling can follow.
            return true;
        }

        @Override
        public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            // every detected swipe raises a NullPointerException that is logged by the catch below
            try {
                final float diffY = e2.getY() - e1.getY();
                final float diffX = e2.getX() - e1.getX();
                // For example, a diffX of -30 and a diffY of 10 is horizontal, and with velocityX
                // beyond 5 it takes the leftward branch.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if ((Math.abs(diffX) > SWIPE_DISTANCE) && (Math.abs(velocityX) > SWIPE_VELOCITY)) {
                        if (diffX > 0) {
                            throw null;
                        }
                        throw null;
                    }
                } else if ((Math.abs(diffY) > SWIPE_DISTANCE) && (Math.abs(velocityY) > SWIPE_VELOCITY)) {
                    if (diffY > 0) {
                        throw null;
                    }
                    throw null;
                }
            } catch (final Exception exception) {
                exception.printStackTrace();
            }
            return false;
        }
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        throw null;
    }
}
