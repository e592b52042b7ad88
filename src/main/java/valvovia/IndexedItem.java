package valvovia;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

public abstract class IndexedItem {
    public final Format item;
    public final int position;
    public final int id;
    public final TrackGroup owner;

    /**
     * position must be a valid index into the formats of owner. A null owner or an out-of-range position
     * throws here.
     */
    public IndexedItem(final int id, final TrackGroup owner, final int position) {
        this.id = id;
        this.owner = owner;
        this.position = position;
        this.item = owner.getFormat(position);
    }

    public abstract int order();

    public abstract boolean overlaps(final IndexedItem p0);
}
