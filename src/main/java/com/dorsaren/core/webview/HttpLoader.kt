package com.dorsaren.core.webview

import com.dorsaren.core.TeleportWrongHttpCodeException
import com.dorsaren.core.webview.messages.from_js.NodrSegmentDownloadParams
import com.dorsaren.sdk.network.OkHttpProvider
import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSource

/**
 * Loads segments and manifests over HTTP with the SDK's shared OkHttp client. Written from its
 * callers, SegmentDownloadHandler and ManifestLoader.
 */
class HttpLoader {

    /** Requests url with the given headers; the caller checks the status and closes the response. */
    @Throws(IOException::class)
    fun load(url: String, headers: Map<String, String>): Response {
        val request = Request.Builder().url(url).apply { headers.forEach { (name, value) -> addHeader(name, value) } }.build()
        return OkHttpProvider.getClient().newCall(request).execute()
    }

    /**
     * Opens the segment's url. An answer outside 2xx throws TeleportWrongHttpCodeException with
     * the HTTP code. The caller closes the returned source, which closes the response.
     */
    @Throws(IOException::class)
    fun load(params: NodrSegmentDownloadParams): BufferedSource {
        val request = Request.Builder().url(params.url).build()
        val response = OkHttpProvider.getClient().newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw TeleportWrongHttpCodeException(response.code, "HTTP ${response.code} for ${params.url}")
        }
        return checkNotNull(response.body) { "No body for ${params.url}" }.source()
    }
}
