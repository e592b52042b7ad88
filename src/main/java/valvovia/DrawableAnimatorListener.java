/*
 * Drives an AnimatedLayerDrawable from each ValueAnimator tick, either by invalidating it or by
 * pushing the animator's absolute value into its root layer.
 */
package valvovia;

import android.animation.ValueAnimator;

public final class DrawableAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedLayerDrawable drawable;

    public DrawableAnimatorListener(AnimatedLayerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        AnimatedLayerDrawable drawable = this.drawable;
        TypeLock typeLock = drawable.asyncUpdates;
        // A null asyncUpdates falls back to LockHolder.defaultLock; when the result is ENABLED,
        // only a redraw is requested and the layer progress is left untouched.
        if ((typeLock != null ? typeLock : LockHolder.defaultLock) == TypeLock.ENABLED) {
            drawable.invalidateSelf();
            return;
        }
        LayerGroup layer = drawable.rootLayer;
        // Without a root layer the tick is dropped.
        if (layer != null) {
            layer.setProgress(drawable.animator.getAbsoluteValue());
        }
    }
}
