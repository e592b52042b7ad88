/*
 * Write side of the speed bus, visible only inside this module.
 */
package com.belroro.compose.player.settings.events

internal interface PlayerSpeedEventsProducer {
    fun emit(event: OnChangeSpeed)
}
