/*
 * Wrapper around ValueKind.Unknown, with one shared UNKNOWN instance built when the class loads.
 */
package valvovia;

public final class UnknownValue extends EnumValueBase {
    public static final UnknownValue UNKNOWN = new UnknownValue(ValueKind.Unknown);

    public UnknownValue(Enum value) {
        super(value);
    }
}
