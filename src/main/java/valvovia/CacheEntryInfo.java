package valvovia;

/**
 * Immutable record of a cache key's type, its name and a time value in milliseconds.
 */
public final class CacheEntryInfo {

    public final CacheKeyType keyType;
    public final String name;
    public final long timeMillis;

    public CacheEntryInfo(CacheKeyType cacheKeyType, String str, long timeMillis) {
        this.keyType = cacheKeyType;
        this.name = str;
        this.timeMillis = timeMillis;
    }
}
