/*
 * Client-side binder proxy: transact sends a caller-filled Parcel to the remote object and
 * rethrows any exception it reports.
 */
package valvovia;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class RemoteServiceProxy2 implements RemoteService, IInterface {
    public final IBinder remote;

    public RemoteServiceProxy2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void transact(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 make the call synchronous, waiting for the reply; readException then
                // raises any exception written by the remote side.
                this.remote.transact(code, data, reply, 0);
                reply.readException();
                // The data parcel is recycled here as well, so callers must not reuse it after
                // transact.
                data.recycle();
                reply.recycle();
            } catch (Throwable th) {
                data.recycle();
                reply.recycle();
                throw th;
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
