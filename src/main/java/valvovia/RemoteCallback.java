/*
 * An IInterface with a callback taking two strings, a Bundle and a long, plus getVersion.
 */
package valvovia;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void onCallback(String str, String str2, Bundle bundle, long j);

    int getVersion() throws RemoteException;
}
