/*
 * Ends an animator as soon as it is cancelled, so it jumps to its final state instead of stopping
 * partway.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndOnCancel extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationCancel(Animator animator) {
        animator.end();
    }
}
