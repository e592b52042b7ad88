/*
 * Partial Media3 Renderer base that tracks the current sample stream and moves sample times into
 * renderer time by adding offsetUs. replaceStream installs a stream and its offset, readSource
 * pulls buffers and formats through it and advances readingPositionUs, and resetPosition seeks it.
 * Subclasses react through onStreamChanged, onPositionReset and supportsFormat. readingPositionUs
 * also marks the end: Long.MIN_VALUE means the stream was read to its end, and isEnded reports
 * exactly that.
 */
package valvovia;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;
import com.google.common.base.Preconditions;

public abstract class BaseRenderer implements Renderer {
    public RendererConfiguration configuration;
    public int index;
    public PlayerId playerId;
    public Clock clock;
    public int state;
    public SampleStreamReader sampleStream;
    public Format[] streams;
    /**
     * Added to every sample time and every subsample offset read from the stream; resetPosition
     * subtracts it again to get back to stream time.
     */
    public long offsetUs;
    public long lastPositionUs;
    public boolean streamFinal;
    /**
     * True only while createError is inside supportsFormat, so a nested createError call skips the
     * format query instead of recursing.
     */
    public boolean inErrorState;
    public MediaSource.MediaPeriodId mediaPeriodId;
    public RendererCapabilities.Listener stats;
    public final Object lock = new Object();
    public final int trackType;
    public final FormatHolder readHolder;
    public long readingPositionUs;
    public Timeline timeline;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        this.readHolder = new FormatHolder();
        // Starts at the end sentinel, so a fresh renderer reports isEnded as true until
        // replaceStream sets a start position.
        this.readingPositionUs = Long.MIN_VALUE;
        this.timeline = Timeline.EMPTY;
    }

    public static int mergeCapabilities(int i, int i2, int i3, int i4) {
        // ORs the given flag groups together and always sets the 128 bit as well.
        return i | i2 | i3 | 128 | i4;
    }

    public static boolean isSupportedFormatType(int i, boolean z) {
        // Only the low three bits are compared. For example, i = 0x13 gives 3, which passes only
        // when z is true, while i = 0x0C gives 4 and always passes.
        i &= 7;
        return i == 4 || z && i == 3;
    }

    public final ExoPlaybackException createError(Throwable cause, Format ac4Format, boolean retryDisabled, int errorCode) {
        int fs;
        // The support level falls back to 4 when there is no format, when this is a nested call,
        // or when supportsFormat throws; finally clears the guard on every path.
        if (ac4Format != null && !this.inErrorState) {
            this.inErrorState = true;
            try {
                fs = this.supportsFormat(ac4Format) & 7;
            } catch (ExoPlaybackException ignored) {
                fs = 4;
            } finally {
                this.inErrorState = false;
            }
        } else {
            fs = 4;
        }
        return ExoPlaybackException.createForRenderer(cause, this.getName(), this.index, ac4Format, fs, this.mediaPeriodId, retryDisabled, errorCode);
    }

    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    @Override
    public MediaClock getMediaClock() {
        return null;
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    }

    @Override
    public boolean isEnded() {
        return this.hasReadStreamToEnd();
    }

    /**
     * onEnabled through onReleased and resetRenderer are empty and are never called within this
     * class; of the hooks, only onStreamChanged is invoked, by replaceStream.
     */
    public void onEnabled(boolean isJoining, boolean mayRenderStartOfStream) {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public void onReset() {
    }

    public void onReleased() {
    }

    public void onStreamChanged(Format[] ac4Format, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public void resetRenderer() {
    }

    public final int readSource(FormatHolder destination, DecoderInputBuffer dim, int readFlags) {
        SampleStreamReader stream = this.sampleStream;
        // Throws NullPointerException if replaceStream has not yet installed a stream.
        stream.getClass();
        int data = stream.readData(destination, dim, readFlags);
        if (data == -4) {
            if (dim.isEndOfStream()) {
                this.readingPositionUs = Long.MIN_VALUE;
                // At the end of the stream, -4 is passed on only if the stream has been marked
                // final; otherwise the caller gets -3.
                return this.streamFinal ? -4 : -3;
            }

            // Moves the buffer into renderer time: 2_000_000 plus an offsetUs of 500_000 gives
            // 2_500_000. In this branch readingPositionUs only grows.
            long timeUs = dim.timeUs + this.offsetUs;
            dim.timeUs = timeUs;
            this.readingPositionUs = Math.max(this.readingPositionUs, timeUs);
        } else if (data == -5) {
            Format format = destination.format;
            format.getClass();
            long subsampleOffsetUs = format.subsampleOffsetUs;
            // Long.MAX_VALUE is passed through untouched, since adding the offset to it would
            // overflow; any other value is shifted the same way as sample times.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                Format.Builder builder = format.buildUpon();
                builder.setSubsampleOffsetUs(subsampleOffsetUs + this.offsetUs);
                destination.format = builder.build();
            }
        }

        return data;
    }

    public final void replaceStream(Format[] streams, SampleStreamReader sampleStream, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaPeriodId) {
        // Throws IllegalStateException while streamFinal is set; resetPosition is what clears it.
        Preconditions.checkState(!this.streamFinal);
        this.sampleStream = sampleStream;
        this.mediaPeriodId = mediaPeriodId;
        // The start position is taken over only if the previous stream was read to its end;
        // otherwise the current reading position is kept.
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = startPositionUs;
        }
        this.streams = streams;
        this.offsetUs = offsetUs;
        this.onStreamChanged(streams, startPositionUs, offsetUs, mediaPeriodId);
    }

    public final void resetPosition(long targetPositionUs, boolean resetPosition, boolean stateChanged) throws ExoPlaybackException {
        this.streamFinal = false;
        this.lastPositionUs = targetPositionUs;
        this.readingPositionUs = targetPositionUs;
        if (!stateChanged) {
            SampleStreamReader stream = this.sampleStream;
            stream.getClass();
            // The seek target is converted back to stream time, and any nonzero skip result counts
            // as a state change passed on to onPositionReset.
            stateChanged = stream.skipData(targetPositionUs - this.offsetUs) != 0;
        }
        this.onPositionReset(targetPositionUs, resetPosition, stateChanged);
    }

    public int supportsMixedMimeTypeAdaptation() {
        return 0;
    }

    public abstract void onDisabled();

    public abstract void onPositionReset(long positionUs, boolean joining, boolean streamReset) throws ExoPlaybackException;

    /**
     * createError keeps only the low three bits of the result.
     */
    public abstract int supportsFormat(Format format) throws ExoPlaybackException;
}
