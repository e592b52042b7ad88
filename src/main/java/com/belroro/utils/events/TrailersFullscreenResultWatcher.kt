/*
 * Singleton that returns one SingleFlowEvent instance from both interfaces, so results emitted
 * through the producer reach consumers of getEvent.
 */
package com.belroro.utils.events

import com.belroro.compose.trailers.fullscreen.TrailersScreenResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrailersFullscreenResultWatcher @Inject constructor() : TrailersFullscreenResultProducer,
    TrailersFullscreenResultConsumer {
    private val resultEvent = SingleFlowEvent<TrailersScreenResult>()

    override fun getEvent() = resultEvent

    override fun getResultEvent() = resultEvent
}
