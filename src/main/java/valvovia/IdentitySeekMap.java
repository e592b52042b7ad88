/*
 * An IndexedSeeker whose mapTime returns the given position unchanged, so positions are used
 * directly as times.
 */
package valvovia;

public final class IdentitySeekMap extends IndexedSeeker {
    public IdentitySeekMap(SeekIndexData indexSeeker, SeekIndexData scratchData, int bytesPerPosition) {
        super(indexSeeker, scratchData, bytesPerPosition);
    }

    @Override
    public final long mapTime(long position) {
        return position;
    }
}
