/*
 * Read side of the settings event bus, exposing events to collectors.
 */
package com.belroro.compose.player.settings.events

import kotlinx.coroutines.flow.SharedFlow

interface PlayerSettingsEventsConsumer {
    val events: SharedFlow<PlayerSettingsEvent>
}
