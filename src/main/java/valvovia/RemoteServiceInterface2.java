/*
 * Binder interface type that adds no methods to IInterface.
 */
package valvovia;

import android.os.IInterface;

public interface RemoteServiceInterface2 extends IInterface {
}
