package valvovia;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * Int list of a repeated int (or enum number) field of a lite proto message. EMPTY is the shared,
 * unchangeable empty list; a message that adds to it first takes a mutable copy.
 */
public final class ProtoIntList extends BaseProtoList<Integer> implements IntListView, RandomAccess {
    public static final ProtoIntList EMPTY = new ProtoIntList(new int[0], 0, false);
    private int[] data;
    private int size;

    private ProtoIntList(int[] data, int size, boolean isMutable) {
        super(isMutable);
        this.data = data;
        this.size = size;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        return this.data[index];
    }

    @Override
    public int size() {
        return this.size;
    }

    /** A mutable copy of this list with room for capacity values. */
    public ProtoIntList mutableCopyWithCapacity(int capacity) {
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new ProtoIntList(Arrays.copyOf(this.data, capacity), this.size, true);
    }

    public void addInt(int value) {
        ensureMutable();
        if (this.size == this.data.length) {
            this.data = Arrays.copyOf(this.data, this.size * 3 / 2 + 1);
        }
        this.data[this.size++] = value;
    }
}
