/*
 * Seek event carrying an offset and an exact flag; the one-argument constructor leaves exact
 * false.
 */
package valvovia;

public final class OffsetEvent extends SeekEvent {

    public final long offset;
    public final boolean exact;

    public OffsetEvent(long offset) {
        this(offset, false);
    }

    public OffsetEvent(long offset, boolean exact) {
        this.offset = offset;
        this.exact = exact;
    }
}
