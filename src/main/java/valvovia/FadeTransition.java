/*
 * Fades views in and out as a Visibility transition by animating their alpha. captureStartValues
 * stores the starting alpha under a fixed key, preferring a paused alpha kept in a view tag, and
 * getFadeAlpha reads it back with a default. Appearing views animate from that alpha, or 0, up to
 * 1. Disappearing views animate from it, or 1, down to 0.
 */
package valvovia;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

import com.belroro.R;

public final class FadeTransition extends Visibility {
    /**
     * The mode is handed to Visibility's setMode, which limits the transition to appearing or
     * disappearing views.
     */
    public FadeTransition(int i) {
        setMode(i);
    }

    /**
     * Returns the default when no values were captured or the alpha key is absent.
     */
    public static float getFadeAlpha(TransitionValues transitionValues, float f) {
        Float f2;
        return (transitionValues == null || (f2 = (Float) transitionValues.values.get("android:fade:transitionAlpha")) == null) ? f : f2.floatValue();
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        View view = transitionValues.view;
        // An alpha stored under transition_pause_alpha takes priority over the view's current
        // alpha.
        Float f = (Float) view.getTag(R.id.transition_pause_alpha);
        if (f == null) {
            // A view that is not visible starts from alpha 0.
            f = view.getVisibility() == View.VISIBLE ? Float.valueOf(FadeHelper.INSTANCE.getAlpha(view)) : Float.valueOf(0.0f);
        }
        transitionValues.values.put("android:fade:transitionAlpha", f);
    }

    public final ObjectAnimator animateFade(View view, float f, float f2) {
        // Equal start and end give no animator (null), so no animation runs.
        if (f == f2) {
            return null;
        }
        // Sets the start alpha before animating so the first frame matches it.
        FadeHelper.INSTANCE.setAlpha(view, f);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, FadeHelper.ALPHA, f2);
        ViewAlphaListener viewAlphaListener = new ViewAlphaListener(view);
        ofFloat.addListener(viewAlphaListener);
        // One listener is registered on both the animator and the root transition.
        getRootTransition().addListener(viewAlphaListener);
        return ofFloat;
    }

    @Override
    public final Animator onAppear(ViewGroup viewGroup, View view, TransitionValues transitionValues, TransitionValues transitionValues2) {
        return animateFade(view, getFadeAlpha(transitionValues, 0.0f), 1.0f);
    }

    @Override
    public final Animator onDisappear(ViewGroup viewGroup, View view, TransitionValues transitionValues, TransitionValues transitionValues2) {
        ViewAlphaHelper fadeHelper = FadeHelper.INSTANCE;
        ObjectAnimator animateFade = animateFade(view, getFadeAlpha(transitionValues, 1.0f), 0.0f);
        // With no animator, the alpha is set straight to the end values' captured alpha, or 1 when
        // none was captured.
        if (animateFade == null) {
            fadeHelper.setAlpha(view, getFadeAlpha(transitionValues2, 1.0f));
        }
        return animateFade;
    }

    public FadeTransition() {}
}
