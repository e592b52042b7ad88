/*
 * Closed set of settings events: toggles carry a Boolean, while the translate and quality changes
 * carry no data.
 */
package com.belroro.compose.player.settings.events

sealed interface PlayerSettingsEvent {
    data class OnChangeEnableSmartPause(val enable: Boolean) : PlayerSettingsEvent
    data class OnSettingsScreenOpened(val isOpen: Boolean) : PlayerSettingsEvent
    data object OnChangeTranslate : PlayerSettingsEvent
    data object OnChangeVideoQuality : PlayerSettingsEvent
    /**
     * Defaults to false when built without an argument.
     */
    data class OnChangeEnableGesture(val enable:Boolean = false) : PlayerSettingsEvent
}
