/*
 * Google Play services client for the client telemetry service. It binds with the START action and
 * the service descriptor, and turns the returned binder into a TelemetryServiceProxy. It also
 * sends the configured api name, if there is one, in the service request extras.
 */
package valvovia;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.base.zaf;

public final class TelemetryClient extends GmsClient<IInterface> {
    public final TelemetryOptions config;

    public TelemetryClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions options, ConnectionCallbacks connectionListener, OnConnectionFailedListener connectionListener2) {
        // The options are kept for getGetServiceRequestExtraArgs.
        super(context, looper, 270, clientSettings, connectionListener, connectionListener2);
        this.config = options;
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zaf.zab;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A local interface that is already a TelemetryServiceProxy is used as is; anything else
        // gets a new proxy around the binder.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder);
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryOptions options = this.config;
        options.getClass();
        Bundle bundle = new Bundle();
        String str = options.api;
        // A null api leaves the bundle empty. The bundle is returned in both cases and is never
        // null.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }
}
