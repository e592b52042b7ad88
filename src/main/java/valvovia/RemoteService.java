/*
 * Interface that adds no methods of its own to Android's IInterface.
 */
package valvovia;

import android.os.IInterface;

public interface RemoteService extends IInterface {}
