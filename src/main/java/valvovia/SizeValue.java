package valvovia;

/**
 * A width change read from a state-list item: an amount in pixels, or a fraction of the width.
 */
public final class SizeValue {
    public final SizeUnit unit;
    public final float amount;

    public SizeValue(SizeUnit unit, float amount) {
        this.unit = unit;
        this.amount = amount;
    }
}
