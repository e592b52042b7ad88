/*
 * Carries a chosen playback speed as a number plus its display text.
 */
package com.belroro.compose.player.settings.events

data class OnChangeSpeed(
    val value: Float,
    val text: String
)
