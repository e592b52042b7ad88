/*
 * Extracts audio samples from page-based input through a state machine. Subclasses supply
 * parseHeader and readPayloadSize. start must run before readSample: it binds the input and track
 * output and resets to header reading. readSample parses header packets, sets the format and
 * chooses a seek reader, then emits one payload per call. It returns 0 to continue, 1 when
 * result.position must be read next, and -1 at end of input. seek clears the page state and either
 * restarts or arms a pending seek target.
 */
package valvovia;

import androidx.media3.common.ParserException;

import java.io.EOFException;
import java.util.Arrays;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.RetryState;

public abstract class SampleExtractor
{

    /**
     * Filled by parseHeader: first holds the format, and second an optional seek reader; it is
     * replaced on every full restart.
     */
    public MessageCodec pendingResult = new MessageCodec(19, false);

    private static final int STATE_READING_HEADER = 0;
    /**
     * The header has been read, and the extractor is now skipping to the position in the stream
     * where the first sample starts.
     */
    private static final int STATE_SKIPPING_TO_SAMPLE = 1;
    /**
     * The header has been read and we're able to extract samples. The extractor may be seeking if
     * {@link #pendingSeekTimeUs} is {@code >= 0}.
     */
    private static final int STATE_READING_SAMPLES = 2;
    /**
     * Extraction is complete.
     */
    private static final int STATE_END_OF_INPUT = 3;

    public CodecSelector input;

    public TrackOutput2 output;

    public SeekReader reader;

    public int state;
    public int sampleRate;
    /**
     * Accumulates payload sizes and is converted to microseconds with sampleRate only at output
     * time.
     */
    public long timestampUs;
    /**
     * -1 means no seek is pending; otherwise payloads ending before this target are counted but
     * not output.
     */
    public long pendingSeekTimeUs;
    public long dataStartPosition;

    /**
     * Each flag makes its one-time step run once per extractor: setting the track format, and
     * publishing the seek map.
     */
    public boolean trackOutputSet;
    public boolean outputFormatSet;

    public final SampleHolder buffer;
    public long sampleStartUs;

    public SampleExtractor()
    {
        buffer = new SampleHolder(1);
    }

    /**
     * Returns true while more header packets are expected, and stores its results in the given
     * result holder.
     */
    public abstract boolean parseHeader(ByteBuffer2 buffer, long inputLength, MessageCodec extractedResult) throws ParserException;
    public abstract long readPayloadSize(ByteBuffer2 buffer); // negative if no payload is ready

    public final void start(CodecSelector input, TrackOutput2 output)
    {
        this.input = input;
        this.output = output;

        restart(true);
    }

    public void setTimestampUs(long timestampUs) {
        this.timestampUs = timestampUs;
    }

    public final int readSample(ExtractorInput3 input, RetryState result) throws ParserException, EOFException {

        // The packet bytes live in the holder's packet array; every parse and output below reads
        // them through this view.
        ByteBuffer2 buffer2 = (ByteBuffer2) buffer.packetArray;

        switch (state) {
            case STATE_READING_HEADER:
                while (buffer.populate(input)) {
                    // A positive value here tells the sample path at 824 that a packet is already
                    // loaded, so it is used without reading another.
                    sampleStartUs = input.getPosition() - dataStartPosition;

                    // true means more header packets are expected
                    if (parseHeader(buffer2, dataStartPosition, pendingResult)) {
                        // After each header packet, dataStartPosition moves past it, so it ends at
                        // the first non-header packet.
                        dataStartPosition = input.getPosition();
                        continue;
                    }
                    Ac4Format format = (Ac4Format) (pendingResult.first);

                    sampleRate = format.sampleRate;
                    if (!trackOutputSet) {
                        output.setFormat(format);
                        trackOutputSet = true;
                    }

                    io.sentry.android.core.internal.tombstone.b headerReader =
                            (io.sentry.android.core.internal.tombstone.b) (pendingResult.second);
                    // Seek reader choice: the one from the header if given, otherwise
                    // MediaMapperHub(29) for input of unknown length (-1), otherwise a
                    // fixed-bitrate reader built from the last page's sizes and granule position.
                    if (headerReader != null) {
                        reader = headerReader;
                    } else if (input.getLength() == -1L) {
                        reader = new MediaMapperHub(29);
                    } else {
                        PageHeader s = (PageHeader) (buffer.pageHeader);
                        // Bit 4 of the page type is passed on as the stable-bitrate flag.
                        boolean hasStableBitrate = (s.type & 4) != 0;
                        reader = new FixedBitrateSeekMap(this, dataStartPosition,
                                input.getLength(), s.headerSize + s.bodySize, s.granulePosition, hasStableBitrate);
                    }

                    state = STATE_READING_SAMPLES;

                    // make room for the largest possible page payload (255 * 255 bytes)
                    if (buffer2.data.length == 65025) {
                        return 0;
                    }

                    // Otherwise the array is replaced by a copy grown to at least 65025 bytes,
                    // keeping the current limit; e.g. a 4096-byte array with limit 100 becomes
                    // 65025 bytes, still with limit 100.
                    buffer2.resetData(Arrays.copyOf(buffer2.data, Math.max(65025, buffer2.limit)), buffer2.limit);
                    return 0;

                }
                // Input ran out before the headers finished, so extraction ends.
                state = STATE_END_OF_INPUT;
                return -1;
            case STATE_SKIPPING_TO_SAMPLE:
                // Used after restart(false): skips to the stored data start and resumes sample
                // reading without reparsing headers.
                input.skipFully((int) dataStartPosition);
                state = STATE_READING_SAMPLES;
                return 0;
            case STATE_READING_SAMPLES:
                break;
            case STATE_END_OF_INPUT:
                return -1;
            default:
                ThrowHelper.throwIllegalState();
                return 0;
        }

        // A result of 0 or more is a position the caller must read next. Values below -1 encode a
        // timestamp, e.g. -502 sets 500, and -1 just continues.
        long position = reader.read(input);
        if (position >= 0L) {
            result.position = position;
            return 1;
        }
        if (position < -1L) {
            setTimestampUs(-(position + 2L));
        }

        // The seek map is published once, and its duration is passed to setSampleOffset.
        if (!outputFormatSet) {
            SeekMap m = reader.createSeekMap();
            this.input.seekMap(m);
            output.setSampleOffset(m.getDurationUs());
            outputFormatSet = true;
        }

        // Loads a new packet unless header parsing left one in the buffer; failing to load one
        // ends extraction.
        if (sampleStartUs <= 0L && !buffer.populate(input)) {
            state = STATE_END_OF_INPUT;
            return -1;
        }
        sampleStartUs = 0L;

        long aacLength = readPayloadSize(buffer2);

        if (aacLength >= 0L) {
            long timestamp = timestampUs;
            // Skips output until the running timestamp plus this payload reaches the pending
            // target; with no seek pending (-1), every payload is output.
            if (timestamp + aacLength >= pendingSeekTimeUs) {
                // Converts to microseconds, e.g. timestamp 96000 at sampleRate 48000 gives
                // 2,000,000.
                long sampleTimeUs = timestamp * 1000000L / sampleRate;
                output.appendBytesFrom(buffer2.limit, buffer2);
                output.outputSample(sampleTimeUs, 1, buffer2.limit, 0, null);

                pendingSeekTimeUs = -1L;
            }
        }

        // The timestamp advances even when the payload was not output, so positions stay aligned
        // after a skipped payload.
        timestampUs += aacLength;
        return 0;
    }

    /**
     * true discards header results and reparses from the start; false keeps them and only skips
     * back to dataStartPosition. Both clear the pending seek and the timestamp.
     */
    public void restart(boolean resetPosition)
    {
        if (resetPosition)
        {
            pendingResult = new MessageCodec(19, false);
            dataStartPosition = 0L;
            state = STATE_READING_HEADER;
        } else {
            state = STATE_SKIPPING_TO_SAMPLE;
        }

        pendingSeekTimeUs = -1L;
        timestampUs = 0L;
    }

    public final void seek(long timeUs, long sampleStart) {

        PageHeader pageHeader = (PageHeader) buffer.pageHeader;
        pageHeader.type = 0;
        pageHeader.granulePosition = 0L;
        pageHeader.pageSegmentCount = 0;
        pageHeader.headerSize = 0;
        pageHeader.bodySize = 0;
        ByteBuffer2 scratch = (ByteBuffer2) buffer.packetArray;
        scratch.reset(0);
        buffer.segmentIndex = -1;
        buffer.populated = false;

        // A seek to zero restarts. Headers are reparsed only if the seek map has not yet been
        // published.
        if (timeUs == 0L) {
            restart(!outputFormatSet);
            return;
        }
        if (state != STATE_READING_HEADER) {
            // Converts the sample start to the timestamp's units, e.g. sampleRate 48000 and
            // 2,000,000 gives 96000. No target is set while headers are still being read.
            pendingSeekTimeUs = sampleRate * sampleStart / 1000000L;
            reader.startSeek(pendingSeekTimeUs);
            state = STATE_READING_SAMPLES;
        }
    }

}
