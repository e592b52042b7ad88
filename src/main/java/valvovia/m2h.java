/*
 * Play services client for the identity sign-in service, built on GmsClient with 212 passed to its
 * constructor. GmsClient binds using the start action and descriptor returned here, then hands the
 * binder to createServiceInterface to get the interface for calls. The extras Bundle B is created
 * empty once and returned on every request, so anything put into it travels with each service
 * request.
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

public final class m2h extends GmsClient<IInterface> {
    public final Bundle B;

    public m2h(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, 212, settings, callbacks, failedListener);
        this.B = new Bundle();
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null interface, not a wrapper.
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ISignInService");
        // An in-process BinderProxy is reused directly. Any other binder is wrapped in a new BinderProxy
        // with the same descriptor.
        return iInterfaceQueryLocalInterface instanceof BinderProxy ? (BinderProxy) iInterfaceQueryLocalInterface : new BinderProxy(iBinder, "com.google.android.gms.auth.api.identity.internal.ISignInService", 1);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return IdentityApiFeatures.ALL;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        return this.B;
    }

    @Override
    public final int getMinApkVersion() {
        // GmsClient compares this with the installed Play services version before connecting.
        return 17895000;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must stay identical to the descriptor used in createServiceInterface().
        return "com.google.android.gms.auth.api.identity.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.identity.service.signin.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }
}
