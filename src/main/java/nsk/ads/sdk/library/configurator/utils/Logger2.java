package nsk.ads.sdk.library.configurator.utils;

import android.util.Log;

import nsk.ads.sdk.library.common.logs.LogListener;

/**
 * The ad SDK's debug log: every method writes one line under the "NskSdk" tag, with the area
 * (config, cue, break, ...) as a prefix. Lines are only written while enabled is true.
 */
public final class Logger2 {
    private static final String TAG = "NskSdk";

    public static volatile boolean enabled = true;

    public static volatile LogListener logListener;

    private Logger2() {
    }

    private static void write(String area, String message) {
        if (enabled) {
            Log.d(TAG, area + ": " + message);
        }
    }

    public static void log(String message) {
        write("log", message);
    }

    public static void log(String prefix, String message) {
        write(prefix, message);
    }

    public static void debug(String message) {
        write("debug", message);
    }

    public static void error(String message) {
        write("error", message);
    }

    public static void info(String message) {
        write("info", message);
    }

    public static void logAdPods(String message) {
        write("logAdPods", message);
    }

    public static void logAdState(String message) {
        write("logAdState", message);
    }

    public static void logApi(String message) {
        write("logApi", message);
    }

    public static void logBreak(String message) {
        write("logBreak", message);
    }

    public static void logConfig(String message) {
        write("logConfig", message);
    }

    public static void logCue(String message) {
        write("logCue", message);
    }

    public static void logDebug(String message) {
        write("logDebug", message);
    }

    public static void logEvent(String message) {
        write("logEvent", message);
    }

    public static void logInfo(String message) {
        write("logInfo", message);
    }

    public static void logManifest(String message) {
        write("logManifest", message);
    }

    public static void logMessage(String message) {
        write("logMessage", message);
    }

    public static void logNetwork(String message) {
        write("logNetwork", message);
    }

    public static void logPause(String message) {
        write("logPause", message);
    }

    public static void logVerbose(String message) {
        write("logVerbose", message);
    }

    public static void stubInfo(String message) {
        write("stubInfo", message);
    }

    public static void trace(String message) {
        write("trace", message);
    }

    public static void verbose(String message) {
        write("verbose", message);
    }

    public static void x(String message) {
        write("x", message);
    }
}
