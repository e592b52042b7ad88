/*
 * Fetches a manifest through HttpLoader and turns the HTTP response into a ResponseInternal. The
 * caller gets the request URL, a readable body stream, a length and the response headers as a
 * multimap. The body is decompressed on the fly when the server marks it as gzip.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import java.io.IOException
import java.util.zip.GZIPInputStream

internal class ManifestLoader(private val httpLoader: HttpLoader) {

    @Throws(IOException::class)
    fun load(request: RequestInternal): ResponseInternal {
        val response = httpLoader.load(request.url.toString(), request.headers)
        val body = response.body
        // A failed status or a missing body closes whatever body exists and is reported as an
        // IOException carrying the response message, so callers see a single error type.
        if (!response.isSuccessful || body == null) {
            body?.close()
            throw IOException(response.message)
        }
        val stream = response.body?.byteStream() ?: throw RuntimeException()
        // the manifest may come gzip-compressed
        val content = if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
            GZIPInputStream(stream)
        } else {
            stream
        }
        return ResponseInternal(
            request.url,
            content,
            if (content is GZIPInputStream) -1 else body.contentLength().toInt(),
            response.headers.toMultimap(),
        )
    }
}
