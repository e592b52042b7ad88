/*
 * Forwards each frame of a float ValueAnimator to one of three targets, chosen by the mode set at
 * construction. The target is stored as an Object and cast on every update. The creator must
 * therefore pair each mode with the matching target type, or the cast fails.
 */
package valvovia;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class MultiUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public MultiUpdateListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // Mode 0 animates a bottom sheet's shape, mode 1 fades an overlay, any other mode drives a text input layout.
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                // The animator's value must be a Float; here it becomes the drawable's shape
                // interpolation.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                ShapeAppearanceDrawable shapeAppearanceDrawable = bottomSheetBehavior.j;
                // If no drawable is attached yet, the frame is ignored.
                if (shapeAppearanceDrawable != null) {
                    ShapeDrawableState drawableState = shapeAppearanceDrawable.state;
                    // Skipping an unchanged value avoids marking the path and outline dirty and
                    // redrawing when nothing moved.
                    if (drawableState.interpolation != floatValue) {
                        drawableState.interpolation = floatValue;
                        shapeAppearanceDrawable.pathDirty = true;
                        shapeAppearanceDrawable.outlineDirty = true;
                        shapeAppearanceDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Maps a 0..1 fraction to 0..255 alpha by truncation, so 0.5 gives 127. Both
                // layers get the same alpha, and then the host view redraws.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                FadeOverlay fadeOverlay = (FadeOverlay) this.target;
                fadeOverlay.firstLayer.setAlpha(alpha);
                fadeOverlay.secondLayer.setAlpha(alpha);
                fadeOverlay.hostView.invalidate();
                return;
            default:
                ((TextInputLayout) this.target).x0.m(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
