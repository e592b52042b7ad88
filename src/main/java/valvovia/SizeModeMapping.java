/*
 * Maps SizeMode ordinals to the case numbers 1 to 3 for switch statements. Unlisted constants keep
 * 0, and a constant absent at run time is skipped by its own catch.
 */
package valvovia;

/**
 * Switch table for {@link SizeMode} ordinals.
 */
public abstract class SizeModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[SizeMode.values().length];
        try {
            is[SizeMode.Small.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SizeMode.Medium.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SizeMode.Large.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
