/*
 * Read side of the subtitle style bus, for collectors of style changes.
 */
package com.belroro.compose.player.settings.events

import kotlinx.coroutines.flow.SharedFlow

interface PlayerSubtitlesEventsConsumer {
    val events: SharedFlow<SubtitlesStyle>
}
