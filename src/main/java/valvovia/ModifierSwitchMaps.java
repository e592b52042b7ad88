/*
 * Builds three lookup tables that map enum ordinals to small case numbers. Each array is sized by
 * its enum's values() length, and slots never assigned stay 0. Each store catches
 * NoSuchFieldError, so an enum constant missing at run time leaves its slot at 0 instead of
 * failing class initialization. The tables are filled in order inside the static block and are not
 * changed afterwards.
 */
package valvovia;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.resolve.ExternalOverridabilityCondition;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;

public abstract class ModifierSwitchMaps {
    /**
     * Indexed by Modality ordinal: FINAL 1, SEALED 2, OPEN 3, ABSTRACT 4.
     */
    public static final int[] $SwitchMap$valvovia$ClassModality = new int[Modality.values().length];
    /**
     * Indexed by OverrideCompatibilityInfo.Result ordinal: OVERRIDABLE 1, CONFLICT 2, INCOMPATIBLE
     * 3.
     */
    public static final int[] $SwitchMap$valvovia$OverrideResult;
    /**
     * Indexed by ExternalOverridabilityCondition.Result ordinal: OVERRIDABLE 1, INCOMPATIBLE 2,
     * UNKNOWN 3.
     */
    public static final int[] $SwitchMap$valvovia$ExternalOverrideResult;

    static {
        try {
            $SwitchMap$valvovia$ClassModality[Modality.FINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$ClassModality[Modality.SEALED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$ClassModality[Modality.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$ClassModality[Modality.ABSTRACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Allocated in the static block because its size comes from the enum's values() at
        // initialization.
        $SwitchMap$valvovia$OverrideResult = new int[OverridingUtil.OverrideCompatibilityInfo.Result.values().length];
        try {
            $SwitchMap$valvovia$OverrideResult[OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$OverrideResult[OverridingUtil.OverrideCompatibilityInfo.Result.CONFLICT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$OverrideResult[OverridingUtil.OverrideCompatibilityInfo.Result.INCOMPATIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$valvovia$ExternalOverrideResult = new int[ExternalOverridabilityCondition.Result.values().length];
        try {
            $SwitchMap$valvovia$ExternalOverrideResult[ExternalOverridabilityCondition.Result.OVERRIDABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$ExternalOverrideResult[ExternalOverridabilityCondition.Result.INCOMPATIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$valvovia$ExternalOverrideResult[ExternalOverridabilityCondition.Result.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
