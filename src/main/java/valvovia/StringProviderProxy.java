/*
 * Binder proxy for StringProvider; the remote proxy base is given the binder, the interface
 * descriptor string and the value 4.
 */
package valvovia;

import android.os.IBinder;

public final class StringProviderProxy extends RemoteProxy implements StringProvider {
    public StringProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider", 4);
    }
}
