/*
 * Sends a media scope event stamped with the playback position, or with wall-clock seconds for TV
 * and TV_CHANNEL.
 */
package com.belroro.mvvm.player

import com.belroro.repositories.mediascope.MediaScopeEvent
import com.belroro.repositories.models.VideoType

suspend fun PlayerViewModel.sendMediaScope(pos: Long, event: MediaScopeEvent) {
    val p = with(playBackEntity.value) {
        if (type != VideoType.TV_CHANNEL &&
            type != VideoType.TV
        ) {
            pos
        } else {
            // Milliseconds become whole seconds, for example 12345678 becomes 12345.
            System.currentTimeMillis() / 1000
        }
    }

    mediaScopeRepository.sendMediaScopeEvent(event, p)
}
