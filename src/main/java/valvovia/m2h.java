package valvovia;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client for the ISignInService binder interface. The value 212 is passed through to the
 * superclass unchanged.
 */
public final class m2h extends pu6 {
    public final Bundle B;

    public m2h(Context context, Looper looper, s76 settings, y0h callbacks, y0h failedListener) {
        super(context, looper, 212, settings, callbacks, failedListener);
        this.B = new Bundle();
    }

    @Override
    public final IInterface b(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ISignInService");
        // An in-process c3h is reused directly. Any other binder is wrapped in a new c3h proxy
        // with the same descriptor.
        return iInterfaceQueryLocalInterface instanceof c3h ? (c3h) iInterfaceQueryLocalInterface : new c3h(iBinder, "com.google.android.gms.auth.api.identity.internal.ISignInService", 1);
    }

    @Override
    public final z36[] f() {
        return qga.o;
    }

    @Override
    public final Bundle i() {
        // The same mutable Bundle is returned on every call, so any changes made to it persist.
        return this.B;
    }

    @Override
    public final int j() {
        return 17895000;
    }

    @Override
    public final String n() {
        // Must stay identical to the descriptor used in b().
        return "com.google.android.gms.auth.api.identity.internal.ISignInService";
    }

    @Override
    public final String o() {
        return "com.google.android.gms.auth.api.identity.service.signin.START";
    }

    @Override
    public final boolean p() {
        return true;
    }

    @Override
    public final boolean v() {
        return true;
    }
}
