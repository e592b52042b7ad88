/*
 * Singleton that serves as both producer and consumer of playback changes, so both sides share one
 * SingleFlowEvent.
 */
package com.belroro.utils.events

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlaybackChangeWatcher @Inject constructor() :
    PlaybackChangeProducer,
    PlaybackChangeConsumer {

    override val playbackChange = SingleFlowEvent<PlaybackChangeData>()
    /**
     * Returns the same object as playbackChange, widened to a star projection.
     */
    override val playbackChangeFlow: SingleFlowEvent<*>
        get() = playbackChange

}
