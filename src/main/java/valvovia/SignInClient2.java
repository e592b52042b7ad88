/*
 * Connects to the Play services sign-in service over Binder and fixes its GoogleSignInOptions at
 * construction. The constructor copies the given options into a builder, or starts an empty
 * builder when none are given. It then replaces the log session id, merges the client
 * configuration's scopes, adjusts the scope set and builds the final options. The overrides supply
 * the service descriptor, start action, a minimum version number and Binder proxy creation.
 */
package valvovia;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SignInClient2 extends RemoteServiceClient {
    public final GoogleSignInOptions signInOptions;

    public SignInClient2(Context context, Looper looper, ClientConfig clientConfig, GoogleSignInOptions googleSignInOptions, ConnectionListener connectionListener, ConnectionListener connectionListener2) {
        super(context, looper, 91, clientConfig, connectionListener, connectionListener2);
        // The unchecked cast assumes clientConfig.scopes holds Scope objects; any other element
        // type fails in the loop below.
        Set<Scope> set = (Set<Scope>) clientConfig.scopes;
        SignInOptionsBuilder builder;
        if (googleSignInOptions != null) {
            builder = new SignInOptionsBuilder();
            builder.scopes = new HashSet<>();
            builder.extensions = new HashMap<>();
            // Each option field is copied into the builder; the scopes are copied into a new
            // HashSet, so the given options are not changed.
            builder.scopes = new HashSet<>(googleSignInOptions.c);
            builder.serverAuthCodeRequested = googleSignInOptions.f;
            builder.forceCodeForRefreshToken = googleSignInOptions.g;
            builder.idTokenRequested = googleSignInOptions.e;
            builder.serverClientId = googleSignInOptions.h;
            builder.account = googleSignInOptions.d;
            builder.hostedDomain = googleSignInOptions.i;
            builder.extensions = GoogleSignInOptions.d(googleSignInOptions.j);
            builder.logSessionId = googleSignInOptions.k;
        } else {
            builder = new SignInOptionsBuilder();
            builder.scopes = new HashSet<>();
            builder.extensions = new HashMap<>();
        }
        // A fresh id from SessionIdGenerator always overrides the one copied from the given
        // options.
        builder.logSessionId = SessionIdGenerator.next();
        if (!set.isEmpty()) {
            for (Scope scope : set) {
                // Each pass adds the one scope plus an empty array, so the effect is to add every
                // configured scope; the set drops duplicates.
                Scope[] scopeArr = new Scope[0];
                HashSet hashSet = builder.scopes;
                hashSet.add(scope);
                hashSet.addAll(Arrays.asList(scopeArr));
            }
        }
        // When o is present, n is dropped, so the two never both appear in the result.
        if (builder.scopes.contains(GoogleSignInOptions.o)) {
            Scope scope2 = GoogleSignInOptions.n;
            if (builder.scopes.contains(scope2)) {
                builder.scopes.remove(scope2);
            }
        }
        // With an ID token requested, m is added unless an account is set and the scope set is
        // empty.
        if (builder.idTokenRequested && (builder.account == null || !builder.scopes.isEmpty())) {
            builder.scopes.add(GoogleSignInOptions.m);
        }
        // The scope set is copied into a new list, so later changes to the builder do not reach
        // the built options.
        this.signInOptions = new GoogleSignInOptions(3, new ArrayList(builder.scopes), builder.account, builder.idTokenRequested, builder.serverAuthCodeRequested, builder.forceCodeForRefreshToken, builder.serverClientId, builder.hostedDomain, builder.extensions, builder.logSessionId);
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder yields a null interface.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // A local object that is already a SignInServiceProxy is reused; otherwise the binder is
        // wrapped in a new proxy for the sign-in descriptor.
        return localInterface instanceof SignInServiceProxy ? (SignInServiceProxy) localInterface : new SignInServiceProxy(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService", 1);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
