/*
 * Server side of BundleCallback that turns a Binder call carrying an int and a Bundle into a call
 * on a ResultCallback3. onTransact checks the interface token for codes in the user range, answers
 * the descriptor query and code 0xFFFFFF itself, and passes other codes to Binder.
 */
package valvovia;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleCallbackStub extends Binder implements BundleCallback {
    public final ResultCallback3 callback;
    public static final int defaultCode = 0;

    public BundleCallbackStub(ResultCallback3 result) {
        super();
        this.callback = result;
        this.attachInterface(this, BundleCallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 through 0xFFFFFF must carry the interface token; enforceInterface throws
        // SecurityException when it does not match.
        if(code >= 1 && code <= 0xFFFFFF) {
            data.enforceInterface(BundleCallback.DESCRIPTOR);
        }

        boolean handled = true;
        // IBinder.INTERFACE_TRANSACTION
        if(code == 1598968902) {
            reply.writeString(BundleCallback.DESCRIPTOR);
        }
        else if(code == 0xFFFFFF) {
            // Code 0xFFFFFF is answered with a no-exception header followed by the int 1.
            reply.writeNoException();
            reply.writeInt(1);
        }
        else {
            if(code != 1) {
                handled = super.onTransact(code, data, reply, flags);
            }
            else {
                // Reads the int first and then the Bundle, which may be null, in the order the
                // caller wrote them.
                code = data.readInt();
                this.callback.onResult(code, ((Bundle)data.readTypedObject(Bundle.CREATOR)));
            }
        }

        return handled;
    }
}
