/*
 * Holds a cache entry's parcelable key type, its name and a time in milliseconds, each set once in
 * the constructor and publicly readable.
 */
package valvovia;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CacheEntryInfo {

    public final AbstractSafeParcelable keyType;
    public final String name;
    public final long timeMillis;

    public CacheEntryInfo(AbstractSafeParcelable cacheKeyType, String str, long timeMillis) {
        this.keyType = cacheKeyType;
        this.name = str;
        this.timeMillis = timeMillis;
    }
}
