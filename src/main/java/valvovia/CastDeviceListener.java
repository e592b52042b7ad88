/*
 * Callback that receives a CastDevice and two strings when the device changes.
 */
package valvovia;

import com.google.android.gms.cast.CastDevice;

public interface CastDeviceListener {
    void onDeviceChanged(CastDevice castDevice, String str, String str2);
}
