/*
 * Parcelable holder for an error code, a ConnectionResult and a ResponseExtra, written as a
 * header-framed object whose fields are numbered 1 to 3, with CREATOR supplied by a
 * SwitchingCreator.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultResponse extends AbstractParcelable {
    public static final Parcelable.Creator<ConnectionResultResponse> CREATOR;
    public final ConnectionResult connectionResult;
    public final int errorCode;
    public final ResponseExtra extra;

    static {
        CREATOR = new SwitchingCreator(20);
    }

    public ConnectionResultResponse(int errorCode, ConnectionResult connectionResult, ResponseExtra extra) {
        super(0);
        this.errorCode = errorCode;
        this.connectionResult = connectionResult;
        this.extra = extra;
    }

    @Override  // valvovia.AbstractParcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is handed to finishObjectHeader, so every field write must sit
        // between these two calls.
        int i1 = ResultUtils.beginObjectHeader(dest, 20293);
        // Field 1 gets a 4-byte header because exactly one writeInt follows it.
        ResultUtils.writeHeader(dest, 1, 4);
        dest.writeInt(this.errorCode);
        ResultUtils.writeParcelable(dest, 2, this.connectionResult, flags);
        ResultUtils.writeParcelable(dest, 3, this.extra, flags);
        ResultUtils.finishObjectHeader(dest, i1);
    }
}
