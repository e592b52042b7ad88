/*
 * Consumer view of playback-change events, kept read-only by the out-projected type.
 */
package com.belroro.utils

interface PlaybackChangeConsumer {
    fun observePlaybackChange(): SingleLiveEvent<out Any?>
}
