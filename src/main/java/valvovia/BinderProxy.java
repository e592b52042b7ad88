/*
 * A final RemoteProxy that implements RemoteServiceInterface2 and hands its binder, string and int
 * straight to the parent.
 */
package valvovia;

import android.os.IBinder;

public final class BinderProxy extends RemoteProxy implements RemoteServiceInterface2 {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
