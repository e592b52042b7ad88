package valvovia;

import nsk.ads.sdk.library.common.logs.NLog;

/**
 * The ad SDK's debug lines, built on a StringBuilder: each call appends its last part (a name,
 * a value or the current time in milliseconds) and writes the line to the SDK log.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        NLog.log(message);
    }

    public static void appendAndLog(StringBuilder builder, String value) {
        builder.append(value);
        NLog.log(builder.toString());
    }

    public static void logAppend(StringBuilder builder, String value) {
        appendAndLog(builder, value);
    }

    public static void logValue(StringBuilder builder, String value) {
        appendAndLog(builder, value);
    }

    public static void logWithValue(StringBuilder builder, String value) {
        appendAndLog(builder, value);
    }

    public static void logWithSuffix(StringBuilder builder, String suffix) {
        appendAndLog(builder, suffix);
    }

    public static void logWithTime(StringBuilder builder) {
        builder.append(System.currentTimeMillis());
        NLog.log(builder.toString());
    }

    public static void logTime(StringBuilder builder) {
        logWithTime(builder);
    }

    public static void logWithTimestamp(StringBuilder builder) {
        logWithTime(builder);
    }
}
