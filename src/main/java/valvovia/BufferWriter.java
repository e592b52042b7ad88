/*
 * Wraps one ByteAccumulator so it acts as a source that hands the accumulator out and as a sink
 * that appends each written chunk to it.
 */
package valvovia;

public final class BufferWriter implements BufferSource, BufferSink {
    public final ByteAccumulator buffer;

    public BufferWriter(final ByteAccumulator buffer) {
        this.buffer = buffer;
    }

    @Override
    public final ByteAccumulator getBuffer() {
        return this.buffer;
    }

    @Override
    public final BufferSource copy() {
        // The copy shares no bytes with this writer; it wraps a newly built accumulator.
        return new BufferWriter(new ByteAccumulator(1, false));
    }

    @Override
    public final void write(final BufferChunk chunk) {
        this.buffer.append(chunk);
    }
}
