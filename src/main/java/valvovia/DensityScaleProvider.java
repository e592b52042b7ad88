/*
 * Contract for getting a density scale factor from an Android context.
 */
package valvovia;

import android.content.Context;

public interface DensityScaleProvider {
    float getDensityScale(Context context);
}
