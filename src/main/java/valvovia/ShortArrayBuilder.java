/*
 * Growable short array that starts from a given array, appends at position and builds a copy
 * trimmed to position.
 */
package valvovia;

import java.util.Arrays;

public final class ShortArrayBuilder extends PrimitiveArrayBuilder {
    public short[] buffer;
    public int position;

    public ShortArrayBuilder(short[] sArr) {
        this.buffer = sArr;
        // position starts at the given array's length, so its elements count as already written.
        this.position = sArr.length;
        // Makes room for at least 10 elements from the start.
        ensureCapacity(10);
    }

    @Override // valvovia.PrimitiveArrayBuilder
    public final Object build() {
        // The copy stops at position, dropping unused capacity.
        return Arrays.copyOf(this.buffer, this.position);
    }

    @Override // valvovia.PrimitiveArrayBuilder
    public final void ensureCapacity(int i) {
        short[] sArr = this.buffer;
        // Grows to the larger of the request and double the length; e.g. length 4 asked for 5
        // becomes 8, asked for 20 becomes 20.
        if (sArr.length < i) {
            int iLength = sArr.length * 2;
            if (i < iLength) {
                i = iLength;
            }
            this.buffer = Arrays.copyOf(sArr, i);
        }
    }

    @Override // valvovia.PrimitiveArrayBuilder
    public final int getPosition() {
        return this.position;
    }

    /**
     * append first makes room for one more element through checkWritable.
     */
    public final void append(short s) {
        PrimitiveArrayBuilder.checkWritable(this);
        short[] sArr = this.buffer;
        int i = this.position;
        // Writes at the old position; e.g. position 3 stores at index 3 and moves to 4.
        this.position = i + 1;
        sArr[i] = s;
    }
}
