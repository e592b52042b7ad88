/*
 * Loads the enter or exit animation for the fragment of an EffectOperation at most once, then
 * caches the result, which may be null. The resource id comes from one of four fragment methods,
 * chosen by isPop and by whether the operation ends VISIBLE. If that id is 0, a transition code
 * picks a built-in or theme resource instead. The resource is loaded as a view Animation when its
 * type name is anim, and otherwise as an Animator, and is wrapped in an AdSubscriptions.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.belroro.R;

public final class FragmentAnimationLoader extends BaseHolder {

    /**
     * Chooses which pair of fragment methods supplies the resource id.
     */
    public final boolean isPop;

    /**
     * Set after the first getAnimation call, so later calls return the cached value even when it
     * is null.
     */
    public boolean loaded;

    /**
     * Null both before loading and when no animation applies; it is meaningful only once loaded is
     * true.
     */
    public AdSubscriptions animation;

    public FragmentAnimationLoader(EffectOperation operation, boolean isPop) {
        super(operation);
        this.isPop = isPop;
    }

    public final AdSubscriptions getAnimation(Context context) {
        int animRes;
        if (this.loaded) {
            return this.animation;
        }
        EffectOperation operation = (EffectOperation) this.operation;
        Fragment fragment = operation.fragment;
        // Entering means the operation ends VISIBLE; every other final state counts as exit.
        boolean enter = operation.finalState == OperationState.VISIBLE;
        FragmentAnimInfo animInfo = fragment.K;
        // Without the info object the code is 0, which turns off the transition fallback below.
        int transition = animInfo == null ? 0 : animInfo.nextTransition;
        if (this.isPop) {
            animRes = enter ? fragment.o() : fragment.p();
        } else {
            animRes = enter ? fragment.h() : fragment.i();
        }
        fragment.i0(0, 0, 0, 0);
        ViewGroup viewGroup = fragment.G;
        if (viewGroup != null && viewGroup.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.G.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        ViewGroup container = fragment.G;
        AdSubscriptions adSubscriptions = null;
        // A container with a layout transition animates its children itself
        if (container == null || container.getLayoutTransition() == null) {
            // The transition code is used only when no explicit resource was found; for example,
            // 4097 with enter true gives fragment_open_enter.
            if (animRes == 0 && transition != 0) {
                switch (transition) {
                    case 4097:
                        animRes = enter ? R.animator.fragment_open_enter : R.animator.fragment_open_exit;
                        break;
                    case 4099:
                        animRes = enter ? R.animator.fragment_fade_enter : R.animator.fragment_fade_exit;
                        break;
                    case 4100:
                        // These two cases take the id from the context's activity open or close
                        // animation attributes through ContentRegistry.resolveAttr.
                        animRes = enter ? ContentRegistry.resolveAttr(context, android.R.attr.activityOpenEnterAnimation) : ContentRegistry.resolveAttr(context, android.R.attr.activityOpenExitAnimation);
                        break;
                    case 8194:
                        animRes = enter ? R.animator.fragment_close_enter : R.animator.fragment_close_exit;
                        break;
                    case 8197:
                        animRes = enter ? ContentRegistry.resolveAttr(context, android.R.attr.activityCloseEnterAnimation) : ContentRegistry.resolveAttr(context, android.R.attr.activityCloseExitAnimation);
                        break;
                    default:
                        animRes = -1;
                        break;
                }
            }
            if (animRes != 0) {
                // The resource type name chooses the first loader: anim resources try
                // AnimationUtils first, others go straight to AnimatorInflater.
                boolean equals = "anim".equals(context.getResources().getResourceTypeName(animRes));
                boolean handled = false;
                if (equals) {
                    try {
                        Animation loadAnimation = AnimationUtils.loadAnimation(context, animRes);
                        if (loadAnimation != null) {
                            adSubscriptions = new AdSubscriptions(loadAnimation);
                        }
                        // Marked handled even when null comes back, so no Animator attempt
                        // follows.
                        handled = true;
                    } catch (Resources.NotFoundException e) {
                        throw e;
                    } catch (RuntimeException unused) {
                    }
                }
                if (!handled) {
                    try {
                        Animator animator = AnimatorInflater.loadAnimator(context, animRes);
                        if (animator != null) {
                            adSubscriptions = new AdSubscriptions(animator);
                        }
                    } catch (RuntimeException e) {
                        // For an anim resource both loaders have now failed, so the error is
                        // rethrown; for other types the resource is tried as a view Animation.
                        if (equals) {
                            throw e;
                        }
                        Animation fallbackAnimation = AnimationUtils.loadAnimation(context, animRes);
                        if (fallbackAnimation != null) {
                            adSubscriptions = new AdSubscriptions(fallbackAnimation);
                        }
                    }
                }
            }
        }
        // Cached with loaded set, so lookup and inflation run at most once per loader.
        this.animation = adSubscriptions;
        this.loaded = true;
        return adSubscriptions;
    }
}
