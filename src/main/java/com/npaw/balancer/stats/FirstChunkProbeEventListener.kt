/*
 * Records, for each OkHttp call, the body size announced by its Content-Length header onto the tag
 * that FirstChunkProbeRegistry holds for that call. A Factory builds a fresh listener per call.
 * responseHeadersEnd writes the size, and callEnd or callFailed then remove the call's registry
 * entry.
 */
package com.npaw.balancer.stats

import com.npaw.balancer.providers.FirstChunkProbeRegistry
import com.npaw.balancer.providers.FirstChunkProbeTag
import com.npaw.balancer.utils.extensions.balancer
import com.npaw.shared.extensions.Log
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response

/**
 * Captures the response size when the headers arrive.
 * Sets [FirstChunkProbeTag.expectedSizeBytes] when `Content-Length` is present; otherwise
 * leaves it untouched.
 */
internal class FirstChunkProbeEventListener private constructor() : EventListener() {

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        // Calls with no registered tag are ignored, so only probed requests are measured.
        val tag = FirstChunkProbeRegistry.get(call) ?: return
        // toLongOrNull turns a missing header and a non-numeric value alike into null.
        val contentLength = response.header("Content-Length")?.toLongOrNull()
        if (contentLength == null) {
            Log.balancer.verbose("FirstChunk skipped: no Content-Length for url=${response.request.url}")
            return
        }
        tag.expectedSizeBytes.set(contentLength)
        Log.balancer.verbose(
            "FirstChunk size known: ${contentLength}B for url=${response.request.url}"
        )
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        // Cleanup runs on both the success and the failure path, so a finished call drops its
        // registry entry either way.
        FirstChunkProbeRegistry.unregister(call)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        FirstChunkProbeRegistry.unregister(call)
    }

    class Factory : EventListener.Factory {
        /**
         * Each call gets its own instance; the listener itself keeps no state.
         */
        override fun create(call: Call): EventListener = FirstChunkProbeEventListener()
    }
}
