package valvovia;

import android.os.IBinder;

public final class ServiceProxy extends RemoteProxy implements ServiceInterface {
    /**
     * Passes binder, descriptor and code unchanged to RemoteProxy.
     */
    public ServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
