/*
 * Reassembles transport-stream PSI sections that can span several packets and passes each complete
 * one to the wrapped SectionPayloadReader. bytesRead, sectionLength and privateSection carry a
 * partial section from one consume call to the next. While resync is set, data is dropped until a
 * packet whose payload starts a section. resync is set by init, by seek, on a 0xFF first byte and
 * on a CRC mismatch.
 */
package valvovia;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.TsPayloadReader;

public final class SectionReader implements TsPayloadReader {
    public final SectionPayloadReader payloadReader;
    public final ParsableByteArray buffer;
    public boolean resync;
    public int bytesRead;
    public int sectionLength;
    public boolean privateSection;

    public SectionReader(SectionPayloadReader payloadReader) {
        this.payloadReader = payloadReader;
        // Starts at 32 bytes and grows, up to 4098, once a section header asks for more.
        this.buffer = new ParsableByteArray(32);
    }
    @Override
    public final void seek() {
        resync = true;
    }

    @Override
    public final void init(TimestampAdjuster output, ExtractorOutput codecSelector, TsPayloadReader.TrackIdGenerator track) {
        payloadReader.init(output, codecSelector, track);
        resync = true;
    }

    @Override
    public final void consume(ParsableByteArray data, int flags) {
        // Flag bit 1 marks a packet in which a new section starts.
        boolean startsPsi = (flags & 1) != 0;
        // the pointer field is read first, so the position already points past it
        int payloadStart = startsPsi ? data.readUnsignedByte() + data.getPosition() : -1;
        if (resync) {
            // While resyncing, packets that only continue a section are discarded whole.
            if (!startsPsi) {
                return;
            }
            resync = false;
            // Skips the tail of the previous section that comes before the pointer target.
            data.setPosition(payloadStart);
            bytesRead = 0;
        }
        while (data.bytesLeft() > 0) {
            int remaining;
            if (bytesRead < 3) {
                if (bytesRead == 0) {
                    // Peeks the first byte and steps back; in MPEG-TS a 0xFF here is stuffing, so
                    // the rest of the packet is padding.
                    int sectionNumber = data.readUnsignedByte();
                    data.setPosition(data.getPosition() - 1);
                    if (sectionNumber == 255) {
                        resync = true;
                        return;
                    }
                }
                // The 3-byte header can itself be split across packets, so it is collected in
                // pieces.
                int toRead = Math.min(data.bytesLeft(), 3 - bytesRead);
                data.readBytes(buffer.getData(), bytesRead, toRead);
                bytesRead += toRead;
                if (bytesRead == 3) {
                    buffer.setPosition(0);
                    buffer.setLimit(3);
                    buffer.skipBytes(1);
                    int byte1 = buffer.readUnsignedByte();
                    int byte2 = buffer.readUnsignedByte();
                    privateSection = (byte1 & 0x80) != 0;
                    // 12-bit length from the low nibble of byte1 and byte2, plus the 3 header
                    // bytes. For example, byte1 0xB0 and byte2 0x0D give a private section of 13 +
                    // 3 = 16 bytes.
                    sectionLength = (((byte1 & 0x0F) << 8) | byte2) + 3;
                    int currentCapacity = buffer.getData().length;
                    if (currentCapacity < sectionLength) {
                        // Grows to the larger of the needed size and double the capacity, capped
                        // at 4098, which is the largest possible length (4095 + 3).
                        buffer.ensureCapacity(Math.min(4098, Math.max(sectionLength, currentCapacity * 2)));
                    }
                }
            } else {
                remaining = Math.min(data.bytesLeft(), sectionLength - bytesRead);
                data.readBytes(buffer.getData(), bytesRead, remaining);
                bytesRead += remaining;
                if (bytesRead == sectionLength) {
                    if (privateSection) {
                        // CRC-32 over a whole section, its trailing CRC included, is 0 when
                        // intact; any other result drops the section and resyncs.
                        if (Util.crc32(buffer.getData(), 0, sectionLength, -1) != 0) {
                            resync = true;
                            return;
                        }
                        // The limit hides the 4 CRC bytes from the payload reader.
                        buffer.setLimit(sectionLength - 4);
                    } else {
                        buffer.setLimit(sectionLength);
                    }
                    buffer.setPosition(0);
                    payloadReader.consume(buffer);
                    // Resets so a following section in the same packet starts fresh.
                    bytesRead = 0;
                }
            }
        }
    }
}
