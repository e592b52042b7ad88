/*
 * On unbind, passes the stored subscription to release on the node's required owner.
 */
package valvovia;

public final class SubscriptionDestination extends Node3 {
    public Defaults4 subscription;

    @Override
    public final void unbind() {
        CoroutineLauncher2.requireOwner(this).release(this.subscription);
    }
}
