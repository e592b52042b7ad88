package valvovia;

public final class SectionReader implements jdf {
    public final ImageLoadListener payloadReader;
    public final ByteBuffer2 buffer;
    public boolean resync;
    public int bytesRead;
    public int sectionLength;
    public boolean privateSection;

    public SectionReader(ImageLoadListener payloadReader) {
        this.payloadReader = payloadReader;
        this.buffer = new ByteBuffer2(32);
    }
    @Override
    public final void seek() {
        resync = true;
    }

    @Override
    public final void createTracks(r0f output, CodecSelector codecSelector, TrackFormat track) {
        payloadReader.onSuccess(output, codecSelector, track);
        resync = true;
    }

    @Override
    public final void consume(int flags, ByteBuffer2 data) {
        boolean startsPsi = (flags & 1) != 0;
        // the pointer field is read first, so the position already points past it
        int payloadStart = startsPsi ? data.A() + data.b : -1;
        if (resync) {
            if (!startsPsi) {
                return;
            }
            resync = false;
            data.N(payloadStart);
            bytesRead = 0;
        }
        while (data.a() > 0) {
            int remaining;
            if (bytesRead < 3) {
                if (bytesRead == 0) {
                    int sectionNumber = data.A();
                    data.N(data.b - 1);
                    if (sectionNumber == 255) {
                        resync = true;
                        return;
                    }
                }
                int toRead = Math.min(data.a(), 3 - bytesRead);
                data.k(buffer.a, bytesRead, toRead);
                bytesRead += toRead;
                if (bytesRead == 3) {
                    buffer.N(0);
                    buffer.M(3);
                    buffer.O(1);
                    int byte1 = buffer.A();
                    int byte2 = buffer.A();
                    privateSection = (byte1 & 0x80) != 0;
                    sectionLength = (((byte1 & 0x0F) << 8) | byte2) + 3;
                    int currentCapacity = buffer.a.length;
                    if (currentCapacity < sectionLength) {
                        buffer.c(Math.min(4098, Math.max(sectionLength, currentCapacity * 2)));
                    }
                }
            } else {
                remaining = Math.min(data.a(), sectionLength - bytesRead);
                data.k(buffer.a, bytesRead, remaining);
                bytesRead += remaining;
                if (bytesRead == sectionLength) {
                    if (privateSection) {
                        if (Util2.n(buffer.a, 0, sectionLength, -1) != 0) {
                            resync = true;
                            return;
                        }
                        buffer.M(sectionLength - 4);
                    } else {
                        buffer.M(sectionLength);
                    }
                    buffer.N(0);
                    payloadReader.onError(buffer);
                    bytesRead = 0;
                }
            }
        }
    }
}
