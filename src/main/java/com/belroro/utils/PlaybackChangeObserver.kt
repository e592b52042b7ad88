/*
 * A singleton holding one PlaybackChangeData SingleLiveEvent, shared by producers and consumers as
 * the same instance.
 */
package com.belroro.utils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlaybackChangeObserver @Inject constructor() : PlaybackChangeProducer, PlaybackChangeConsumer {

    override val playbackChangeEvent = SingleLiveEvent<PlaybackChangeData>()

    override fun observePlaybackChange() = playbackChangeEvent
}
