package valvovia;

/**
 * Maps enum ordinals to 1-based switch case numbers; an ordinal that is not mapped stays 0.
 */
public abstract class ModifierSwitchMaps {
    public static final int[] $SwitchMap$valvovia$ClassModality = new int[ClassModality.values().length];
    public static final int[] $SwitchMap$valvovia$OverrideResult;
    public static final int[] $SwitchMap$valvovia$ExternalOverrideResult;

    static {
        // Each slot is guarded so that an enum constant missing at runtime leaves its slot 0 and
        // class initialisation still succeeds.
        try {
            $SwitchMap$valvovia$ClassModality[ClassModality.FINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$ClassModality[ClassModality.SEALED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$ClassModality[ClassModality.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$ClassModality[ClassModality.ABSTRACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$valvovia$OverrideResult = new int[OverrideResult.values().length];
        try {
            $SwitchMap$valvovia$OverrideResult[OverrideResult.OVERRIDABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$OverrideResult[OverrideResult.CONFLICT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$OverrideResult[OverrideResult.INCOMPATIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$valvovia$ExternalOverrideResult = new int[ExternalOverrideResult.values().length];
        try {
            $SwitchMap$valvovia$ExternalOverrideResult[ExternalOverrideResult.OVERRIDABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$ExternalOverrideResult[ExternalOverrideResult.INCOMPATIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$ExternalOverrideResult[ExternalOverrideResult.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
