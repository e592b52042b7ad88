/*
 * Producer view giving typed access to the PlaybackChangeData event, so changes can be raised.
 */
package com.belroro.utils

interface PlaybackChangeProducer {
    val playbackChangeEvent: SingleLiveEvent<PlaybackChangeData>
}
