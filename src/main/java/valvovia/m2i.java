/*
 * Binder proxy for IDynamiteLoaderV2. Y and Z write the same four arguments, a wrapper, a string,
 * an int and a second wrapper, and differ only in transaction code, 2 or 3. Each reads a strong
 * binder from the reply, wraps it as IObjectWrapper and recycles the reply.
 */
package valvovia;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class m2i extends zza {
    public m2i(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper Y(IObjectWrapper wrapper, String str, int i, IObjectWrapper wrapper2) throws RemoteException {
        // The write order must match the order the remote side reads.
        Parcel parcelT = zza();
        zzc.zze(parcelT, wrapper);
        parcelT.writeString(str);
        parcelT.writeInt(i);
        zzc.zze(parcelT, wrapper2);
        Parcel parcelK = zzB(2, parcelT);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcelK.readStrongBinder());
        // If zzB throws RemoteException, no reply parcel reaches this line.
        parcelK.recycle();
        return result;
    }

    public final IObjectWrapper Z(IObjectWrapper wrapper, String str, int i, IObjectWrapper wrapper2) throws RemoteException {
        Parcel parcelT = zza();
        zzc.zze(parcelT, wrapper);
        parcelT.writeString(str);
        parcelT.writeInt(i);
        zzc.zze(parcelT, wrapper2);
        Parcel parcelK = zzB(3, parcelT);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcelK.readStrongBinder());
        parcelK.recycle();
        return result;
    }
}
