/*
 * Fills three int tables, one per enum, during class initialization. Each table maps a constant's
 * ordinal to a fixed case number, for example DecodeStage.SOURCE to 3 and RunReason.DECODE_DATA to
 * 3. Slots left unset stay 0 and match no case.
 */
package valvovia;

import com.bumptech.glide.load.EncodeStrategy;

// Ordinal lookup tables used by switches over these enums.
public abstract class EnumSwitchMaps {
    /**
     * Sized from values().length, so every ordinal of the running enum is a valid index.
     */
    public static final int[] $SwitchMap$valvovia$EncodeStrategy = new int[EncodeStrategy.values().length];
    public static final int[] $SwitchMap$valvovia$DecodeStage;
    public static final int[] $SwitchMap$valvovia$RunReason;

    static {
        // If a listed constant is missing at run time, the NoSuchFieldError is caught and only
        // that slot stays 0; class initialization still completes.
        try {
            $SwitchMap$valvovia$EncodeStrategy[EncodeStrategy.SOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$valvovia$EncodeStrategy[EncodeStrategy.TRANSFORMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$valvovia$DecodeStage = new int[DecodeStage.values().length];
        try {
            $SwitchMap$valvovia$DecodeStage[DecodeStage.RESOURCE_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$valvovia$DecodeStage[DecodeStage.DATA_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$valvovia$DecodeStage[DecodeStage.SOURCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$valvovia$DecodeStage[DecodeStage.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$valvovia$DecodeStage[DecodeStage.INITIALIZE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$valvovia$RunReason = new int[RunReason.values().length];
        try {
            $SwitchMap$valvovia$RunReason[RunReason.INITIALIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$valvovia$RunReason[RunReason.SWITCH_TO_SOURCE_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$valvovia$RunReason[RunReason.DECODE_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
