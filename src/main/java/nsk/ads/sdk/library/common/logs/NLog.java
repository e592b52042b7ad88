package nsk.ads.sdk.library.common.logs;

import android.util.Log;

/**
 * The ad SDK's log. Nothing is written until init turns logging on: debug and log go out in a
 * debug environment; info, conf and the area channels a, b, c and d only with extended logging.
 */
public final class NLog {
    private static final String TAG = "NskAds";

    private static volatile boolean debugEnabled = false;
    private static volatile boolean extendedEnabled = false;

    private NLog() {
    }

    public static void init(Boolean debugEnvironment, Boolean extendedLogging) {
        debugEnabled = Boolean.TRUE.equals(debugEnvironment);
        extendedEnabled = Boolean.TRUE.equals(extendedLogging);
    }

    public static void debug(String message) {
        if (debugEnabled) Log.d(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        if (debugEnabled) Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        if (extendedEnabled) Log.i(TAG, String.valueOf(message));
    }

    public static void conf(String message) {
        if (extendedEnabled) Log.d(TAG + ".conf", String.valueOf(message));
    }

    public static void a(String message) {
        if (extendedEnabled) Log.d(TAG + ".a", String.valueOf(message));
    }

    public static void b(String message) {
        if (extendedEnabled) Log.d(TAG + ".b", String.valueOf(message));
    }

    public static void c(String message) {
        if (extendedEnabled) Log.d(TAG + ".c", String.valueOf(message));
    }

    public static void d(String message) {
        if (extendedEnabled) Log.d(TAG + ".d", String.valueOf(message));
    }
}
