/*
 * Exposes the trailers fullscreen result event without fixing its element type.
 */
package com.belroro.utils.events

interface TrailersFullscreenResultConsumer {
    fun getEvent(): SingleFlowEvent<*>
}
