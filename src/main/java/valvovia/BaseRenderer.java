package valvovia;

import androidx.media3.exoplayer.ExoPlaybackException;

public abstract class BaseRenderer implements PlayerRenderer {
    public RendererConfig configuration;
    public int index;
    public PlayerIdentity playerId;
    public TimeSource clock;
    public int state;
    public SampleStreamReader sampleStream;
    public Ac4Format[] streams;
    public long offsetUs;
    public long lastPositionUs;
    public boolean streamFinal;
    public boolean inErrorState;
    public Timeline2 mediaPeriodId;
    public RendererStats stats;
    public final Object lock = new Object();
    public final int trackType;
    public final TaggedHolder readHolder;
    public long readingPositionUs;
    public EmptyTimeline timeline;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        this.readHolder = new TaggedHolder(15);
        this.readingPositionUs = Long.MIN_VALUE;
        this.timeline = EmptyTimeline.INSTANCE;
    }

    public static int mergeCapabilities(int i, int i2, int i3, int i4) {
        return i | i2 | i3 | 128 | i4;
    }

    public static boolean isSupportedFormatType(int i, boolean z) {
        i &= 7;
        return i == 4 || z && i == 3;
    }

    public final ExoPlaybackException createError(Throwable cause, Ac4Format ac4Format, boolean retryDisabled, int errorCode) {
        int fs;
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
        return ExoPlaybackException.c(cause, this.getName(), this.index, ac4Format, fs, this.mediaPeriodId, retryDisabled, errorCode);
    }

    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    @Override
    public ClockSource getMediaClock() {
        return null;
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    }

    @Override
    public boolean isEnded() {
        return this.hasReadStreamToEnd();
    }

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

    public void onStreamChanged(Ac4Format[] ac4Format, long startPositionUs, long offsetUs, Timeline2 mediaPeriodId) {
    }

    public void resetRenderer() {
    }

    public final int readSource(TaggedHolder destination, DecoderInputBuffer dim, int readFlags) {
        SampleStreamReader stream = this.sampleStream;
        stream.getClass();
        int data = stream.readData(destination, dim, readFlags);
        if (data == -4) {
            if (dim.hasFlag(4)) {
                this.readingPositionUs = Long.MIN_VALUE;
                return this.streamFinal ? -4 : -3;
            }

            long timeUs = dim.timeUs + this.offsetUs;
            dim.timeUs = timeUs;
            this.readingPositionUs = Math.max(this.readingPositionUs, timeUs);
        } else if (data == -5) {
            Ac4Format format = (Ac4Format) destination.secondary;
            format.getClass();
            long subsampleOffsetUs = format.subsampleOffsetUs;
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                MediaFormatBuilder builder = format.buildUpon();
                builder.subsampleOffsetUs = subsampleOffsetUs + this.offsetUs;
                destination.secondary = new Ac4Format(builder);
            }
        }

        return data;
    }

    public final void replaceStream(Ac4Format[] streams, SampleStreamReader sampleStream, long startPositionUs, long offsetUs, Timeline2 mediaPeriodId) {
        Preconditions.checkState(!this.streamFinal);
        this.sampleStream = sampleStream;
        this.mediaPeriodId = mediaPeriodId;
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
            stateChanged = stream.skipData(targetPositionUs - this.offsetUs) != 0;
        }
        this.onPositionReset(targetPositionUs, resetPosition, stateChanged);
    }

    public int getCapabilities() {
        return 0;
    }

    public abstract void onDisabled();

    public abstract void onPositionReset(long positionUs, boolean joining, boolean streamReset) throws ExoPlaybackException;

    public abstract int supportsFormat(Ac4Format format) throws ExoPlaybackException;
}
