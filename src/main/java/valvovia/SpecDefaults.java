package valvovia;

/**
 * The default spec that Defaults3, its only caller, wraps in a SpecHolder.
 */
public final class SpecDefaults {
    public static final SpecDefaults DEFAULT = new SpecDefaults();
}
