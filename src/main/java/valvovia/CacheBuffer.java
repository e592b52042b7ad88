package valvovia;

/**
 * The buffer a CacheHolder keeps; it only records the capacity it was made with. Written from
 * CacheHolder, its only caller.
 */
public final class CacheBuffer {
    public final int capacity;

    public CacheBuffer(int capacity) {
        this.capacity = capacity;
    }
}
