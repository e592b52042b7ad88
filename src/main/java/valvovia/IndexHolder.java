/*
 * Immutable wrapper that fixes a single int value at construction.
 */
package valvovia;

public final class IndexHolder {
    public final int value;

    public IndexHolder(int i) {
        this.value = i;
    }
}
