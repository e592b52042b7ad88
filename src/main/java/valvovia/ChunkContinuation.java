/*
 * Resumes ChunkSource.readChunk after a suspension: invokeSuspend keeps the delivered result, sets
 * the sign bit of state and calls readChunk again with null and this continuation.
 */
package valvovia;

import java.util.Iterator;

public final class ChunkContinuation extends Continuation3 {
    public Iterator iterator;
    public long index;
    public Object result;
    public int state;
    public final ChunkSource source;

    public ChunkContinuation(ChunkSource chunkSource, Continuation3 continuation) {
        super(continuation);
        this.source = chunkSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.source.readChunk(null, this);
    }
}
