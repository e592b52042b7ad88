package valvovia;

/**
 * One integer spec value; SpecConstants keeps the shared ones for 0 and 1.
 */
public final class SpecValue {
    public final int value;

    public SpecValue(int value) {
        this.value = value;
    }
}
