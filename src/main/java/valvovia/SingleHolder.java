/*
 * Wraps a single HeldValue, fixed at construction.
 */
package valvovia;

public final class SingleHolder {
    public final HeldValue value;

    public SingleHolder(HeldValue heldValue) {
        this.value = heldValue;
    }
}
