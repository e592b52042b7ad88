/*
 * Write side of the subtitle style bus, visible only inside this module.
 */
package com.belroro.compose.player.settings.events

internal interface PlayerSubtitlesEventsProducer {
    fun emit(style: SubtitlesStyle)
}
