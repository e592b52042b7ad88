package valvovia;

import android.os.IBinder;
import android.os.IInterface;

/** The base of the binder proxies: the remote binder, its interface descriptor and a code. */
public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public RemoteProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
