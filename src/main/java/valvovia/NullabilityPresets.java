/*
 * Provides four shared NullabilityInfo presets that pair an optional kind with a nullable flag.
 * Two presets have no kind, and the two Kotlin presets share Tagged3.kindTwentyTwo.
 */
package valvovia;

public abstract class NullabilityPresets {
    public static final NullabilityInfo DEFAULT = new NullabilityInfo(null, false);
    public static final NullabilityInfo KOTLIN_INFO_DEFAULT;
    public static final NullabilityInfo KOTLIN_INFO_NULLABLE;
    public static final NullabilityInfo NULLABLE = new NullabilityInfo(null, true);

    static {
        // The kind is read once and reused, so both Kotlin presets refer to the same Tagged3
        // value.
        Tagged3 kind;
        KOTLIN_INFO_DEFAULT = new NullabilityInfo(kind = Tagged3.kindTwentyTwo, false);
        KOTLIN_INFO_NULLABLE = new NullabilityInfo(kind, true);
    }
}
