package valvovia;

public final class FeatureFlags {

    /**
     * Created once when the class loads, and off by default.
     */
    public static final BooleanFlag FLAG = FlagRegistry.DEFAULT.createFlag("45836881", false);
}
