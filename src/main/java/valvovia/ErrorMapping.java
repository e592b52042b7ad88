/*
 * Builds, once during class initialization, a table from playback error reason ordinals to the
 * case numbers used when switching on a reason.
 */
package valvovia;

import ru.obverix.core.network.api.exceptions.PlayBackApiErrorReason;

public abstract class ErrorMapping {
    /**
     * Indexed by PlayBackApiErrorReason ordinal; values 1 to 11 select switch cases.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by the enum's constant count, so every ordinal is a valid index. Any
        // ordinal not assigned below stays 0.
        int[] mapping = new int[PlayBackApiErrorReason.values().length];
        // Each assignment has its own try block. A constant absent from the enum at runtime then
        // throws NoSuchFieldError only for that line, which leaves its slot at 0 while the rest of
        // the table still builds.
        try {
            mapping[PlayBackApiErrorReason.SubscriptionRequired.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayBackApiErrorReason.TrialProhibited.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Slot 3 (SubscriptionRetryRequired) stays 0: the live reason enum has no such constant.
        try {
            mapping[PlayBackApiErrorReason.SimultaneouslyPlaybackError.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayBackApiErrorReason.TooManyDevices.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayBackApiErrorReason.DevicesReauthorizationLimit.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayBackApiErrorReason.JWTMissingDeviceHash.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayBackApiErrorReason.BillingUnreachable.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayBackApiErrorReason.DownloadRejected.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayBackApiErrorReason.TooManyDownloads.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayBackApiErrorReason.DownloadedVideoWatchForbidden.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after every slot has been filled.
        $EnumSwitchMapping$0 = mapping;
    }
}
