/*
 * Binder callback that receives invalidated table names; DESCRIPTOR is the literal with each '$'
 * turned into '.'.
 */
package valvovia;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {

    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(String[] tables) throws RemoteException;
}
