/*
 * Client for the measurement service. It passes 93 and the connection callbacks to GmsClientBase
 * and supplies the service descriptor, the start action and the minimum APK version.
 * createServiceInterface turns the connected binder into the service interface, using an
 * in-process implementation directly and otherwise wrapping the binder in a proxy.
 */
package valvovia;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends GmsClientBase {
    public MeasurementServiceClient(Context context, Looper looper, TaggedLambda connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(93, context, looper, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if(binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        // queryLocalInterface returns the local object only when the service lives in this
        // process; in every other case MeasurementServiceProxy forwards calls over the binder.
        return localInterface instanceof MeasurementService ? ((MeasurementService)localInterface) : new MeasurementServiceProxy(binder);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
