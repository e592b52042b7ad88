package valvovia;

import android.animation.AnimatorSet;

public final class BackPressCallback extends BackPressHandler {
    public final int variant;
    public final Object target;

    /**
     * super(true) turns the handler on at construction. target must be a BackAction for variant 0
     * and an AnimatorSet otherwise, or the cast throws.
     */
    public BackPressCallback(int i, Object obj) {
        super(true);
        this.variant = i;
        this.target = obj;
    }

    @Override // valvovia.BackPressHandler
    public final void handleOnBackPressed() {
        switch (this.variant) {
            case 0:
                ((BackAction) this.target).invoke(this);
                return;
            default:
                ((AnimatorSet) this.target).start();
                return;
        }
    }
}
