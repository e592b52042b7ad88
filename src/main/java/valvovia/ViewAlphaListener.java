/*
 * Keeps a view's fade consistent across the animator's and the transition's life cycles. Start may
 * move the view onto a hardware layer, and end and cancel reset the transition alpha to 1. Pause
 * stores the current alpha in a view tag, and resume clears it.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

import com.belroro.R;

/**
 * Listens to one fade (FadeTransition): runs the view on a hardware layer while it animates,
 * restores full transition alpha when the fade ends, and keeps the alpha under
 * R.id.transition_pause_alpha while the transition is paused, for captureStartValues to read.
 */
public final class ViewAlphaListener extends AnimatorListenerAdapter implements Transition.TransitionListener {
    public final View view;
    /**
     * Set only when this listener itself gave the view a hardware layer, so the end handler
     * removes just that layer and leaves alone a layer the view already had.
     */
    public boolean layerTypeChanged;

    public ViewAlphaListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.view.hasOverlappingRendering() && this.view.getLayerType() == View.LAYER_TYPE_NONE) {
            this.layerTypeChanged = true;
            this.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationEnd(animation, false);
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        if (this.layerTypeChanged) {
            this.view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // A fade that ended running backwards keeps its alpha; only a forward end restores full
        // alpha.
        if (!isReverse) {
            FadeHelper.INSTANCE.setAlpha(this.view, 1.0f);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        FadeHelper.INSTANCE.setAlpha(this.view, 1.0f);
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
        // A view that is invisible or gone is recorded as alpha 0, whatever its transition alpha
        // is.
        float pauseAlpha = this.view.getVisibility() == View.VISIBLE ? FadeHelper.INSTANCE.getAlpha(this.view) : 0.0f;
        this.view.setTag(R.id.transition_pause_alpha, pauseAlpha);
    }

    @Override
    public void onTransitionResume(Transition transition) {
        this.view.setTag(R.id.transition_pause_alpha, null);
    }
}
