/*
 * Built once at class load and only read afterwards. A switch on a ValueCase looks up
 * mapping[value.ordinal()] and branches on the stored number rather than on the ordinal itself.
 */
package valvovia;

import androidx.datastore.preferences.PreferencesProto;

/**
 * Maps PreferencesProto.Value.ValueCase ordinals to case numbers 1 to 9 for switch use. A slot left unmapped
 * stays 0.
 */
public abstract class ValueTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the constants present at run time, so every ordinal indexes within range.
        int[] mapping = new int[PreferencesProto.Value.ValueCase.values().length];
        // Each entry sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError and leaves only its own slot at 0. For example, if BOOLEAN has ordinal
        // 3, slot 3 holds 1.
        try {
            mapping[PreferencesProto.Value.ValueCase.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.INTEGER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.LONG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.STRING_SET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.BYTES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.VALUE_NOT_SET.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry has been written.
        $EnumSwitchMapping$0 = mapping;
    }
}
