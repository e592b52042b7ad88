/*
 * Holds an IBinder in a public field and returns it unchanged from asBinder.
 */
package valvovia;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements BinderInterface, IInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
