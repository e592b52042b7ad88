/*
 * Single-method callback that receives a Play services ConnectionResult describing a failure.
 */
package valvovia;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
