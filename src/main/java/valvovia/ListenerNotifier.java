/*
 * Runnable that hands a stored boolean to a stored target, with kind choosing the delivery. Kind 0
 * unwraps a MultiRoleHolder and calls its AudioListener's onSkipSilenceEnabledChanged; every other
 * kind passes the flag to Tb.a.
 */
package valvovia;

import io.appmetrica.analytics.impl.Tb;

public final class ListenerNotifier implements Runnable {
    public final int kind;

    public final boolean enabled;
    public final Object target;

    public ListenerNotifier(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // Throws ClassCastException unless target is a MultiRoleHolder whose secondary is
                // an AudioListener.
                AudioListener listener = (AudioListener) ((MultiRoleHolder) target).secondary;
                // Reading the field only forces class initialization.
                String device = PlatformUtil.DEVICE;
                listener.onSkipSilenceEnabledChanged(enabled);
                return;
            }
            default:
                Tb.a((Tb) target, enabled);
                return;
        }
    }
}
