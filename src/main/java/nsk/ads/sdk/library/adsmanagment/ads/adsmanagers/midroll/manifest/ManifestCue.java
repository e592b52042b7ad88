package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest;

/**
 * One DASH event taken from the manifest: the manifest's publish time and time-shift depth, the
 * event's id, presentation time (in timescale units), duration and the payload between its
 * Binary tags, and the player position when it was read.
 */
public final class ManifestCue {
    public final long periodStart;
    public final long startOffset;
    public final long id;
    public final long presentationTime;
    public final long timescale;
    public final long durationMs;
    public final String eventMessage;
    public final long presentationDelay;
    /** The player position when the cue was read; the same value as presentationDelay. */
    public final long cueTime;

    public ManifestCue(long publishTimeMs, long timeShiftBufferDepthMs, long eventId, long presentationTime,
                       long timescale, long durationMs, String eventMessage, long playerPosition) {
        this.periodStart = publishTimeMs;
        this.startOffset = timeShiftBufferDepthMs;
        this.id = eventId;
        this.presentationTime = presentationTime;
        this.timescale = timescale;
        this.durationMs = durationMs;
        this.eventMessage = eventMessage;
        this.presentationDelay = playerPosition;
        this.cueTime = playerPosition;
    }

    @Override
    public String toString() {
        return "ManifestCue{id=" + id + ", presentationTime=" + presentationTime + ", timescale=" + timescale
                + ", durationMs=" + durationMs + ", eventMessage='" + eventMessage + "'}";
    }
}
