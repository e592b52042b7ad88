/*
 * Registers a boolean flag in the main registry under a numeric string key, defaulting to false.
 */
package valvovia;

public final class FeatureFlags {

    public static final FlagHandle FLAG = FlagRegistries.main.booleanFlag("45836881", false);
}
