/*
 * Exposes the trailers fullscreen result event typed as TrailersScreenResult.
 */
package com.belroro.utils.events

import com.belroro.compose.trailers.fullscreen.TrailersScreenResult

interface TrailersFullscreenResultProducer {
    fun getResultEvent(): SingleFlowEvent<TrailersScreenResult>
}
