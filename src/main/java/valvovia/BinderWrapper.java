package valvovia;

import android.os.IBinder;

/**
 * asBinder returns whatever was assigned to binder, which is null until set.
 */
public final class BinderWrapper implements BinderInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
