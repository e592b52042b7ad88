/*
 * Consumer view of the playback change event, typed with a star projection.
 */
package com.belroro.utils.events

/**
 * relation
 * [PlaybackChangeWatcher]
 */

interface PlaybackChangeConsumer {
    val playbackChangeFlow: SingleFlowEvent<*>
}
