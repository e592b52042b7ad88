/*
 * Holds the suspended state of ImageStreamBuilder.buildImageStream as a Kotlin coroutine
 * continuation: its fields keep the function's locals, and label records where to resume.
 * invokeSuspend stores the result, sets the sign bit of label and calls buildImageStream again
 * with null arguments, because the state lives in this object.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import okio.Buffer;
import okio.BufferedSource;

public final class StreamContinuation extends ContinuationImpl {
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

    public StreamContinuation(ImageStreamBuilder imageStreamBuilder, Continuation continuation) {
        super(continuation);
        this.owner = imageStreamBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildImageStream(null, null, null, this);
    }
}
