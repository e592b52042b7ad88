/*
 * A window of length elements starting at fromIndex in another immutable list, sharing that list's
 * backing array. Offsets, element access and nested sublists are shifted by fromIndex and passed
 * to the parent list. A sublist of this view is therefore taken directly from the parent.
 */
package valvovia;

import com.google.common.base.Preconditions;

public final class SubListView extends AbstractImmutableList {
    public final transient int fromIndex;
    public final AbstractImmutableList list;
    public final transient int length;

    public SubListView(AbstractImmutableList abstractImmutableList, int i, int i2) {
        super(2);
        this.list = abstractImmutableList;
        this.fromIndex = i;
        this.length = i2;
    }

    @Override
    public final Object[] getBackingArray() {
        return this.list.getBackingArray();
    }

    @Override
    public final int getOffset() {
        return this.list.getOffset() + this.fromIndex;
    }

    @Override
    public final int getEndIndex() {
        return this.list.getOffset() + this.fromIndex + this.length;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.length);
        // The index is checked against this view's length first; with fromIndex 3, get(2) becomes
        // list.get(5).
        return this.list.get(i + this.fromIndex);
    }

    @Override
    public final AbstractImmutableList subList(int i, int i2) {
        Preconditions.checkPositionIndexes(i, i2, this.length);
        int i3 = this.fromIndex;
        // With fromIndex 3, subList(1, 4) becomes list.subList(4, 7).
        return this.list.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
