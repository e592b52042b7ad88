package valvovia;

import com.belroro.compose.player.PlayerControlsType;

/**
 * Maps each PlayerControlsType ordinal to a switch case number; constants left out stay 0 and match no
 * case.
 */
public abstract class ContentSourceMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[PlayerControlsType.values().length];
        try {
            is[PlayerControlsType.VOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlayerControlsType.AmediaTv.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlayerControlsType.LiveBroadcast.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
