/*
 * Pairs a CacheSource with a new CacheBuffer created with argument 8.
 */
package valvovia;

public final class CacheHolder {
    public final CacheBuffer buffer;
    public final CacheSource source;

    public CacheHolder(CacheSource source) {
        this.source = source;
        this.buffer = new CacheBuffer(8);
    }
}
