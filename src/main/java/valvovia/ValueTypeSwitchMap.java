package valvovia;

/**
 * Maps PreferenceValueCase ordinals to case numbers 1 to 9 for switch use. A slot left unmapped
 * stays 0.
 */
public abstract class ValueTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PreferenceValueCase.values().length];
        // Each entry is guarded on its own, so a constant missing at run time zeroes only its own
        // slot.
        try {
            mapping[PreferenceValueCase.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferenceValueCase.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferenceValueCase.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferenceValueCase.INTEGER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferenceValueCase.LONG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferenceValueCase.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferenceValueCase.STRING_SET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferenceValueCase.BYTES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferenceValueCase.VALUE_NOT_SET.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
