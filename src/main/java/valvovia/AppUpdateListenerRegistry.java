/*
 * Keeps a set of listeners and ties one broadcast receiver for the install-status action to
 * whether that set has entries. Registration changes only when updateReceiverRegistration runs, so
 * it must be called after the set changes.
 */
package valvovia;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;

public final class AppUpdateListenerRegistry {
    public final Context context;
    public final IntentFilter intentFilter;
    public final Marker7 logger;
    public final HashSet listeners;
    public MultiplexReceiver receiver;

    public AppUpdateListenerRegistry(Context context) {
        Marker7 marker7 = new Marker7("AppUpdateListenerRegistry", 6);
        IntentFilter intentFilter = new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        this.listeners = new HashSet();
        this.receiver = null;
        this.logger = marker7;
        this.intentFilter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        // Prefers the application context, falling back to the given context when
        // getApplicationContext returns null.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public final void updateReceiverRegistration() {
        HashSet hashSet = this.listeners;
        // Registers only when there are listeners and no receiver yet, so repeated calls never
        // register twice.
        if (!hashSet.isEmpty() && this.receiver == null) {
            MultiplexReceiver multiplexReceiver = new MultiplexReceiver(10, this);
            this.receiver = multiplexReceiver;
            // From API 33 the call needs an export flag; 2 is Context.RECEIVER_EXPORTED.
            if (Build.VERSION.SDK_INT >= 33) {
                this.context.registerReceiver(multiplexReceiver, this.intentFilter, 2);
            } else {
                this.context.registerReceiver(multiplexReceiver, this.intentFilter);
            }
        }
        // Unregisters only when the set is empty and a receiver exists. The receiver is then
        // cleared, so a later call with new listeners registers a fresh one.
        if (!hashSet.isEmpty() || this.receiver == null) {
            return;
        }
        this.context.unregisterReceiver(this.receiver);
        this.receiver = null;
    }
}
