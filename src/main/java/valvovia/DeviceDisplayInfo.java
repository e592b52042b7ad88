/*
 * Captures the ActivityManager and display metrics from the context; scale starts at 1.0 and
 * becomes 0 on devices that report low RAM.
 */
package valvovia;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

public final class DeviceDisplayInfo
{

    public float scale;
    public final ActivityManager activityManager;
    public final Context context;
    public final DisplayMetrics metrics;

    public DeviceDisplayInfo(Context context1)
    {
        scale = 1.0F;
        context = context1;
        activityManager = (ActivityManager)context1.getSystemService("activity");
        metrics = context1.getResources().getDisplayMetrics();
        if(activityManager.isLowRamDevice())
            scale = 0.0F;
    }
}
