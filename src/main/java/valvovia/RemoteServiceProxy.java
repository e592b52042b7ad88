/*
 * Binder proxy that hands the remote object, class name and callback count to RemoteProxy.
 */
package valvovia;

import android.os.IBinder;

public final class RemoteServiceProxy extends RemoteProxy implements RemoteInterface {

    public RemoteServiceProxy(IBinder instance, String className, int callbackCount) {
        super(instance, className, callbackCount);
    }
}
