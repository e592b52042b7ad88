/*
 * Producer view of the playback change event, carrying PlaybackChangeData values.
 */
package com.belroro.utils.events

/**
 * relation
 * [PlaybackChangeWatcher]
 */

interface PlaybackChangeProducer {
    val playbackChange: SingleFlowEvent<PlaybackChangeData>
}
