package nsk.ads.sdk.library.configurator.utils;

import android.util.ArrayMap;

import java.util.Map;

import nsk.ads.sdk.library.common.logs.NLog;

/**
 * The configurator's log lines, written to the SDK log, and its parameter maps.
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

    /**
     * A map of the given keys and values, which alternate: key, value, key, value...
     */
    public static Map<String, String> mapOf(String... keysAndValues) {
        ArrayMap<String, String> map = new ArrayMap<>(keysAndValues.length / 2);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
