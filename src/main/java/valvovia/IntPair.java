/*
 * Holds two immutable ints, set once in the constructor.
 */
package valvovia;

/**
 * A pair of ints.
 */
public final class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

}
