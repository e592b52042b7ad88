package yads;

import android.media.metrics.LogSessionId;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public abstract class LogSessionUtils {
    /**
     * Copies the player's log session id into the codec format under "log-session-id", unless it
     * is LOG_SESSION_ID_NONE.
     */
    public static void addLogSessionId(MediaCodecAdapter.Configuration builder, PlayerId metadata) {
        LogSessionId logSessionId = metadata.getLogSessionId();
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        if (!logSessionId.equals(none)) {
            builder.mediaFormat.setString("log-session-id", logSessionId.getStringId());
        }
    }
}
