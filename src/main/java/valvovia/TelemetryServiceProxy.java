package valvovia;

import android.os.IBinder;
import android.os.IInterface;

/** Remote-side interface of the client-telemetry service, over the binder it wraps. */
public final class TelemetryServiceProxy implements IInterface {
    public final IBinder remote;

    public TelemetryServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
