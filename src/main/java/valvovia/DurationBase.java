package valvovia;

/**
 * Base of the duration helpers; the one subclass passes kind 0 (milliseconds conversions).
 */
public abstract class DurationBase {
    public final int kind;

    protected DurationBase(int kind) {
        this.kind = kind;
    }
}
