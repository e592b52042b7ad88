/*
 * Pending result for a sign-in call. The mode, fixed at construction, selects one of two remote
 * transactions. executeSignIn sends the request with a callback bound to this result and mode. A
 * failure status is delivered as the outcome itself.
 */
package valvovia;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInResult extends BasePendingResult {
    public final int mode;

    public SignInResult(ApiClient apiClient, int i) {
        super(apiClient);
        this.mode = i;
        ApiDescriptor api = SignInApis.api;
        // Both the client and the shared sign-in API descriptor must be non-null.
        Checks.requireNonNull(apiClient, "GoogleApiClient must not be null");
        Checks.requireNonNull(api, "Api must not be null");
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final PendingOutcome c(Status status) {
        int i = this.mode;
        return status;
    }

    // Mode 0 sends transaction code 102, any other mode sends 103.
    public final void executeSignIn(ApiClientConnection connection) {
        int i = this.mode;
        SignInClientConnection client = (SignInClientConnection) connection;
        switch (i) {
            case 0:
                RemoteProxy service = (SignInService) client.getRemoteService();
                // The callback carries this result and mode 0, so the reply reaches this pending
                // result.
                SignInCallbacks callbacks = new SignInCallbacks(this, 0);
                Parcel parcel = service.obtainParcel();
                int marker = ParcelHelper.loadMarker;
                // Write order matters: the remote side reads the parcel in sequence, callback
                // binder first and then the client's sign-in options.
                parcel.writeStrongBinder(callbacks);
                ParcelHelper.writeParcelable(parcel, client.signInOptions);
                service.transact(parcel, 102);
                break;
            default:
                RemoteProxy service2 = (SignInService) client.getRemoteService();
                // The same sequence as mode 0, but the callback carries mode 1 and the call goes
                // out as transaction 103.
                SignInCallbacks callbacks2 = new SignInCallbacks(this, 1);
                Parcel parcel2 = service2.obtainParcel();
                int marker2 = ParcelHelper.loadMarker;
                parcel2.writeStrongBinder(callbacks2);
                ParcelHelper.writeParcelable(parcel2, client.signInOptions);
                service2.transact(parcel2, 103);
                break;
        }
    }

    public final void setFailedResult(Status status) {
        // Only a non-success status passes the check; it is then turned into an outcome and handed
        // on.
        Checks.checkCondition("Failed result must not be success", !status.d());
        f(c(status));
    }
}
