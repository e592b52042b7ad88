package valvovia;

import android.animation.AnimatorSet;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int variant;
    public final Object target;

    /**
     * super(true) turns the handler on at construction. target must be a function of the callback for variant 0
     * and an AnimatorSet otherwise, or the cast throws.
     */
    public BackPressCallback(int i, Object obj) {
        super(true);
        this.variant = i;
        this.target = obj;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        switch (this.variant) {
            case 0:
                ((Function1) this.target).invoke(this);
                return;
            default:
                ((AnimatorSet) this.target).start();
                return;
        }
    }
}
