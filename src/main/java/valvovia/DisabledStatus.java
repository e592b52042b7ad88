/*
 * Provides one shared DISABLED status built from StatusType.Disabled; the constructor accepts any
 * enum value.
 */
package valvovia;

public final class DisabledStatus extends StatusBase {
    public static final DisabledStatus DISABLED;

    static {
        DISABLED = new DisabledStatus(StatusType.Disabled);
    }

    public DisabledStatus(Enum value) {
        super(value);
    }
}
