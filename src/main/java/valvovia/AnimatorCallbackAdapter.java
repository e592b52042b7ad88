/*
 * Routes animator callbacks to one of several handlers chosen by the int kind set at construction,
 * casting target and owner to whatever that kind expects. Kind 0 keeps a container's list of
 * running animators in step, kinds 1 and 2 release a scroll behavior's animator and hide its view
 * at the end, and kind 3 forwards start, cancel and end to a handler. Any other kind finishes an
 * insets animation and dispatches its end to the owner view. Constructor arguments must match the
 * kind, or the casts throw ClassCastException.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object owner;

    public AnimatorCallbackAdapter(int kind, Object owner, Object target) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Fills the same fields as the other constructor, with the view as owner, which the default
     * branch of onAnimationEnd casts back to View.
     */
    public AnimatorCallbackAdapter(View view, int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
        this.owner = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch(this.kind) {
            case 3: {
                ((AnimationHandler)this.target).onCancel();
                break;
            }
            default: {
                // Kinds other than 3 ignore cancel, since the superclass method is empty.
                super.onAnimationCancel(animator);
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        switch(kind) {
            case 0: {
                ((ActiveAnimatorSet)target).remove(animator);
                ((TransitionContainer)owner).mCurrentAnimators.remove(animator);
                return;
            }
            case 1: {
                View view = (View)target;
                ((HideBottomViewOnScrollBehavior)owner).currentAnimator = null;
                // Only when the behavior is in state 1 and the view is still VISIBLE (0) is it
                // made INVISIBLE (4); currentAnimator is cleared first in either case.
                if(((HideBottomViewOnScrollBehavior)owner).currentState == 1 && view.getVisibility() == 0) {
                    view.setVisibility(4);
                }

                return;
            }
            case 2: {
                View view = (View)target;
                ((HideViewOnScrollBehavior)owner).currentAnimator = null;
                if(((HideViewOnScrollBehavior)owner).currentState == 1 && view.getVisibility() == 0) {
                    view.setVisibility(4);
                }

                return;
            }
            case 3: {
                ((AnimationHandler)target).onEnd();
                break;
            }
            default: {
                InsetsAnimation animation = (InsetsAnimation)target;
                // The fraction is forced to 1 before dispatching, so end listeners read a
                // completed animation.
                animation.impl.setFraction(1f);
                InsetsAnimationDispatcher.dispatchOnEnd((View)owner, animation);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch(this.kind) {
            case 0: {
                ((TransitionContainer)this.owner).mCurrentAnimators.add(animator);
                break;
            }
            case 3: {
                ((AnimationHandler)this.target).onStart();
                break;
            }
            default: {
                super.onAnimationStart(animator);
            }
        }
    }
}
