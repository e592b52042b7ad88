/*
 * Write side of the settings event bus; emit publishes one event.
 */
package com.belroro.compose.player.settings.events

interface PlayerSettingsEventsProducer {
    fun emit(event:PlayerSettingsEvent)
}
