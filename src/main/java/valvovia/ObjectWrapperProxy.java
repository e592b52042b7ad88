/*
 * Binder client for the Google Play services IObjectWrapper interface, passing the remote binder
 * and that interface descriptor to RemoteProxy.
 */
package valvovia;

import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperProxy extends RemoteProxy implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 3);
    }
}
