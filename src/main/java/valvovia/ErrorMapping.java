package valvovia;

public abstract class ErrorMapping {
    /**
     * Indexed by PlaybackErrorType ordinal; values 1 to 11 select switch cases.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the enum's runtime values, so every present constant has a slot.
        int[] mapping = new int[PlaybackErrorType.values().length];
        // Each store is guarded on its own. A constant missing at runtime throws NoSuchFieldError,
        // leaves its slot 0, and does not stop the rest.
        try {
            mapping[PlaybackErrorType.SubscriptionRequired.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorType.TrialProhibited.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorType.SubscriptionRetryRequired.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorType.SimultaneouslyPlaybackError.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorType.TooManyDevices.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorType.DevicesReauthorizationLimit.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorType.JWTMissingDeviceHash.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorType.BillingUnreachable.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorType.DownloadRejected.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorType.TooManyDownloads.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorType.DownloadedVideoWatchForbidden.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
