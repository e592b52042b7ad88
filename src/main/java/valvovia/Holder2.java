/*
 * Immutable holder for a single ValueSource reference set at construction.
 */
package valvovia;

public final class Holder2 {

    public final ValueSource value;

    public Holder2(ValueSource value) {
        this.value = value;
    }
}
