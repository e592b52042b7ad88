/*
 * Builds, once at class load, a table indexed by StreamType ordinal that maps Live to 1 and Vod to
 * 2 for switch dispatch; other ordinals stay 0.
 */
package valvovia;

public abstract class StreamTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StreamType.values().length];
        // a constant missing at runtime leaves its slot at 0
        try {
            mapping[StreamType.Live.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StreamType.Vod.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
