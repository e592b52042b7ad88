package nsk.ads.sdk.library.configurator.utils;

import nsk.ads.sdk.library.common.logs.NLog;

/**
 * The configurator's log lines, written to the SDK log.
 */
public final class SdkUtils {
    private SdkUtils() {
    }

    public static void log(String message) {
        NLog.log(message);
    }

    public static void logDebug(String message) {
        NLog.debug(message);
    }
}
