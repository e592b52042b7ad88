/*
 * Immutable holder of two int values, first and second.
 */
package valvovia;

public final class IntPair2 {

    public final int first;

    public final int second;

    public IntPair2(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
