/*
 * Sealed event type for PlayerPiPController; OnPlayerClose is its only case.
 */
package com.belroro.widget.compose.widget.utils

sealed interface PlayerPiPEvent {
    data object OnPlayerClose: PlayerPiPEvent
}
