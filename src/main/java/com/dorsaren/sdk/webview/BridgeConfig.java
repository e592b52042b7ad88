/*
 * Builds the JSON config object returned to the page script: isDebug is always false, and
 * hasCharset reports whether the runtime supports windows-1252.
 */
package com.dorsaren.sdk.webview;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

public final class BridgeConfig {

    @SuppressWarnings("CharsetObjectCanBeUsed")
    public final boolean charsetSupported = Charset.isSupported("windows-1252");

    public final String toJson() throws IOException {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        writer.beginObject();
        writer.name("isDebug").value(false);
        writer.name("hasCharset").value(charsetSupported);
        writer.endObject();
        // Flushing before reading the buffer puts everything JsonWriter wrote into the
        // StringWriter. The result looks like {"isDebug":false,"hasCharset":true}.
        writer.flush();
        writer.close();
        return stringWriter.getBuffer().toString();
    }

}
