/*
 * Binder stub that delivers event callbacks to a listener and reports the listener's identity hash
 * as its version.
 */
package valvovia;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerProxyStub extends BaseBinder implements RemoteCallback {
    public final MeasurementEventListener listener;

    public EventHandlerProxyStub(MeasurementEventListener listener) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
        // Code 2 returns the identity hash and code 1 delivers an event. Any other code returns
        // false as unhandled.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            int identityHashCode = System.identityHashCode(this.listener);
            reply.writeNoException();
            reply.writeInt(identityHashCode);
            return true;
        }
        // Reads follow the sender's order: two strings, an optional Bundle, then a long.
        // enforceNoDataAvail rejects leftover bytes.
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        Bundle bundle = (Bundle) parcel.readTypedObject(Bundle.CREATOR);
        long readLong = parcel.readLong();
        parcel.enforceNoDataAvail();
        onCallback(readString, readString2, bundle, readLong);
        reply.writeNoException();
        return true;
    }

    @Override
    public final int getVersion() {
        return System.identityHashCode(this.listener);
    }

    @Override
    public final void onCallback(String str, String str2, Bundle bundle, long j) {
        this.listener.onEvent(str, str2, bundle, j);
    }
}
