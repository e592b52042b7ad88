/*
 * A mutable pair of a key and a main-axis size, with one shared PoolFactory created with 24.
 */
package valvovia;

public final class CachedItem {
    public static final PoolFactory pool = new PoolFactory(24);
    public int mainAxisSize;
    public Object key;

    public final String toString() {
        StringBuilder sb = new StringBuilder("CachedItem(key=");
        sb.append(this.key);
        sb.append(", mainAxisSize=");
        // The result reads CachedItem(key=..., mainAxisSize=...).
        return StringBuilderUtils.appendClosed(sb, this.mainAxisSize, ')');
    }
}
