/*
 * Wraps one animation so that the parent's view transition for the child ends only after the
 * animation has finished and at least one later frame has passed. The constructor posts the object
 * to the parent. Each run either ends the transition or, if a frame asked for a transformation
 * since the last run, clears that flag and posts itself again. When the wrapped animation
 * finishes, a one-shot pre-draw listener runs it once more.
 */
package valvovia;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class DelayedAnimationSet extends AnimationSet implements Runnable {
    public final ViewGroup parent;
    public final View child;
    public boolean animationEnded;
    public boolean transitionEnded;
    public boolean animating = true;

    public DelayedAnimationSet(Animation animation, ViewGroup viewGroup, View view) {
        super(false);
        this.parent = viewGroup;
        this.child = view;
        addAnimation(animation);
        viewGroup.post(this);
    }

    @Override
    public final boolean getTransformation(long j, Transformation transformation) {
        this.animating = true;
        boolean z = this.animationEnded;
        if (z) {
            // After the transition has ended this returns false and stops the animation; until
            // then it returns true so the parent keeps drawing.
            return !this.transitionEnded;
        }
        if (!super.getTransformation(j, transformation)) {
            this.animationEnded = true;
            // True is still returned on this final frame, so drawing goes on until run ends the
            // transition.
            androidx.core.view.OneShotPreDrawListener.add(this.parent, this);
        }
        return true;
    }

    @Override
    public final void run() {
        boolean z = this.animationEnded;
        ViewGroup viewGroup = this.parent;
        // run clears animating each time it reposts; if no frame sets it again before the next
        // run, the child is treated as no longer drawn and the transition is ended.
        if (z || !this.animating) {
            viewGroup.endViewTransition(this.child);
            this.transitionEnded = true;
        } else {
            this.animating = false;
            viewGroup.post(this);
        }
    }

    @Override
    public final boolean getTransformation(long j, Transformation transformation, float f) {
        this.animating = true;
        boolean z = this.animationEnded;
        if (z) {
            return !this.transitionEnded;
        }
        if (!super.getTransformation(j, transformation, f)) {
            this.animationEnded = true;
            androidx.core.view.OneShotPreDrawListener.add(this.parent, this);
        }
        return true;
    }
}
