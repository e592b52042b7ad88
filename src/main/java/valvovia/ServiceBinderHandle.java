/*
 * Passes a binder, a string and an int straight to the RemoteProxy constructor and adds nothing of
 * its own.
 */
package valvovia;

import android.os.IBinder;

public final class ServiceBinderHandle extends RemoteProxy {
    public ServiceBinderHandle(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
