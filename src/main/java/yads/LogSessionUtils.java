package yads;

import android.media.metrics.LogSessionId;

public abstract class LogSessionUtils {
    /**
     * Copies the holder's session id into the codec format under "log-session-id", unless the
     * check rejects it.
     */
    public static void addLogSessionId(CodecConfiguration builder, MetadataRepository metadata) {
        LogSessionIdHolder holder = metadata.logSessionIdHolder;
        LogSessionId logSessionId = holder.logSessionId;
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        if (!io.sentry.android.core.x0.v(logSessionId)) {
            builder.mediaFormat.setString("log-session-id", logSessionId.getStringId());
        }
    }
}
