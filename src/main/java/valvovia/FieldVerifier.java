package valvovia;

/**
 * The enum-value check that a lite proto's schema objects name after an enum field
 * (ProtoFlagsMessage names DEFAULT twice). Which enum it checks is not known from its caller, so
 * it holds only the shared instance that the caller reads.
 */
public final class FieldVerifier {
    public static final FieldVerifier DEFAULT = new FieldVerifier();

    private FieldVerifier() {
    }
}
