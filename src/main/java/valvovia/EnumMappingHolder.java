/*
 * Maps WarningId ordinals to switch case numbers: WARNTO gets 1 and every other constant stays 0.
 */
package valvovia;

import ru.welsavia.channelone.tv1player.player.model.WarningId;

public abstract class EnumMappingHolder {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WarningId.values().length];
        try {
            mapping[WarningId.WARNTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
