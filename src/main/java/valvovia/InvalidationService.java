/*
 * Declares the Binder descriptor androidx.room.IMultiInstanceInvalidationService, built by
 * swapping each $ for a dot.
 */
package valvovia;

import android.os.IInterface;

public interface InvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
