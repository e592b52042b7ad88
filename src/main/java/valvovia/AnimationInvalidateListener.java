package valvovia;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Слушатель, инвалидирющий родителя {@link View}, в котором отображается анимация.
 */
public final class AnimationInvalidateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Ссылка на анимацию.
     */
    public final Ref.ObjectRef<AnimationHost> holder;

    /**
     * Ссылка на view, в которой отображается анимация.
     */
    public final View view;

    /**
     * Конструктов {@link AnimationInvalidateListener}.
     *
     * @param holder holder с анимацэей
     * @param view   view, в которой отображается анимация
     */
    public AnimationInvalidateListener(Ref.ObjectRef<AnimationHost> holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Runs every frame. The parent comes from the holder's payload, not from the view field,
        // so the animation view must be attached here.
        final View parent = (View) holder.element.animationView.getParent();

        parent.invalidate();
    }
}
