package valvovia;

/**
 * A seeker over an index of positions: it keeps the index, a scratch buffer and the number of bytes
 * each position takes, and maps a time to the position it seeks to (IdentitySeekMap maps each
 * time to itself).
 */
public abstract class IndexedSeeker {
    public final SeekIndexData index;
    public final SeekIndexData scratch;
    public final int bytesPerPosition;

    public IndexedSeeker(SeekIndexData index, SeekIndexData scratch, int bytesPerPosition) {
        this.index = index;
        this.scratch = scratch;
        this.bytesPerPosition = bytesPerPosition;
    }

    public abstract long mapTime(long position);
}
