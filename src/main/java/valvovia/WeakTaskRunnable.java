/*
 * Runnable that acts on a component through a weak reference, so queuing it does not keep the
 * component alive: kind 0 refreshes a RefreshableComponent, 1 clears guardActive and any other
 * kind clears secondGuardActive on a GuardedComponent.
 */
package valvovia;

import java.lang.ref.WeakReference;

public final class WeakTaskRunnable implements Runnable {
    public final int kind;
    public final WeakReference target;

    public WeakTaskRunnable(GuardedComponent referent, int kind) {
        this.kind = kind;
        if (kind == 2) {
            target = new WeakReference(referent);
        } else {
            target = new WeakReference(referent);
        }
    }

    @Override
    public final void run() {
        // If the referent has been collected, run does nothing.
        switch (kind) {
            case 0:
                if (target.get() != null) {
                    ((RefreshableComponent) target.get()).refresh();
                    break;
                }
                break;
            case 1:
                if (target.get() != null) {
                    ((GuardedComponent) target.get()).guardActive = false;
                    break;
                }
                break;
            default:
                if (target.get() != null) {
                    ((GuardedComponent) target.get()).secondGuardActive = false;
                    break;
                }
                break;
        }
    }

    /**
     * Shortcut for the refresh variant: kind is fixed at 0.
     */
    public WeakTaskRunnable(RefreshableComponent referent) {
        kind = 0;
        target = new WeakReference(referent);
    }
}
