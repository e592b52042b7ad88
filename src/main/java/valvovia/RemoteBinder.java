/*
 * Wraps an IBinder as an IInterface; asBinder hands back the same binder it was built with.
 */
package valvovia;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteBinder implements BinderInterface, IInterface {
	public final IBinder binder;

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	public RemoteBinder(IBinder binder) {
		this.binder = binder;
	}
}
