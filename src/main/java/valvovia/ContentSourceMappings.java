package valvovia;

/**
 * Maps each ContentSource ordinal to a switch case number; constants left out stay 0 and match no
 * case.
 */
public abstract class ContentSourceMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ContentSource.values().length];
        try {
            is[ContentSource.VOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentSource.AmediaTv.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentSource.LiveBroadcast.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
