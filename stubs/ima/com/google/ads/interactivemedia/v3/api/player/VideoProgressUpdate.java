// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia, not
// served by the registry): a playback position and duration in milliseconds, as the bundled nsk
// ad SDK calls it.
package com.google.ads.interactivemedia.v3.api.player;

public final class VideoProgressUpdate {

    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1L, -1L);

    private final long currentTimeMs;
    private final long durationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
        this.durationMs = durationMs;
    }

    public long getCurrentTimeMs() {
        return currentTimeMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoProgressUpdate)) return false;
        VideoProgressUpdate that = (VideoProgressUpdate) other;
        return currentTimeMs == that.currentTimeMs && durationMs == that.durationMs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(currentTimeMs) * 31 + Long.hashCode(durationMs);
    }
}
