/*
 * Parcelable contract carrying a shared sentinel string constant named NULL.
 */
package valvovia;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
