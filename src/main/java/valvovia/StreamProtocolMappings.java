package valvovia;

import ru.welsavia.channelone.tv1player.player.model.VideoType;

public abstract class StreamProtocolMappings {
    /**
     * Maps VideoType ordinals to switch cases 1 to 3, and unlisted constants map to 0.
     * Constants missing at run time are skipped, not fatal.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VideoType.values().length];
        try {
            mapping[VideoType.MPDP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoType.MPD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoType.HLS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
