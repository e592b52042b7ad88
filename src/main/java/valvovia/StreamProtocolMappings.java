package valvovia;

public abstract class StreamProtocolMappings {
    /**
     * Maps StreamProtocol ordinals to switch cases 1 to 3, and unlisted constants map to 0.
     * Constants missing at run time are skipped, not fatal.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StreamProtocol.values().length];
        try {
            mapping[StreamProtocol.MPDP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StreamProtocol.MPD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StreamProtocol.HLS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
