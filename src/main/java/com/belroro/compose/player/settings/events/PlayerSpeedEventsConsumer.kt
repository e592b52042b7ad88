/*
 * Read side of the speed bus, exposing speed changes to collectors.
 */
package com.belroro.compose.player.settings.events

import kotlinx.coroutines.flow.SharedFlow

interface PlayerSpeedEventsConsumer {
    val events: SharedFlow<OnChangeSpeed>
}
