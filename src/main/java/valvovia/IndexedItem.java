package valvovia;

public abstract class IndexedItem {
    public final Ac4Format item;
    public final int position;
    public final int id;
    public final TrackGroupInfo owner;

    /**
     * position must be a valid index into owner.formats. A null owner or an out-of-range position
     * throws here.
     */
    public IndexedItem(final int id, final TrackGroupInfo owner, final int position) {
        this.id = id;
        this.owner = owner;
        this.position = position;
        this.item = owner.formats[position];
    }

    public abstract int order();

    public abstract boolean overlaps(final IndexedItem p0);
}
