/*
 * Response body that serves the source given at construction and always reports the media type
 * given there. close and source are both synchronized on the instance, so once close has run, any
 * later source call throws IllegalStateException.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSource;
import okio.FileSystem;

public final class BufferedResponseBody extends StreamBody {
    /**
     * Set by close and never cleared. source checks it before anything else.
     */
    public boolean closed;
    public final MediaType contentType;
    public final BufferedSource source;
    public final Function0 sourceOpener;

    public BufferedResponseBody(BufferedSource source, Function0 sourceOpener, MediaType contentType) {
        this.contentType = contentType;
        this.source = source;
        this.sourceOpener = sourceOpener;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSource bufferedSource = this.source;
        if (bufferedSource != null) {
            // closeQuietly swallows failures from closing the source, so close itself does not
            // throw for them.
            Util.closeQuietly(bufferedSource);
        }
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final synchronized BufferedSource source() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        BufferedSource bufferedSource = this.source;
        if (bufferedSource == null) {
            // without a buffered source this body cannot be read
            FileSystem.Companion companion = FileSystem.Companion;
            throw null;
        }
        return bufferedSource;
    }
}
