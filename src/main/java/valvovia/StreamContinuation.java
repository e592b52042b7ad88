package valvovia;

import kotlin.jvm.functions.Function2;

import okio.Buffer;
import okio.BufferedSource;

public final class StreamContinuation extends Continuation3 {
    public BufferedSource source;
    public Function2 block;
    public byte[] keyBytes;
    public byte[] ivBytes;
    public Buffer buffer;
    public byte[] digest;
    public byte[] tagBytes;
    public Object result;
    public int label;
    public final ImageStreamBuilder owner;

    public StreamContinuation(ImageStreamBuilder imageStreamBuilder, Continuation3 continuation) {
        super(continuation);
        this.owner = imageStreamBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores result and sets the high bit of label. buildImageStream receives this state
        // through the continuation, and its null arguments carry no data.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildImageStream(null, null, null, this);
    }
}
