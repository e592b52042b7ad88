package valvovia;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for IDynamiteLoaderV2. Y and Z send the same parcel layout with transaction codes 2 and 3.
 */
public final class m2i extends r0h {
    public m2i(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 3);
    }

    public final u77 Y(x2a wrapper, String str, int i, x2a wrapper2) throws RemoteException {
        Parcel parcelT = T();
        // The write order (wrapper, str, i, wrapper2) must match the order the remote side reads.
        shh.b(parcelT, wrapper);
        parcelT.writeString(str);
        parcelT.writeInt(i);
        shh.b(parcelT, wrapper2);
        Parcel parcelK = k(parcelT, 2);
        u77 result = x2a.c(parcelK.readStrongBinder());
        // The reply is recycled only after its binder has been read.
        parcelK.recycle();
        return result;
    }

    public final u77 Z(x2a wrapper, String str, int i, x2a wrapper2) throws RemoteException {
        Parcel parcelT = T();
        shh.b(parcelT, wrapper);
        parcelT.writeString(str);
        parcelT.writeInt(i);
        shh.b(parcelT, wrapper2);
        Parcel parcelK = k(parcelT, 3);
        u77 result = x2a.c(parcelK.readStrongBinder());
        parcelK.recycle();
        return result;
    }
}
