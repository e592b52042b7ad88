/*
 * Declares a closable response body exposing its media type and buffered byte source.
 */
package valvovia;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSource;

public abstract class StreamBody implements Closeable {
    public abstract MediaType contentType();

    public abstract BufferedSource source() throws IOException;
}
