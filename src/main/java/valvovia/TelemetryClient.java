package valvovia;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends GmsClientBase {
    public final TelemetryOptions config;

    public TelemetryClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions options, ConnectionListener connectionListener, ConnectionListener connectionListener2) {
        super(context, looper, 270, clientSettings, connectionListener, connectionListener2);
        this.config = options;
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final ApiFeatureDescriptor[] getApiFeatures() {
        return CoroutineLauncher2.TELEMETRY_FEATURES;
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
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder);
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        TelemetryOptions options = this.config;
        options.getClass();
        Bundle bundle = new Bundle();
        String str = options.api;
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }
}
