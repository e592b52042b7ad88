/*
 * A RemoteProxy that adds nothing, passing the binder, string and int straight to its superclass.
 */
package valvovia;

import android.os.IBinder;

public final class RemoteServiceProxy3 extends RemoteProxy {
    public RemoteServiceProxy3(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
