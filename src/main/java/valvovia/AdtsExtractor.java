/*
 * Detects and parses raw ADTS-framed AAC audio with a single output track. readFrom sniffs the
 * input: it skips any leading tagged headers, then looks for four consecutive valid frame headers,
 * trying up to 8192 start offsets. After init, each readSample reads up to 2048 bytes into
 * frameBuffer and passes them to the AAC sample reader, and the first call sends an unseekable
 * seek map. seek only resets the reader and records a new time base, which the next readSample
 * applies.
 */
package valvovia;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.RetryState;

public final class AdtsExtractor implements Extractor {
    public CodecSelector output;
    public long seekTimeUs;
    public boolean timeBaseSet;
    public boolean seekMapSent;
    public final AacSampleReader sampleReader = new AacSampleReader(0, null, "audio/mp4a-latm", true);
    public final ByteBuffer2 frameBuffer = new ByteBuffer2(2048);
    /**
     * Offset of the first byte after any leading tags. Only the first readFrom sets it; it stays
     * -1 until then.
     */
    public long firstFramePosition = -1;
    public final ByteBuffer2 headerBuffer = new ByteBuffer2(10);
    public final BitReader bitReader;

    public AdtsExtractor(int flags) {
        byte[] data;
        bitReader = new BitReader(data = headerBuffer.data, data.length);
    }

    @Override // valvovia.Extractor
    public final void init(CodecSelector codecSelector) {
        this.output = codecSelector;
        this.sampleReader.init(codecSelector, new TrackFormat(0, 1));
        codecSelector.endTracks();
    }

    @Override // valvovia.Extractor
    public final void release() {
    }

    @Override // valvovia.Extractor
    public final void seek(long position, long timeUs) {
        // Clearing this makes the next readSample stamp the sample reader with timeUs. The byte
        // position argument is not used.
        this.timeBaseSet = false;
        this.sampleReader.seek();
        this.seekTimeUs = timeUs;
    }

    @Override // valvovia.Extractor
    public final boolean readFrom(ExtractorInput3 extractorInput3) {
        int i = 0;
        while (true) {
            ByteBuffer2 byteBuffer2 = this.headerBuffer;
            extractorInput3.peekFully(byteBuffer2.data, 0, 10);
            byteBuffer2.setPosition(0);
            // Each tag is a 10-byte header: this three-byte marker, three more bytes, then a
            // synchsafe size of the tag body. The loop stops at the first header that lacks the
            // marker.
            if (byteBuffer2.readMarker() != 4801587) {
                break;
            }
            byteBuffer2.skipBytes(3);
            int readSynchsafeInt = byteBuffer2.readSynchsafeInt();
            // i adds up header and body sizes; for example, one tag with a body of 100 gives i =
            // 110. The peek advances past only the body, because the 10 header bytes were already
            // peeked.
            i += readSynchsafeInt + 10;
            extractorInput3.advancePeekPosition(readSynchsafeInt);
        }
        extractorInput3.resetPeekPosition();
        extractorInput3.advancePeekPosition(i);
        if (this.firstFramePosition == -1) {
            this.firstFramePosition = i;
        }
        int frameCount = 0;
        int frameBytes = 0;
        int position = i;
        do {
            ByteBuffer2 byteBuffer22 = this.headerBuffer;
            ((DefaultExtractorInput) extractorInput3).peekFully(byteBuffer22.data, 0, 2, false);
            byteBuffer22.setPosition(0);
            // A header is accepted when its top 12 bits are all set and bits 1 and 2 are clear.
            // The 0xfff6 mask ignores bits 0 and 3.
            if ((byteBuffer22.readUnsignedShort() & 0xfff6) == 65520) {
                frameCount++;
                // Succeeds at the fourth consecutive header, provided the three frames before it
                // total more than 188 bytes.
                if (frameCount >= 4 && frameBytes > 188) {
                    return true;
                }
                ((DefaultExtractorInput) extractorInput3).peekFully(byteBuffer22.data, 0, 4, false);
                BitReader bitReader = new BitReader(byteBuffer22.data, byteBuffer22.data.length);
                bitReader.skipBits(14);
                // Bits 14 to 26 of the four bytes after the two sync bytes hold the 13-bit frame
                // length. That length includes the 6 header bytes already peeked, so advancing by
                // readBits - 6 lands on the next candidate header; for example, a length of 200
                // skips 194 bytes.
                int readBits = bitReader.readBits(13);
                if (readBits > 6) {
                    ((DefaultExtractorInput) extractorInput3).advancePeekPosition(readBits - 6, false);
                    frameBytes += readBits;
                    continue;
                }
                // A length of 6 or less cannot hold a frame, so the scan restarts one byte further
                // on with both counts cleared.
                position++;
                ((DefaultExtractorInput) extractorInput3).peekPosition = 0;
                ((DefaultExtractorInput) extractorInput3).advancePeekPosition(position, false);
            } else {
                position++;
                ((DefaultExtractorInput) extractorInput3).peekPosition = 0;
                ((DefaultExtractorInput) extractorInput3).advancePeekPosition(position, false);
            }
            frameCount = 0;
            frameBytes = 0;
        } while (position - i < 8192);
        return false;
    }

    @Override // valvovia.Extractor
    public final int readSample(ExtractorInput3 extractorInput3, RetryState retryState) {
        this.output.getClass();
        extractorInput3.getLength();
        boolean endOfInput = false;
        ByteBuffer2 byteBuffer2 = this.frameBuffer;
        int read = extractorInput3.read(byteBuffer2.data, 0, 2048);
        if (read == -1) {
            endOfInput = true;
        }
        // The seek map is sent on the first call even if that call hits end of input, before -1 is
        // returned.
        if (!this.seekMapSent) {
            this.output.setSeekMap(new UnseekableSeekMap(-9223372036854775807L));
            this.seekMapSent = true;
        }
        if (endOfInput) {
            return -1;
        }
        byteBuffer2.setPosition(0);
        byteBuffer2.setLimit(read);
        boolean timeBaseSet = this.timeBaseSet;
        AacSampleReader aacSampleReader = this.sampleReader;
        if (!timeBaseSet) {
            aacSampleReader.timeUs = this.seekTimeUs;
            this.timeBaseSet = true;
        }
        aacSampleReader.consume(byteBuffer2);
        return 0;
    }
}
