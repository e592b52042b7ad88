/*
 * Registers two boolean flags in FlagRegistries.main once, at class load; the first defaults to
 * false and the second to true.
 */
package valvovia;

public final class ExperimentFlags {
    public static final FlagHandle primaryFlag;
    public static final FlagHandle secondaryFlag;

    static {
        FlagRegistry registry = FlagRegistries.main;
        primaryFlag = registry.booleanFlag("45831662", false);
        secondaryFlag = registry.booleanFlag("45788520", true);
    }
}
